/*
 * Shows four list sections on one page: general info, prize pool, players and blinds. Each section
 * has an ArrayAdapter that reads a list field owned by this view. The update methods only refill
 * those lists, so the state must call dataUpdated afterwards before any section redraws. One
 * shared delegate gives every section its row and header heights, which come from dimension
 * resources. The four player paging buttons send their clicks to the state passed to
 * attachToState, and the state switches them on or off through the enable setters.
 */
package com.zenrino.lobby.mtct_details.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.lobby.mtct_details.container.ILobbyDetailsSngDetailContainer;
import com.zenrino.lobby.mtct_details.state.ILobbyDetailsSngDetailState;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsBlindsCellVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsSngDetailCellVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsSngDetailPlayersCellVo;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.view.BlindsCellView;

import java.util.ArrayList;
import java.util.List;

public class LobbyDetailsSngDetailContainer extends RelativeLayout implements ILobbyDetailsSngDetailContainer,
															View.OnClickListener {
	/**
	 * These lists are the same objects the adapters are built on in onFinishInflate, and
	 * ArrayAdapter keeps the list it is given. The update methods must therefore clear and refill
	 * them in place. Assigning a new list to a field would leave its adapter showing the old one.
	 */
	private ArrayList<LobbyDetailsSngDetailCellVo> tournamentInfoDataList = new ArrayList<>();
	private ArrayList<String> prizePoolDataList = new ArrayList<>();
	private ArrayList<LobbyDetailsSngDetailPlayersCellVo> playersDataList = new ArrayList<>();
	private ArrayList<LobbyDetailsBlindsCellVo> blindsDataList = new ArrayList<>();

	private ExpandableTitleListView blindsList;
	private ExpandableTitleListView playersList;
	private ExpandableTitleListView prizePoolList;
	private TitledListView tournamentInfoList;

	private TLVGeneralSectionArrayAdapter tournamentInfoAdapter;
	private TLVPrizePoolArrayAdapter prizePoolAdapter;

	private TLVPlayersArrayAdapter playersAdapter;

	private TLVBlindsSectionArrayAdapter blindsAdapter;

	private Button playerFirstButton;
	private Button playerPrevButton;
	private Button playerNextButton;
	private Button playerLastButton;

	/**
	 * Stays null until attachToState is called, and onClick dereferences it, so a paging click
	 * before attachment throws.
	 */
	private ILobbyDetailsSngDetailState state;

	/**
	 * Static, so every instance shares these colors, and the static getDetailsCellBackgroundColor
	 * used by the adapters can read them. Both stay 0 until some instance has finished inflating
	 * outside edit mode.
	 */
	@ColorInt
	private static int evenCellBackgroundColor;
	@ColorInt
	private static int oddCellBackgroundColor;

	/**
	 * Pixel sizes that listDelegate hands back to every section.
	 */
	private int cellHeight;
	private int headerHeight;
	private int headerWithSubTitleHeight;

	public LobbyDetailsSngDetailContainer(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		// getDimension returns float pixels, and the int cast drops the fraction, for example 44.6
		// becomes 44.
		cellHeight = (int) getResources().getDimension(R.dimen.lobby_details_detail_cell_height);
		headerHeight = (int) getResources().getDimension(R.dimen.lobby_details_detail_title_cell_height);
		headerWithSubTitleHeight = (int) getResources().getDimension(R.dimen.lobby_details_detail_title_with_subtitle_cell_height);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// In the layout editor preview, none of the views, adapters or listeners below are set up,
		// so every field they fill stays null there.
		if (isInEditMode()) {
			return;
		}

		evenCellBackgroundColor = ContextCompat.getColor(getContext(), R.color.lobby_details_detail_cell_background_dark_gray_color);
		oddCellBackgroundColor = ContextCompat.getColor(getContext(), R.color.lobby_details_detail_cell_background_gray_color);

		tournamentInfoList = (TitledListView) findViewById(R.id.lobby_sng_tourny_details_page_tourny_info);
		prizePoolList =  (ExpandableTitleListView) findViewById(R.id.lobby_sng_tourny_details_page_prize_pool);
		playersList = (ExpandableTitleListView) findViewById(R.id.lobby_sng_tourny_details_page_players);
		blindsList = (ExpandableTitleListView) findViewById(R.id.lobby_sng_tourny_details_page_blinds);

		//Delegate
		tournamentInfoList.setDelegate(listDelegate);
		prizePoolList.setDelegate(listDelegate);
		playersList.setDelegate(listDelegate);
		blindsList.setDelegate(listDelegate);

		// Each adapter wraps the matching field list itself, not a copy, which is what lets the
		// update methods change what is shown without creating new adapters.
		tournamentInfoAdapter = new TLVGeneralSectionArrayAdapter(getContext(), tournamentInfoDataList);
		prizePoolAdapter = new TLVPrizePoolArrayAdapter(getContext(), prizePoolDataList);
		playersAdapter = new TLVPlayersArrayAdapter(getContext(), playersDataList);
		blindsAdapter = new TLVBlindsSectionArrayAdapter(getContext(), blindsDataList);

		tournamentInfoList.setAdapter(tournamentInfoAdapter);
		prizePoolList.setAdapter(prizePoolAdapter);
		playersList.setAdapter(playersAdapter);
		blindsList.setAdapter(blindsAdapter);

		// Paging buttons are looked up from this container's own inflated children. All four send
		// clicks to this view's onClick.
		playerFirstButton = (Button) findViewById(R.id.first_btn);
		playerPrevButton = (Button) findViewById(R.id.prev_btn);
		playerNextButton = (Button) findViewById(R.id.next_btn);
		playerLastButton = (Button) findViewById(R.id.last_btn);

		playerFirstButton.setOnClickListener(this);
		playerPrevButton.setOnClickListener(this);
		playerNextButton.setOnClickListener(this);
		playerLastButton.setOnClickListener(this);
	}

	@Override
	public void attachToState(ILobbyDetailsSngDetailState state){
		this.state = state;
	}

	@Override
	public void setInfoSectionTitle(final String title) {
		tournamentInfoList.setTitleText(title);
	}

	@Override
	public void updateInfoSection(final List<LobbyDetailsSngDetailCellVo> dataList) {
		tournamentInfoDataList.clear();
		tournamentInfoDataList.addAll(dataList);
	}

	@Override
	public void updatePrizePoolSection(final String title, final String subTilte, final List<String> dataList) {
		prizePoolList.setTitleText(title);
		prizePoolList.setSubTitleText(subTilte);

		prizePoolDataList.clear();
		prizePoolDataList.addAll(dataList);
	}

	@Override
	public void setBlindsSectionTitle(final String title) {
		blindsList.setTitleText(title);
	}

	@Override
	public void updateBlindsSection(final List<LobbyDetailsBlindsCellVo> dataList) {
		blindsDataList.clear();
		blindsDataList.addAll(dataList);
	}

	@Override
	public void updatePlayersSection(final String title, final List<LobbyDetailsSngDetailPlayersCellVo> dataList) {
		playersList.setTitleText(title);

		playersDataList.clear();
		playersDataList.addAll(dataList);
	}

	@Override
	public void dataUpdated() {
		tournamentInfoAdapter.notifyDataSetChanged();
		prizePoolAdapter.notifyDataSetChanged();
		playersAdapter.notifyDataSetChanged();
		blindsAdapter.notifyDataSetChanged();
	}

	@Override
	public void setPlayersFirstButtonEnabled(boolean enabled) {
		playerFirstButton.setEnabled(enabled);
	}

	@Override
	public void setPlayersPrevButtonEnabled(boolean enabled) {
		playerPrevButton.setEnabled(enabled);
	}

	@Override
	public void setPlayersNextButtonEnabled(boolean enabled) {
		playerNextButton.setEnabled(enabled);
	}

	@Override
	public void setPlayersLastButtonEnabled(boolean enabled) {
		playerLastButton.setEnabled(enabled);
	}

	@Override
	public void onClick(View v) {
		if (v == playerFirstButton) {
			state.onFirstButtonPressed();
		}else if(v == playerPrevButton){
			state.onPrevButtonPressed();
		}else if(v == playerNextButton){
			state.onNextButtonPressed();
		}else if(v == playerLastButton){
			state.onLastButtonPressed();
		}
	}

	/**
	 * Every row in every section gets the same height whatever its position. Headers get one of
	 * two heights.
	 */
	protected TitledListView.TitledListViewDelegate listDelegate = new TitledListView.TitledListViewDelegate() {
		@Override
		public int cellHeight(TitledListView listView, View cellView, int i) {
			return cellHeight;
		}

		@Override
		public int headerHeight(TitledListView titledListView, View headerView) {
			// A header is given the taller height only for a SubTitleListView whose subtitle is
			// currently VISIBLE. A SubTitleListView with a hidden subtitle, and every other list
			// type, gets headerHeight.
			if (titledListView instanceof SubTitleListView) {
				return ((SubTitleListView)titledListView).isSubTitleVisible()
						? headerWithSubTitleHeight
						: headerHeight;
			}

			return headerHeight;
		}
	};

	@ColorInt
	protected static int getDetailsCellBackgroundColor(final int position) {

		// Picks the color from the lowest bit of the position. Position 0 gets the even (dark
		// gray) color, and position 3 gets the odd color because 3 & 1 is 1.
		return (position & 0x01) == 1
				? oddCellBackgroundColor
				: evenCellBackgroundColor;
	}

	/**
	 * Holds a row's child views, stored with setTag on first inflation so recycled rows skip
	 * findViewById. Each adapter fills only the fields its layout has.
	 */
	protected static class ViewHolder {
		TextView text1;
		TextView text2;
		TextView text3;

		ImageView imageView;
	}

	/**
	 * The resource id 0 passed to super is never used for inflation, because getView inflates its
	 * own cell layout.
	 */
	public static class TLVGeneralSectionArrayAdapter extends ArrayAdapter<LobbyDetailsSngDetailCellVo> {
		TLVGeneralSectionArrayAdapter(final Context context, final List<LobbyDetailsSngDetailCellVo> players) {
			super(context, 0, players);
		}

		@SuppressLint("InflateParams")
		@NonNull
		@Override
		public View getView(int position, View convertView, @NonNull ViewGroup parent) {

			// Only a newly inflated row gets a holder. A recycled convertView is assumed to carry
			// the ViewHolder this adapter attached.
			if (null == convertView) {
				convertView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.lobby_sng_tourny_tlv_cell, null);
				final ViewHolder holder = new ViewHolder();
				convertView.setTag(holder);
				holder.text1 = (TextView) convertView.findViewById(android.R.id.text1);
				holder.text2 = (TextView) convertView.findViewById(android.R.id.text2);
			}

			// The background is set before the null check, so a row with a null item still gets
			// its alternating color.
			convertView.setBackgroundColor(getDetailsCellBackgroundColor(position));
			LobbyDetailsSngDetailCellVo cellVo = getItem(position);

			// A null item returns the row with only its background changed, keeping whatever text
			// it already showed.
			if(null == cellVo){
				return convertView;
			}
			final ViewHolder holder = (ViewHolder)convertView.getTag();
			holder.text1.setText(cellVo.title);
			holder.text2.setText(cellVo.value);

			return convertView;
		}
	}

	/**
	 * Rows are plain strings shown in one TextView. There is no null check here, and TextView
	 * shows a null string as empty text.
	 */
	private static class TLVPrizePoolArrayAdapter extends ArrayAdapter<String> {
		TLVPrizePoolArrayAdapter(final Context context, final List<String> prizes) {
			super(context, 0, prizes);
		}

		@SuppressLint("InflateParams")
		@NonNull
		@Override
		public View getView(int position, View convertView, @NonNull ViewGroup parent) {

			if (null == convertView) {
				convertView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.lobby_sng_tourny_prize_pool_tlv_cell, null);
				final ViewHolder holder = new ViewHolder();
				convertView.setTag(holder);
				holder.text1 = (TextView) convertView.findViewById(android.R.id.text1);
			}

			convertView.setBackgroundColor(getDetailsCellBackgroundColor(position));
			final String cellVo = getItem(position);

			final ViewHolder holder = (ViewHolder)convertView.getTag();
			holder.text1.setText(cellVo);

			return convertView;
		}
	}

	/**
	 * Player rows show name, rank and stack size, plus one optional icon.
	 */
	private static class TLVPlayersArrayAdapter extends ArrayAdapter<LobbyDetailsSngDetailPlayersCellVo> {
		TLVPlayersArrayAdapter(final Context context, final List<LobbyDetailsSngDetailPlayersCellVo> players) {
			super(context, 0, players);
		}

		@SuppressLint("InflateParams")
		@NonNull
		@Override
		public View getView(int position, View convertView, @NonNull ViewGroup parent) {

			if (null == convertView) {
				convertView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.lobby_sng_tourny_player_tlv_cell, null);
				final ViewHolder holder = new ViewHolder();
				convertView.setTag(holder);
				holder.text1 = (TextView) convertView.findViewById(R.id.player_name_text);
				holder.text2 = (TextView) convertView.findViewById(R.id.rank_text);
				holder.text3 = (TextView) convertView.findViewById(R.id.stack_size_text);

				holder.imageView = (ImageView) convertView.findViewById(R.id.bounty_icon);
			}

			convertView.setBackgroundColor(getDetailsCellBackgroundColor(position));
			LobbyDetailsSngDetailPlayersCellVo cellVo = getItem(position);

			if(null == cellVo){
				return convertView;
			}

			final ViewHolder holder = (ViewHolder)convertView.getTag();
			holder.text1.setText(cellVo.playerName());
			holder.text2.setText(cellVo.rank());
			holder.text3.setText(cellVo.stackSize());

			boolean showSpecialBountyIcon = cellVo.showSpecialBountyIcon();
			boolean showBountyIcon = cellVo.showBountyIcon();

			// The special icon wins when both flags are true. INVISIBLE, unlike GONE, keeps the
			// icon's space in the row when no icon is shown.
			if(showSpecialBountyIcon){
				holder.imageView.setImageResource(R.drawable.lobby_special_bounty_icon);
				holder.imageView.setVisibility(View.VISIBLE);
			}else if(showBountyIcon){
				holder.imageView.setImageResource(R.drawable.lobby_bounty_icon);
				holder.imageView.setVisibility(View.VISIBLE);
			}else {
				holder.imageView.setVisibility(View.INVISIBLE);
			}

			return convertView;
		}
	}

	/**
	 * No ViewHolder is used here: the inflated cell is itself a BlindsCellView and receives the
	 * values directly. The cast of convertView assumes recycled rows came from this adapter's
	 * layout.
	 */
	private static class TLVBlindsSectionArrayAdapter extends ArrayAdapter<LobbyDetailsBlindsCellVo> {
		TLVBlindsSectionArrayAdapter(final Context context, final List<LobbyDetailsBlindsCellVo> blinds) {
			super(context, 0, 0, blinds);
		}

		@SuppressLint("InflateParams")
		@NonNull
		@Override
		public View getView(int position, View convertView, @NonNull ViewGroup parent) {

			BlindsCellView blindsCellView = (BlindsCellView) convertView;
			if (null == blindsCellView) {
				final LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				blindsCellView = (BlindsCellView) inflater.inflate(R.layout.lobby_sng_tourny_blind_tlv_cell, null);
			}

			blindsCellView.setBackgroundColor(getDetailsCellBackgroundColor(position));

			LobbyDetailsBlindsCellVo tournamentBlindsVo = getItem(position);
			// For a null item only the background changes, and the cell keeps its previous level,
			// blind, ante, time and state.
			if(tournamentBlindsVo != null) {
				blindsCellView.setLevel(tournamentBlindsVo.level);
				blindsCellView.setBlind(tournamentBlindsVo.blind);
				blindsCellView.setAnte(tournamentBlindsVo.ante);
				blindsCellView.setTime(tournamentBlindsVo.time);
				blindsCellView.setState(tournamentBlindsVo.cellState);
			}
			return blindsCellView;
		}

	}

}
