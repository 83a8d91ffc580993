/*
 * Drives the SngJp lobby screen as an Android custom view. After inflation, it looks up a grid
 * list, the main panel's labels and buttons, and an info overlay that holds paired title and value
 * rows. Button taps are forwarded to the base class's listener, cast to
 * ILobbySngJpViewContainer.Listener. Callers then fill and show views through the interface
 * setters. Those setters rely on onFinishInflate having stored the views, and the overlay's rows
 * are shown or hidden by whether their values are null or empty.
 */
package com.zenrino.lobby.sngjp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.state.ActivityOrientationTag;
import com.zenrino.lobby.common.LobbyBaseViewContainer;
import com.zenrino.lobby.common.LobbyItemArrayAdapter;
import com.zenrino.lobby.common.LobbyItemViewHolder;
import com.zenrino.lobby.sngjp.LobbySngJpItemArrayAdapter;
import com.zenrino.lobby.sngjp.ui.container.ILobbySngJpViewContainer;
import com.zenrino.lobby.sngjp.vo.PGSngJpLobbyEntry;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.view.GridListView;
import com.zenrino.utils.StringUtils;

@ActivityOrientationTag(ActivityOrientationTag.O.Native)
@ActivityIdTag("LobbySngJpActivityId")
public class LobbySngJpViewContainer extends LobbyBaseViewContainer<PGSngJpLobbyEntry> implements ILobbySngJpViewContainer<PGSngJpLobbyEntry> {

    private TextView winUpToLabelTextView;
    private TextView winUpToValueTextView;
    private TextView buyInLabelTextView;
    private ImageButton flagImageView;
    private TextView tourneyNameTextView, packageTextView, promotionTitleTextView, promotionSubTitleTextView;
    private Button playNowButton;
    private View sngJpContainer;
    private ViewGroup sngJpInfoContainer;
    /**
     * Overlay title and value views come in pairs such as sngJpInfoBountyTitle and
     * sngJpInfoBountyValue; updateSngJpInfoParams always gives both views of a pair the same
     * visibility.
     */
    private TextView sngJpInfoTournamentName, sngJpInfoText, sngJpInfoMoreInfo, sngJpInfoPrizePoolTitle, sngJpInfoSeatsTitle, sngJpInfoBountyTitle, sngJpInfoBuyInTitle, sngJpInfoSpeedTitle, sngJpInfoPrizePoolValue, sngJpInfoSeatsValue, sngJpInfoBountyValue, sngJpInfoBuyInValue, sngJpInfoSpeedValue;
    private GridListView gridListView;
    private View leftMarginView;

    public LobbySngJpViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Casts the supplied list view to GridListView, so any other view type throws
     * ClassCastException. This container is passed as the item listener of a new
     * LobbySngJpItemArrayAdapter.
     */
    @Override
    protected LobbyBaseViewContainer.ILobbyListWrapper<PGSngJpLobbyEntry> createListWrapper(View gridListView) {
        return new GridListViewWrapper((GridListView) gridListView, getRecyclerViewAdapter(this));
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor preview, no lookups or click listeners are set up, so every view
        // field stays null there.
        if(isInEditMode()) {
            return;
        }

        gridListView = (GridListView) findViewById(R.id.lobby_items_list);

        sngJpContainer = findViewById(R.id.lobby_sng_jp_container);
        // The close button and all overlay views are looked up inside sngJpInfoContainer, so their
        // ids are resolved only within that subtree.
        sngJpInfoContainer = (ViewGroup) findViewById(R.id.sng_jp_info_container);
        ((ImageButton) sngJpInfoContainer.findViewById(R.id.lobby_sng_jp_info_close_btn)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                onInfoCloseButtonClick();
            }
        });
        sngJpInfoTournamentName = (TextView) sngJpInfoContainer.findViewById(R.id.lobby_sng_jp_info_tourney_name);
        sngJpInfoText = (TextView) sngJpInfoContainer.findViewById(R.id.lobby_sng_jp_info_text);

        sngJpInfoPrizePoolTitle = (TextView) sngJpInfoContainer.findViewById(R.id.lobby_sngjp_info_prize_pool_title);
        sngJpInfoSeatsTitle = (TextView) sngJpInfoContainer.findViewById(R.id.lobby_sngjp_info_seats_title);
        sngJpInfoBountyTitle = (TextView) sngJpInfoContainer.findViewById(R.id.lobby_sngjp_info_bounty_title);
        sngJpInfoBuyInTitle = (TextView) sngJpInfoContainer.findViewById(R.id.lobby_sngjp_info_buyin_title);
        sngJpInfoSpeedTitle = (TextView) sngJpInfoContainer.findViewById(R.id.lobby_sngjp_info_speed_title);

        sngJpInfoPrizePoolValue = (TextView) sngJpInfoContainer.findViewById(R.id.lobby_sngjp_info_prize_pool_value);
        sngJpInfoSeatsValue = (TextView) sngJpInfoContainer.findViewById(R.id.lobby_sngjp_info_seats_value);
        sngJpInfoBountyValue = (TextView) sngJpInfoContainer.findViewById(R.id.lobby_sngjp_info_bounty_value);
        sngJpInfoBuyInValue = (TextView) sngJpInfoContainer.findViewById(R.id.lobby_sngjp_info_buyin_value);
        sngJpInfoSpeedValue = (TextView) sngJpInfoContainer.findViewById(R.id.lobby_sngjp_info_speed_value);

        sngJpInfoMoreInfo = (TextView) sngJpInfoContainer.findViewById(R.id.lobby_sngjp_info_more_info);
        // The listener is told about the request first and then about the close, so the
        // overlay-close event always follows the more-info event.
        sngJpInfoMoreInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ILobbySngJpViewContainer.Listener) listener).onMoreInfoButtonClick();
                onInfoCloseButtonClick();
            }
        });

        // This view is only ever made visible, by setSngJpInfoLeftMargin; nothing in this class
        // hides it again.
        leftMarginView = findViewById(R.id.lobby_sng_jp_info_padding_container);

        flagImageView = (ImageButton) findViewById(R.id.lobby_sng_jp_flag_btn);
        winUpToLabelTextView = (TextView) findViewById(R.id.lobby_sng_jp_win_up_to_text);
        winUpToValueTextView = (TextView) findViewById(R.id.lobby_sng_jp_win_up_value);
        buyInLabelTextView = (TextView) findViewById(R.id.lobby_sng_jp_select_buyin_text);
        tourneyNameTextView = (TextView) findViewById(R.id.lobby_sng_jp_tourney_name);
        packageTextView = (TextView) findViewById(R.id.lobby_sng_jp_package_value);
        promotionTitleTextView = (TextView) findViewById(R.id.lobby_sng_jp_promotion_title);
        promotionSubTitleTextView = (TextView) findViewById(R.id.lobby_sng_jp_promotion_subtitle);
        ((ImageButton) findViewById(R.id.lobby_sng_jp_info_btn)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                ((ILobbySngJpViewContainer.Listener) listener).onInfoButtonClick();
            }
        });
        // As with more-info, a tap first reports play-now and then reports an overlay close, even
        // when the overlay is not showing.
        playNowButton = (Button) findViewById(R.id.lobby_sng_jp_play_now_btn);
        playNowButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                ((ILobbySngJpViewContainer.Listener) listener).onPlayNowButtonClick();
                onInfoCloseButtonClick();
            }
        });
    }

    /**
     * Only notifies the listener. It changes no visibility itself, so the overlay stays up unless
     * the listener responds, for example by calling setSngJpInfoContainerVisible(false).
     */
    private void onInfoCloseButtonClick() {
        ((ILobbySngJpViewContainer.Listener) listener).onInfoCloseButtonClick();
    }

    /**
     * Builds a fresh adapter on every call. The listener passed in receives item events from the
     * grid's cells.
     */
    @Override
    protected LobbyItemArrayAdapter<PGSngJpLobbyEntry> getRecyclerViewAdapter(LobbyItemViewHolder.Listener<PGSngJpLobbyEntry> listener) {
        return new LobbySngJpItemArrayAdapter(listener);
    }

    @Override public void setWinUpToLabelText(String text) {
        winUpToLabelTextView.setText(text);
    }

    @Override public void setWinUpToValueText(String text) {
        winUpToValueTextView.setText(text);
    }

    @Override public void setSelectBuyInLabelText(String text) {
        buyInLabelTextView.setText(text);
    }

    @Override public void setTourneyName(String text) {
        tourneyNameTextView.setText(text);
    }

    /**
     * A null or empty text makes the view GONE so it takes no layout space; the text is assigned
     * either way.
     */
    @Override public void setPackageText(String text) {
        packageTextView.setVisibility(StringUtils.isNullOrEmpty(text) ? View.GONE : View.VISIBLE);
        packageTextView.setText(text);
    }

    @Override public void setPromotionTitle(String text) {
        promotionTitleTextView.setVisibility(StringUtils.isNullOrEmpty(text) ? View.GONE : View.VISIBLE);
        promotionTitleTextView.setText(text);
    }
    @Override public void setPromotionSubTitle(String subTitle) {
        promotionSubTitleTextView.setVisibility(StringUtils.isNullOrEmpty(subTitle) ? View.GONE : View.VISIBLE);
        promotionSubTitleTextView.setText(subTitle);
    }
    @Override public void setPlayNowButtonText(String text) {
        playNowButton.setText(text);
    }

    /**
     * INVISIBLE keeps the panel's space in the layout, unlike the GONE used for empty labels.
     */
    @Override public void setSngJpContainerVisible(boolean isVisible) {
        sngJpContainer.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override public void setSngJpInfoContainerVisible(boolean isVisible) {
        sngJpInfoContainer.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The cast requires the grid's current adapter to be a LobbySngJpItemArrayAdapter, which is
     * the type getRecyclerViewAdapter builds. The selection is handled entirely by that adapter.
     */
    @Override public void setSelectedListPosition(int positionInParent) {
        ((LobbySngJpItemArrayAdapter) gridListView.getAdapter()).onItemSelected(positionInParent);
    }

    /**
     * Row visibility is settled before the overlay is made visible, so the overlay never appears
     * with stale rows from an earlier call.
     */
    @Override public void showSngJpInfoWithData(String tourneyName, String tourneyInfo, String bounty, String seats, String speed, String buyIn, String prizePool) {
        sngJpInfoTournamentName.setText(tourneyName);
        sngJpInfoText.setText(tourneyInfo);
        updateSngJpInfoParams(bounty, seats, speed, buyIn, prizePool);
        sngJpInfoContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Passing empty strings hides all five title and value rows, so only the name and the info
     * text appear.
     */
    @Override public void showSngJpInfoWithData(String tourneyName, String tourneyInfo) {
        showSngJpInfoWithData(tourneyName, tourneyInfo, "", "", "", "", "");
    }

    /**
     * Parameters arrive in a different order from the assignments below, so callers must match the
     * signature, not the assignment order. Only the texts are set here; visibility of the titles
     * is decided per value in updateSngJpInfoParams.
     */
    @Override public void setSngJpInfoTitles(String moreInfo, String seats, String speed, String buyIn, String prizePool, String bounty) {
        sngJpInfoBountyTitle.setText(bounty);
        sngJpInfoBuyInTitle.setText(buyIn);
        sngJpInfoSeatsTitle.setText(seats);
        sngJpInfoSpeedTitle.setText(speed);
        sngJpInfoPrizePoolTitle.setText(prizePool);
        sngJpInfoMoreInfo.setText(moreInfo);
    }

    @Override
    public void setMaxVisibleRows(int maxVisibleRows) {
        // Each row is one cell plus a margin above and below, and a third of a cell is added on
        // top. For example, cellSize 90, cellMargin 5 and 3 rows give (10 + 90) * 3 + 30 = 330
        // pixels.
        double cellSize = getResources().getDimensionPixelSize(R.dimen.lobby_sng_jp_cell_size);
        double cellMargin = getResources().getDimensionPixelSize(R.dimen.lobby_sng_jp_cell_margin);
        // The existing LayoutParams object is changed in place rather than replaced.
        ViewGroup.LayoutParams layoutParams = gridListView.getLayoutParams();
        layoutParams.height = (int) ((cellMargin * 2 + cellSize) * maxVisibleRows + (cellSize / 3));
    }

    @Override
    public void setSngJpInfoLeftMargin() {
        leftMarginView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSngJpFlagWithSubLiquidityType(int subLiquidityType) {
        // 2: French liquidity, 5: European liquidity, 0: no flag
        if (subLiquidityType == 2) {
            flagImageView.setVisibility(View.VISIBLE);
            flagImageView.setBackgroundResource(R.drawable.fr_flag_round);
        } else if (subLiquidityType == 5) {
            flagImageView.setVisibility(View.VISIBLE);
            flagImageView.setBackgroundResource(R.drawable.eu_flag_round);
        } else if (subLiquidityType == 0) {
            flagImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Each value decides visibility for its own row. For example, prizePool "" with bounty "5"
     * makes both prize-pool views GONE and both bounty views VISIBLE. The text is set even when
     * the row ends up hidden.
     */
    private void updateSngJpInfoParams(String bounty, String seats, String speed, String buyIn, String prizePool) {
        int v = StringUtils.isNullOrEmpty(prizePool) ? View.GONE : View.VISIBLE;
        sngJpInfoPrizePoolValue.setText(prizePool);
        sngJpInfoPrizePoolValue.setVisibility(v);
        sngJpInfoPrizePoolTitle.setVisibility(v);

        v = StringUtils.isNullOrEmpty(bounty) ? View.GONE : View.VISIBLE;
        sngJpInfoBountyValue.setText(bounty);
        sngJpInfoBountyValue.setVisibility(v);
        sngJpInfoBountyTitle.setVisibility(v);

        v = StringUtils.isNullOrEmpty(seats) ? View.GONE : View.VISIBLE;
        sngJpInfoSeatsValue.setText(seats);
        sngJpInfoSeatsValue.setVisibility(v);
        sngJpInfoSeatsTitle.setVisibility(v);

        v = StringUtils.isNullOrEmpty(buyIn) ? View.GONE : View.VISIBLE;
        sngJpInfoBuyInValue.setText(buyIn);
        sngJpInfoBuyInValue.setVisibility(v);
        sngJpInfoBuyInTitle.setVisibility(v);

        v = StringUtils.isNullOrEmpty(speed) ? View.GONE : View.VISIBLE;
        sngJpInfoSpeedValue.setText(speed);
        sngJpInfoSpeedValue.setVisibility(v);
        sngJpInfoSpeedTitle.setVisibility(v);
    }
}
