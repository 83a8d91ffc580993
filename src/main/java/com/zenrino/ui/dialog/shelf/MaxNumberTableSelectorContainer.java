/*
 * Shows a list of table entries in a dialog and reports which one the user picked. The root view
 * must be attached before `setTitleText` or `setGameTitles` is called, since both write to views
 * found in `onAttachedToView`. The presenter is cast to `Listener` when it attaches.
 * `setGameTitles` builds the adapter on its first call and refills that same adapter on later
 * calls. A row click looks up the entry at that position and passes its `itemId` to the listener.
 */
package com.zenrino.ui.dialog.shelf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.dialog.AppDialogContainer;
import com.zenrino.ui.dialog.impl.DialogIdTag;

import java.util.List;

@DialogIdTag(MaxNumberTableSelectorPresenter.DIALOG_ID)
public class MaxNumberTableSelectorContainer extends AppDialogContainer
		implements IMaxNumberTableSelectorContainer, AdapterView.OnItemClickListener {

	private TextView titleView;
	private ListView listView;
	private Listener listener;
	private TableGamesListAdapter adapter;

	@Override
	protected void onAttachedToView(View rootView) {
		listView = (ListView) rootView.findViewById(R.id.max_number_table_list);
		titleView = (TextView) rootView.findViewById(R.id.max_number_table_title);

		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onPresenterAttached() {
		// The presenter must implement `Listener`; otherwise this cast throws
		// `ClassCastException`.
		listener = (Listener) getPresenter();
	}

	@Override
	public void setTitleText(String text) {
		titleView.setText(text);
	}

	@Override
	public void setGameTitles(List<EntryVo> itemLabels) {
		// Only the first call creates an adapter and binds it to the list view; later calls keep
		// that adapter and swap its contents.
		if (adapter == null){
			adapter = new TableGamesListAdapter(getActivity(), itemLabels);
			listView.setAdapter(adapter);
		} else {
			adapter.replaceGameTitles(itemLabels);
		}
	}

	private static class TableGamesListAdapter extends ArrayAdapter<EntryVo> {
		public TableGamesListAdapter(Context context, List<EntryVo> itemLabels) {
			super(context, R.layout.lobby_max_number_table_selector_cell, itemLabels);
		}
	
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused as it is, and a new row is inflated only when none is
			// offered; the text views are looked up again for every row.
			if (convertView == null){
				LayoutInflater inflater = (LayoutInflater)getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
				convertView = inflater.inflate(R.layout.lobby_max_number_table_selector_cell, parent, false);
			}

			EntryVo item = getItem(position);
	
			TextView titleView = (TextView) convertView.findViewById(R.id.lobby_max_number_tablename);
			titleView.setText(item.title);
	
			TextView descriptionView = (TextView) convertView.findViewById(R.id.lobby_max_number_description);
			descriptionView.setText(item.description);
	
			return convertView;
		}
	
		public void replaceGameTitles(List<EntryVo> gameTitles) {
			// Clears and then adds, so the adapter ends up holding exactly the new entries in
			// their given order.
			clear();
			addAll(gameTitles);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The position comes from the list view, so it indexes the adapter's current entries.
		listener.onItemToDropSelected(this, adapter.getItem(position).itemId);
	}
}
