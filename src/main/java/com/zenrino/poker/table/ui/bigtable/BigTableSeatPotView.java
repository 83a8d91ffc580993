/*
 * Manages the big table's overlay of seats, pot, bounties and prize pool. Each child view is
 * looked up or inflated only on first access, then cached in a field so later calls reuse it. Seat
 * plates, bounty badges and the community cards come from ViewStubs, which can inflate only once,
 * so the cached reference is the only handle afterwards. As the pot and each seat's bet and
 * dealer-button views are built, they are registered with the chip animation layer. That means
 * onFinishInflate must have run before setPotText or any seat getter is called. Per-seat arrays
 * are indexed by on-screen placeholder, 0 to 9.
 */
package com.zenrino.poker.table.ui.bigtable;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.customization.BaseBrandCustomizationConfig;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.bigtable.anim.BigTableChipsAnimationLayerView;
import com.zenrino.poker.table.ui.view.cards.CommunityCardsViewContainer;
import com.zenrino.poker.table.ui.view.plate.OwnPlayerPlateView;
import com.zenrino.poker.table.ui.view.plate.PlayerPlateBetViewContainer;
import com.zenrino.poker.table.ui.view.plate.PlayerPlateDealerButtonView;
import com.zenrino.poker.table.ui.view.plate.PlayerPlateView;
import com.zenrino.poker.table.vo.PokerLong;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class BigTableSeatPotView extends PercentRelativeLayout {
    /**
     * Cached on first use by getSngJpTotalPrizeLyt or hideSngJpTotalPrizeLyt; onFinishInflate
     * fills it through the latter.
     */
    private RelativeLayout sngJpTotalPrizeLyt;

    /**
     * Entry i is the ViewStub that getPlayerSeatView inflates for placeholder i, so it must line
     * up with seatBetViewIds at the same index.
     */
    private int[] seatStubIds = {
        R.id.stub_table_seat0, R.id.stub_table_seat1, R.id.stub_table_seat2, R.id.stub_table_seat3, R.id.stub_table_seat4,
        R.id.stub_table_seat5, R.id.stub_table_seat6, R.id.stub_table_seat7, R.id.stub_table_seat8, R.id.stub_table_seat9
    };
    /**
     * Bet-area containers per placeholder, read after the matching seat stub is inflated to build
     * that seat's bet and dealer-button views.
     */
    private int[] seatBetViewIds = {
        R.id.table_seat_bet0, R.id.table_seat_bet1, R.id.table_seat_bet2, R.id.table_seat_bet3, R.id.table_seat_bet4,
        R.id.table_seat_bet5, R.id.table_seat_bet6, R.id.table_seat_bet7, R.id.table_seat_bet8, R.id.table_seat_bet9
    };

    /**
     * Bounty stub ids per placeholder, read by setBountyValues for every index except 5.
     */
    private int[] bountyStubIds = {
            R.id.table_bounty_seat0, R.id.table_bounty_seat1, R.id.table_bounty_seat2, R.id.table_bounty_seat3,
            R.id.table_bounty_seat4, R.id.table_bounty_seat5, R.id.table_bounty_seat6, R.id.table_bounty_seat7,
            R.id.table_bounty_seat8, R.id.table_bounty_seat9
    };

    protected BigTableChipsAnimationLayerView chipAnimationLayer;
    protected BigTablePotViewContainer potViewContainer;
    protected CommunityCardsViewContainer communityCardsContainer;
    protected TextView handEvaluation;
    protected TextView gameIdentifier;

    protected OwnPlayerPlateView ownPlayerPlateView;
    /**
     * One slot per placeholder, filled lazily; a null slot means not yet inflated, and any index
     * outside 0 to 9 throws ArrayIndexOutOfBoundsException.
     */
    protected TableBountyDisplay[] tableBountyDisplay = new TableBountyDisplay[10];
    protected PlayerPlateView[] playerSeatViews = new PlayerPlateView[10];
    private TextView sngjpPrizePoolMessage;
    private TextView sngjpPrizeValue;
    protected TextView timeStampTextView;
    protected ImageView timeStampImageView;


    public BigTableSeatPotView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
        // In the layout editor the lookups below are skipped and the view stays empty.
        if (isInEditMode()) {
            return;
        }

        // Needed by setPotText and the seat getters, which register their views with this layer.
        chipAnimationLayer = (BigTableChipsAnimationLayerView) findViewById(R.id.table_chip_animation_layer);
        // Starts with the prize-pool block gone; callers can reach it later through
        // getSngJpTotalPrizeLyt to show it.
        hideSngJpTotalPrizeLyt();
    }

    public TextView getSngjpPrizePoolMessage() {
        if (sngjpPrizePoolMessage == null) {
            sngjpPrizePoolMessage = (TextView) findViewById(R.id.info_on_table_new_total_prize_title);
            // The title text is set only on this first lookup, not on every call.
            String sngjpPrizePoolStr = ResourcesManager.getString(RR_basepokerapp.string.sng_jp_spins_prize_pool);
            sngjpPrizePoolMessage.setText(sngjpPrizePoolStr);
        }
        return sngjpPrizePoolMessage;
    }

    public TextView getSngjpPrizeValue() {
        if (sngjpPrizeValue == null) {
            sngjpPrizeValue = (TextView) findViewById(R.id.info_on_table_new_total_prize_value);
        }
        return sngjpPrizeValue;
    }

    /**
     * Shows both the prize-pool title and its value when the flag is true and sets them GONE when
     * false; going through the getter also sets the title text the first time.
     */
    public void hideSngjpPrizePoolMessage(boolean isVisible) {
        if (sngjpPrizePoolMessage == null) {
            getSngjpPrizePoolMessage();
        }
        sngjpPrizePoolMessage.setVisibility(isVisible ? VISIBLE : GONE);

        if (sngjpPrizeValue == null) {
            sngjpPrizeValue = (TextView) findViewById(R.id.info_on_table_new_total_prize_value);
        }
        sngjpPrizeValue.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public RelativeLayout getSngJpTotalPrizeLyt() {
        if (sngJpTotalPrizeLyt == null) {
            sngJpTotalPrizeLyt = (RelativeLayout) findViewById(R.id.new_prize_pool_lyt);
        }
        return sngJpTotalPrizeLyt;
    }

    public void hideSngJpTotalPrizeLyt() {
        if (sngJpTotalPrizeLyt == null) {
            sngJpTotalPrizeLyt = (RelativeLayout) findViewById(R.id.new_prize_pool_lyt);
        }
        sngJpTotalPrizeLyt.setVisibility(GONE);
    }

    public TextView getTimeStampTextView() {
        if (timeStampTextView == null) {
            timeStampTextView = (TextView) findViewById(R.id.time_stamp_on_table);
        }
        return timeStampTextView;
    }

    public ImageView getTimeStampImageView() {
        BaseBrandCustomizationConfig brandConfig = BaseApplicationController.instance().appContext().factoryClub()
                .primitiveFactory().getBrandCustomizationConfig();
        PokerAppConfig pokerAppConfig = BaseApplicationController.instance().appContext().appConfig();
        // Brand settings decide the icon's visibility only on the first lookup; later calls return
        // the cached view without checking again.
        if (timeStampImageView == null) {
            timeStampImageView = (ImageView) findViewById(R.id.time_stamp_on_table_icon);
            if (brandConfig.isNJBrand() || pokerAppConfig.isBrand("PARTYSE")) {
                timeStampImageView.setVisibility(VISIBLE);
            } else {
                timeStampImageView.setVisibility(GONE);
            }
        }
        return timeStampImageView;
    }

    public void setPotText(String potText) {
        // The pot container is built and registered with the chip animation layer once, so the
        // layer keeps referring to this same instance while setText updates it.
        if (potViewContainer == null) {
            potViewContainer = new BigTablePotViewContainer((TextView) findViewById(R.id.table_pot_title), (TextView) findViewById(R.id.table_pot_text),
                    (ImageView) findViewById(R.id.table_pot_icon));
            chipAnimationLayer.registerMainPot(potViewContainer);
        }
        potViewContainer.setText(potText);

    }

    public CommunityCardsViewContainer getCommunityCardsContainer() {
        if (communityCardsContainer == null) {
            // A ViewStub inflates only once and leaves the hierarchy afterwards, so a second
            // lookup would find nothing; the inflated container has to be cached here.
            ViewStub communityCardsStub = (ViewStub) findViewById(R.id.stub_table_community_cards);
            communityCardsContainer = (CommunityCardsViewContainer) communityCardsStub.inflate();
        }
        return communityCardsContainer;
    }

    public TextView getHandEvaluationTextView() {
        if (handEvaluation == null) {
            handEvaluation = (TextView) findViewById(R.id.table_own_player_hand_strength);
        }
        return handEvaluation;
    }

    public TextView getGameIdentifierTextView() {
        if (gameIdentifier == null) {
            gameIdentifier = (TextView) findViewById(R.id.table_game_identifier);
        }
        return gameIdentifier;
    }

    /**
     * With createNew false this only returns the cached plate, which stays null until an earlier
     * call inflated it.
     */
    public OwnPlayerPlateView getOwnSeatView(boolean createNew) {
        if ((ownPlayerPlateView == null) && createNew) {
            ViewStub stub = (ViewStub) findViewById(R.id.stub_table_own_seat);
            ownPlayerPlateView = (OwnPlayerPlateView) stub.inflate();
            // The bet area is looked up on this layout, outside the inflated plate, and then
            // attached to the plate as a sub view.
            ViewGroup betViewRoot = (ViewGroup) findViewById(R.id.table_own_seat_bet);
            PlayerPlateBetViewContainer container = new PlayerPlateBetViewContainer((ImageView) betViewRoot.findViewById(R.id.table_bet_icon),
                    (TextView) betViewRoot.findViewById(R.id.table_bet_value));
            PlayerPlateDealerButtonView dealerButtonView = (PlayerPlateDealerButtonView) betViewRoot.findViewById(R.id.table_dealer_btn);
            ownPlayerPlateView.attachSubView(container, dealerButtonView);
            // Registration reads the views back through the plate's getters after attachSubView,
            // whereas other seats register the container and button directly.
            chipAnimationLayer.registerOwnSeatViewHolder(ownPlayerPlateView.getBetValueView(), ownPlayerPlateView.getDealerButtonView());
        }
        return ownPlayerPlateView;
    }

    public OwnPlayerPlateView getOwnSeatView() {
    	return getOwnSeatView(true);
    }

    /**
     * Same lazy pattern per placeholder. With createNew true, index 2 inflates stub_table_seat2,
     * wires table_seat_bet2 and registers index 2 with the chip animation layer. With createNew
     * false, a plate not yet inflated yields null.
     */
    public PlayerPlateView getPlayerSeatView(int index, boolean createNew) {
        if ((playerSeatViews[index] == null) && createNew) {
            ViewStub stub = (ViewStub) findViewById(seatStubIds[index]);
            playerSeatViews[index] = (PlayerPlateView) stub.inflate();
            ViewGroup betViewRoot = (ViewGroup) findViewById(seatBetViewIds[index]);
            PlayerPlateBetViewContainer container = new PlayerPlateBetViewContainer((ImageView) betViewRoot.findViewById(R.id.table_bet_icon),
                    (TextView) betViewRoot.findViewById(R.id.table_bet_value));
            PlayerPlateDealerButtonView dealerButtonView = (PlayerPlateDealerButtonView) betViewRoot.findViewById(R.id.table_dealer_btn);
            playerSeatViews[index].attachSubView(container, dealerButtonView);
            chipAnimationLayer.registerSeatViewHolder(index, container, dealerButtonView);
        }
        return playerSeatViews[index];
    }

    public PlayerPlateView getPlayerSeatView(int index) {
    	return getPlayerSeatView(index, true);
    }

    /**
     * Shows a placeholder's bounty badge only when both values are present and the prize is above
     * zero; otherwise an inflated badge is hidden and nothing new is inflated. For example, index
     * 3 with prize 0 hides badge 3 if it exists. The badge text comes from the first value; the
     * prize only gates visibility.
     */
    public void setBountyValues(int index, PokerLong bountyValueStr, PokerLong prizeValue) {
     if (bountyValueStr != null && prizeValue != null && prizeValue.value > 0) {
         // placeholder 5 uses the own-seat bounty stub
         if (index == 5) {
             if (tableBountyDisplay[index] == null) {
                 ViewStub stub = (ViewStub) findViewById(R.id.table_bounty_own_seat);
                 tableBountyDisplay[index] = (TableBountyDisplay) stub.inflate();
             }
         } else {
             if (tableBountyDisplay[index] == null) {
                 ViewStub stub = (ViewStub) findViewById(bountyStubIds[index]);
                 tableBountyDisplay[index] = (TableBountyDisplay) stub.inflate();
             }
         }

         // Visibility is set again because a reused badge may have been hidden by an earlier call.
         tableBountyDisplay[index].setVisibility(VISIBLE);
         tableBountyDisplay[index].setTextView(bountyValueStr);

     } else {
         bountyVisibility(index);
     }

    }

    /**
     * Hides the badge for this index if it was ever inflated; a slot that was never inflated is
     * left alone.
     */
    public void bountyVisibility(int index) {
        if (tableBountyDisplay[index] != null) {
            tableBountyDisplay[index].setVisibility(GONE);
        }
    }

}
