/*
 * Adds rebuy/add-ons, multi-day, linked-tournament and mix-max sections below the content
 * inherited from LobbyDetailsSngDetailContainer. Each section is an expandable titled list, bound
 * to an adapter over a data list owned by this container. The update methods refill that list, set
 * the titles and visibility, and notify the adapter. onFinishInflate must run before any update,
 * because it finds the views and creates the adapters. Taps on linked-tournament value rows pass
 * from the clickable list to rawSelected, which hands the row's item to the registered listener.
 */
package com.zenrino.lobby.mtct_details.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrino.lobby.mtct_details.container.ILobbyDetailsMttDetailContainer;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsLinkedTournamentsCellVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsSngDetailCellVo;
import com.zenrino.lobby.mtct_details.vo.PGPokerTourneyMixMaxEntry;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.view.MixMaxCellView;

import java.util.ArrayList;
import java.util.List;

public class LobbyDetailsMttDetailContainer extends LobbyDetailsSngDetailContainer implements
		ILobbyDetailsMttDetailContainer, ExpandableTitleClickableListView.RowSelectListener {

	private ArrayList<LobbyDetailsSngDetailCellVo> rebuyAddonsDataList = new ArrayList<LobbyDetailsSngDetailCellVo>();
	private ArrayList<LobbyDetailsSngDetailCellVo> multiDayDataList = new ArrayList<LobbyDetailsSngDetailCellVo>();
	/**
	 * Holds a mix of String header rows and LobbyDetailsLinkedTournamentsCellVo value rows, so it
	 * is untyped. The adapter picks a layout from each item's class.
	 */
	private ArrayList linkedTournamentDataList = new ArrayList();
	private ArrayList<PGPokerTourneyMixMaxEntry> mixMaxDataList = new ArrayList<PGPokerTourneyMixMaxEntry>();

	private ExpandableTitleListView rebuyAddonsList;
	private ExpandableTitleListView multiDayList;
	private ExpandableTitleClickableListView linkedTournamentList;
	private ExpandableTitleListView mixMaxList;

	private TLVGeneralSectionArrayAdapter rebuyAddonsAdapter;
	private TLVGeneralSectionArrayAdapter multiDayAdapter;
	private TLVLinkedTournamentSectionArrayAdapter linkedTournamentAdapter;
	private TLVMixMaxSectionArrayAdapter mixMaxAdapter;

	public LobbyDetailsMttDetailContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		if (isInEditMode()) {
			return;
		}

		// The rebuy, multi-day and linked sections start hidden until their update method receives
		// a non-null list. The mix-max section keeps the visibility set in the layout.
		rebuyAddonsList = (ExpandableTitleListView) findViewById(R.id.lobby_sng_tourny_details_page_rebuy_addons);
		rebuyAddonsList.setVisibility(View.GONE);
		rebuyAddonsList.setDelegate(listDelegate);

		rebuyAddonsAdapter = new TLVGeneralSectionArrayAdapter(getContext(), rebuyAddonsDataList);
		rebuyAddonsList.setAdapter(rebuyAddonsAdapter);

		multiDayList = (ExpandableTitleListView) findViewById(R.id.lobby_sng_tourny_details_page_multi_day);
		multiDayList.setVisibility(View.GONE);
		multiDayList.setDelegate(listDelegate);

		multiDayAdapter = new TLVGeneralSectionArrayAdapter(getContext(), multiDayDataList);
		multiDayList.setAdapter(multiDayAdapter);

		linkedTournamentList = (ExpandableTitleClickableListView) findViewById(R.id.lobby_sng_tourny_details_page_linked_tournaments);
		// Registering this container makes taps on rows of this list arrive at rawSelected.
		linkedTournamentList.setRowSelectListener(this);
		linkedTournamentList.setVisibility(View.GONE);
		linkedTournamentList.setDelegate(listDelegate);

		linkedTournamentAdapter = new TLVLinkedTournamentSectionArrayAdapter(getContext(), linkedTournamentDataList);
		linkedTournamentList.setAdapter(linkedTournamentAdapter);

		mixMaxList = (ExpandableTitleListView) findViewById(R.id.lobby_mtt_tourny_details_page_mix_max);

		mixMaxAdapter = new TLVMixMaxSectionArrayAdapter(getContext(), mixMaxDataList);
		mixMaxList.setDelegate(listDelegate);
		mixMaxList.setAdapter(mixMaxAdapter);
	}

	@Override
	public void dataUpdated() {
		// After the parent's refresh, only the rebuy/add-ons and mix-max adapters are notified
		// again. The other two sections are notified by their own update methods.
		super.dataUpdated();
		rebuyAddonsAdapter.notifyDataSetChanged();
		mixMaxAdapter.notifyDataSetChanged();
	}

	@Override
	public void updateRebuyAddonSection(String sectionHeaderText1, String sectionHeaderText2,
										List<LobbyDetailsSngDetailCellVo> sectionList) {
		// The list is cleared before the null check. A null sectionList therefore empties and
		// hides the section, while any non-null list, even an empty one, shows it.
		rebuyAddonsDataList.clear();

		if (sectionList == null) {
			rebuyAddonsList.setTitleText("");
			rebuyAddonsList.setSubTitleText("");
			rebuyAddonsList.setVisibility(View.GONE);
		} else {
			rebuyAddonsList.setTitleText(sectionHeaderText1);
			rebuyAddonsList.setSubTitleText(sectionHeaderText2);
			rebuyAddonsDataList.addAll(sectionList);
			rebuyAddonsList.setVisibility(View.VISIBLE);
		}

		rebuyAddonsAdapter.notifyDataSetChanged();
	}

	@Override
	public void updateMultiDaySection(String sectionHeaderText,
									  List<LobbyDetailsSngDetailCellVo> sectionList) {
		multiDayDataList.clear();

		if (sectionList == null) {
			multiDayList.setTitleText("");
			multiDayList.setVisibility(View.GONE);
		} else {
			multiDayList.setTitleText(sectionHeaderText);
			multiDayDataList.addAll(sectionList);
			multiDayList.setVisibility(View.VISIBLE);
		}

		multiDayAdapter.notifyDataSetChanged();
	}

	@Override
	public void updateLinkedTournamentsSection(String sectionHeaderText,
											   List sectionList) {
		linkedTournamentDataList.clear();

		if (sectionList == null) {
			linkedTournamentList.setTitleText("");
			linkedTournamentList.setVisibility(View.GONE);
		} else {
			linkedTournamentList.setTitleText(sectionHeaderText);
			linkedTournamentDataList.addAll(sectionList);
			linkedTournamentList.setVisibility(View.VISIBLE);
		}

		linkedTournamentAdapter.notifyDataSetChanged();
	}

	@Override
	public void updateMixMaxSection(String sectionHeaderText1, String sectionHeaderText2,
									List<PGPokerTourneyMixMaxEntry> sectionList, boolean show) {
		// The data list is replaced only when show is true, and in that case sectionList must be
		// non-null for addAll. The new entries reach the rows when dataUpdated notifies
		// mixMaxAdapter.
		if (show) {
			mixMaxList.setVisibility(View.VISIBLE);
			mixMaxList.setTitleText(sectionHeaderText1);
			mixMaxList.setSubTitleText(sectionHeaderText2);
			mixMaxDataList.clear();
			mixMaxDataList.addAll(sectionList);
		} else {
			mixMaxList.setVisibility(View.GONE);
		}
	}


	/**
	 * Receives the LobbyDetailsLinkedTournamentsCellVo of a tapped linked-tournament value row.
	 */
	private LinkedTournamentRowSelectedListener linkedTournamentRowSelectedListener;

	public void setLinkedTournamentRowSelectedListener(LinkedTournamentRowSelectedListener linkedTournamentRowSelectedListener) {
		this.linkedTournamentRowSelectedListener = linkedTournamentRowSelectedListener;
	}

	@Override
	public void rawSelected(ExpandableTitleClickableListView view, View row) {
		if (linkedTournamentRowSelectedListener != null) {
			LobbyDetailsLinkedTournamentsCellVo cellVo;
			// The row tag holds the position stored when the row was inflated. The exact class
			// check skips header Strings, so only value rows reach the listener.
			Object obj = linkedTournamentDataList.get((Integer) row.getTag());
			if (obj.getClass() == LobbyDetailsLinkedTournamentsCellVo.class) {
				cellVo = (LobbyDetailsLinkedTournamentsCellVo) obj;
				linkedTournamentRowSelectedListener.rowSelected(cellVo);
			}
		}
	}

	private static class TLVMixMaxSectionArrayAdapter extends
			ArrayAdapter<PGPokerTourneyMixMaxEntry> {

		public TLVMixMaxSectionArrayAdapter(@NonNull Context context,
											List<PGPokerTourneyMixMaxEntry> dataList) {
			// Resource ids of 0 are passed because getView inflates a MixMaxCellView itself
			// instead of using ArrayAdapter's default text view.
			super(context, 0, 0, dataList);
		}

		@SuppressLint("InflateParams")
		@NonNull
		public View getView(int position, View convertView, @NonNull ViewGroup parent) {

			// The cast relies on this list recycling only the MixMaxCellViews this adapter
			// produced.
			MixMaxCellView cell = (MixMaxCellView) convertView;

			if (cell == null) {
				LayoutInflater inflater = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				cell = (MixMaxCellView) inflater.inflate(R.layout.lobby_tourny_mix_max_cell, null);
			}

			cell.setBackgroundColor(getDetailsCellBackgroundColor(position));
			PGPokerTourneyMixMaxEntry item = getItem(position);

			// A null item leaves the recycled cell's earlier level and table size in place.
			if (item != null) {
				cell.setLevel(item.levelRange);
				cell.setTableSize(item.displayTableSize);
			}

			return cell;
		}
	}

	/**
	 * Renders String items as header cells and LobbyDetailsLinkedTournamentsCellVo items as value
	 * cells, each from its own layout.
	 */
	public static class TLVLinkedTournamentSectionArrayAdapter extends ArrayAdapter<Object> {

		TLVLinkedTournamentSectionArrayAdapter(Context context, List<Object> dataList) {
			super(context, 0, dataList);
		}

		@SuppressLint("InflateParams")
		@NonNull
		public View getView(int position, View convertView, @NonNull ViewGroup parent) {
			View row = convertView;

			Object obj = getItem(position);
			LobbyDetailsLinkedTournamentsCellVo linkedTournamentVo = null;
			String title = null;

			if (obj.getClass() == LobbyDetailsLinkedTournamentsCellVo.class) {
				linkedTournamentVo = (LobbyDetailsLinkedTournamentsCellVo) obj;
			} else {
				title = (String) obj;
			}

			// A recycled row is reused only if it has the view the item needs, title for a header
			// or text1 for a value row. Example: for a header String with a value row as
			// convertView, the row lacks R.id.title, so the header layout is inflated.
			if (row == null || (linkedTournamentVo == null && row.findViewById(R.id.title) == null)
					|| (linkedTournamentVo != null && row.findViewById(R.id.text1) == null)) {
				LayoutInflater inflater = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				row = inflater.inflate(
						linkedTournamentVo == null ?
								R.layout.lobby_mtct_linked_tournament_header_cell :
								R.layout.lobby_mtct_linked_tournament_value_cell,
						null);
				// The position is stored as the tag only on newly inflated rows, and rawSelected
				// reads it back to find the item.
				row.setTag(position);
			}

			if (linkedTournamentVo == null) {
				row.setBackgroundColor(getDetailsCellBackgroundColor(position));
				((TextView) row.findViewById(R.id.title)).setText(title);
			} else {
				row.setBackgroundResource(getDetailsCellBackground(position));
				((TextView) row.findViewById(R.id.text1)).setText(linkedTournamentVo.title);
			}

			return row;
		}
	}

	/**
	 * Chooses the selector by position parity. Odd positions such as 3 (3 & 1 == 1) get the light
	 * cell, and even positions such as 4 get the dark cell.
	 */
	protected static int getDetailsCellBackground(final int position) {
		return ((position & 1) == 1)
				? R.drawable.selector_lobby_details_light_cell
				: R.drawable.selector_lobby_details_dark_cell;
	}
}
