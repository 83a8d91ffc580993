/*
 * Shows an exit button and a submit button for a deal-making panel, and passes their clicks to a
 * Listener that opens pop-ups or submits the deal. The view registers itself with a
 * DealMakingDetailsVo, first through dealMakindDetailsData and again in makeVisible. Each update
 * callback recomputes the submit state from the unassigned custom payout amount, the player type
 * and the onboarding flag. On submit it first sends the details to the server, then picks one
 * outcome: an invalid-payout pop-up, a post-deal payout pop-up, a direct submit, or a chip-count
 * confirmation. dismiss closes any set dialog presenter, hides the view and unregisters it.
 */
package com.zenrino.poker.table.ui.view.dmplate;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingConvertUtils;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingPayoutVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.IDealMakingDetailsListener;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPokerActionSubmitCancelButtonPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDismissPostDealLayout;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.impl.DialogPresenter;
import com.zenrino.ui.view.AutoResizeTextView;
import com.zenrino.utils.LoggerD;

import java.util.List;

public class DMActionSubmitCancelButtonsView extends PercentRelativeLayout implements IDMPokerActionSubmitCancelButtonPanelView, View.OnClickListener,
        IDealMakingDetailsListener, IDismissPostDealLayout {

    /**
     * The two LinearLayouts act as the clickable buttons; the AutoResizeTextViews are their
     * labels.
     */
    private LinearLayout dm_cancel_btn_Ll, dm_submit_btn_Ll;
    private AutoResizeTextView dm_action_cancel_tv, dm_action_submit_tv;
    private Listener listener;
    private DialogPresenter presenter;
    private DealMakingDetailsVo dealMakingDetailsVo;
    /**
     * Holds this view itself, set in onFinishInflate, and is handed to the listener on a direct
     * submit; its two callbacks do nothing here.
     */
    private IDismissPostDealLayout iDismissPostDealLayout;
    private IPokerActionTableViewProvider provider;

    private Context context;

    public DMActionSubmitCancelButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Binds the children by id, wires the clicks and sets the labels; every enable and update
     * method dereferences these fields, so inflation must finish before any of them runs.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        dm_cancel_btn_Ll = (LinearLayout) findViewById(R.id.dm_cancel_btn_Ll);
        dm_submit_btn_Ll = (LinearLayout) findViewById(R.id.dm_submit_btn_Ll);

        dm_action_cancel_tv = (AutoResizeTextView) findViewById(R.id.dm_action_cancel_tv);
        dm_action_submit_tv = (AutoResizeTextView) findViewById(R.id.dm_action_submit_tv);

        dm_cancel_btn_Ll.setOnClickListener(this);
        dm_submit_btn_Ll.setOnClickListener(this);

        dm_action_cancel_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_exit_deal));
        dm_action_submit_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_submit_deal));
        iDismissPostDealLayout = this;
    }

    @Override
    public void closeSummaryView() {
        //not used here
    }

    @Override
    public void dismissPostDealViews() {
        //not used here
    }

    /**
     * A cancel click acts only when a listener is set, while a submit click always goes to
     * submitButtonclicked, which calls the listener.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            if (view == dm_cancel_btn_Ll) {
                exitDealPopUp();
            }
        }

        if (view == dm_submit_btn_Ll) {
            submitButtonclicked();
        }
    }

    /**
     * The view is shown even without details, but the refresh steps are skipped until details
     * exist, because each of them reads the details.
     */
    @Override
    public void makeVisible() {
        setVisibility(View.VISIBLE);
        if (dealMakingDetailsVo != null) {
            dealMakingDetailsVo.register(this);
        }
        if (dealMakingDetailsVo == null) {
            return;
        }
        // Submit is enabled when nothing is over-assigned: chip count always yields 0, while
        // custom total 10000 with payouts 6000 and 5000 yields -1000 and disables it.
        submitButtonEnableDisable(getPayouotInCents() >= 0);
        // This can hide the panel again at once when a custom deal edit value is present.
        updateSubmitCancelView();
        updateSubmitCancelViewOnBoardingNotify();
    }

    /**
     * The presenter is cleared after dismissing it, so a second dismiss does not touch it again;
     * unregistering stops further update calls.
     */
    @Override
    public void dismiss() {
        if (presenter != null) {
            presenter.dismiss();
            presenter = null;
        }
        setVisibility(View.GONE);
        if (dealMakingDetailsVo != null) {
            dealMakingDetailsVo.unregister(this);
        }
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setSubmitButtonEnabled(boolean enabled) {
        dm_submit_btn_Ll.setEnabled(enabled);
    }

    @Override
    public void setCancelButtonEnabled(boolean enabled) {
        dm_cancel_btn_Ll.setEnabled(enabled);
    }

    @Override
    public void dealMakindDetailsData(DealMakingDetailsVo dealMakingDetailsVo, IPokerActionTableViewProvider provider) {
        this.dealMakingDetailsVo = dealMakingDetailsVo;
        this.provider = provider;
        dealMakingDetailsVo.register(this);
    }

    /**
     * Swaps in the notified instance, then runs the same refresh sequence as makeVisible.
     */
    @Override
    public void update(DealMakingDetailsVo dealMakingDetailsVo) {
        LoggerD.dm("DMActionSubmitCancelButtonsView view " + "data received DealMakingDetailsVo");
        this.dealMakingDetailsVo = dealMakingDetailsVo;
        submitButtonEnableDisable(getPayouotInCents() >= 0);
        updateSubmitCancelView();
        updateSubmitCancelViewOnBoardingNotify();
    }

    /**
     * Changes the background drawable and label colour along with the enabled flag, so the
     * disabled state also looks different.
     */
    private void submitButtonEnableDisable(boolean enabled) {
        if (!enabled) {
            dm_submit_btn_Ll.setEnabled(false);
            dm_submit_btn_Ll.setBackgroundResource(R.drawable.table_button_fold_pressed);
            dm_action_submit_tv.setTextColor(getResources().getColor(R.color.radiator_container_background_color));
        } else {
            dm_submit_btn_Ll.setEnabled(true);
            dm_submit_btn_Ll.setBackgroundResource(R.drawable.table_button_raise_pressed);
            dm_action_submit_tv.setTextColor(getResources().getColor(R.color.table_action_button_check_title_text_color));
        }
    }

    // payout types: 1 = custom, 2 = chip count, 3 = post-deal
    private float getPayouotInCents() {

        // Chip count and any type other than 1 report zero, so only custom payouts can give a
        // positive or negative remainder.
        if (dealMakingDetailsVo.getPayoutType() == 2) {
            return 0;
        } else if (dealMakingDetailsVo.getPayoutType() == 1) {
            long actualPayoutAmount = 0;
            if (dealMakingDetailsVo != null && dealMakingDetailsVo.getCustomPayouts() != null) {
                for (DealMakingPayoutVo customPayout : dealMakingDetailsVo.getCustomPayouts()) {
                    actualPayoutAmount += customPayout.getPayoutInCents();
                }
            }
            // Total minus assigned: total 10000 with payouts 4000 and 3000 gives 3000 unassigned,
            // and a negative value means over-assignment.
            return dealMakingDetailsVo.getTotalPayoutInCents() - actualPayoutAmount;
        } else {
            return 0;
        }
    }

    /**
     * Any type other than post-deal returns -1, so a check for >= 0 holds for every post-deal
     * state, including an empty list that sums to 0.
     */
    private float getPostDealPayouotInCents() {
        if (dealMakingDetailsVo.getPayoutType() == 3) {
            float actualPostPayoutAmount = 0;
            if (dealMakingDetailsVo != null && dealMakingDetailsVo.getPostDealPayouts() != null) {
                for (DealMakingPayoutVo customPayout : dealMakingDetailsVo.getPostDealPayouts()) {
                    actualPostPayoutAmount += customPayout.getPayoutInCents();
                }
            }
            return actualPostPayoutAmount;
        } else {
            return -1;
        }
    }

    /**
     * Sums post-deal payouts whatever the payout type; submitButtonclicked uses it to decide
     * whether stale post-deal data must be cleared.
     */
    private float getPostDealPayouotInfo() {
        float actualPostPayoutAmount = 0;
        if (dealMakingDetailsVo != null && dealMakingDetailsVo.getPostDealPayouts() != null) {
            for (DealMakingPayoutVo customPayout : dealMakingDetailsVo.getPostDealPayouts()) {
                actualPostPayoutAmount += customPayout.getPayoutInCents();
            }
        }
        return actualPostPayoutAmount;
    }

    /**
     * Same arithmetic as the custom branch of getPayouotInCents but with no null guards, so the
     * custom payout list must exist.
     */
    private long getRemainingCustomPayoutAmount() {
        long actulPayoutAmount = 0;
        for (DealMakingPayoutVo customPayout : dealMakingDetailsVo.getCustomPayouts()) {
            actulPayoutAmount += customPayout.getPayoutInCents();
        }
        return dealMakingDetailsVo.getTotalPayoutInCents() - actulPayoutAmount;
    }

    /**
     * The amount string fills the placeholder in the remaining-prize-pool message.
     */
    private void showPostDealPayoutPopup(String payoutAmount) {
        String popupMessage = String.format(ResourcesManager.getString(RR_basepokerapp.string.dm_you_have_ramaining_prizepool_msg_body), payoutAmount);

        listener.showPostDealPayoutPopup(listener, ResourcesManager.getString(RR_basepokerapp.string.dm_Make_Post_Deal_Payout), popupMessage);
    }

    private void showCustomPayoutErrorPopup() {

        listener.showCustomPayoutErrorPopup(listener, ResourcesManager.getString(RR_basepokerapp.string.dm_Invalid_custom_payouts),
                ResourcesManager.getString(RR_basepokerapp.string.dm_post_deal_custom_descending_msg));
    }

    /**
     * Branch order matters: validation first, then a remaining or post-deal amount, then a fully
     * assigned custom deal, and finally the chip-count confirmation.
     */
    private void submitButtonclicked() {
        // Sent before any check, so the server receives the details whichever pop-up or submit
        // follows.
        listener.sendUpdateToServer(this, dealMakingDetailsVo);

        // Only custom and post-deal payouts are validated; chip count skips straight to the later
        // branches.
        if ((dealMakingDetailsVo.getPayoutType() == 1 || dealMakingDetailsVo.getPayoutType() == 3)
                && !DealMakingConvertUtils.customPayoutValidation(dealMakingDetailsVo)) {

            showCustomPayoutErrorPopup();
        } else if (getPayouotInCents() > 0 || getPostDealPayouotInCents() >= 0) {
            // Reached with unassigned custom money or any post-deal state; the shown amount always
            // comes from the custom payouts, e.g. 10000 total minus 9000 assigned gives 1000 cents
            // formatted.
            showPostDealPayoutPopup(DealMakingConvertUtils.getCentToDollarValue(getRemainingCustomPayoutAmount(),  dealMakingDetailsVo.getNumberFormatter()));

        }
        /* To submit custom payout scenario - all amount custom amount will be assigned*/
        else if (getPayouotInCents() == 0 && dealMakingDetailsVo.getPayoutType() == 1) {
            // Reached only for a custom deal with exactly 0 cents unassigned; this view is passed
            // as the dismiss target.
            listener.onDMActionSubmitDealClick(this, dealMakingDetailsVo, iDismissPostDealLayout);

            // Post-deal payouts that sum above zero are cleared after a direct custom submit.
            if (getPostDealPayouotInfo() > 0) {
                listener.onSubmitButtonClickRemovePostDealData(this);
            }
        } else {
            // Covers the chip-count type and any remaining combination.
            submitChipCountPopup(dealMakingDetailsVo);
        }
    }

    private void exitDealPopUp() {
        // The exit pop-up gets an empty title and only a confirmation message.
        listener.exitDealPopup(listener, "", ResourcesManager.getString(RR_basepokerapp.string.dm_are_you_sure_you_want_to_exit_msg));
    }


    /**
     * Sums the chip-count payouts into one total; a null or empty list leaves the total at 0.
     */
    private void submitChipCountPopup(DealMakingDetailsVo dealMakingDetailsVo) {

        long chipCountTotal = 0;
        List<DealMakingPayoutVo> payoutVosList = retrieveDMChipCountObject();
        if (payoutVosList != null && payoutVosList.size() > 0) {
            for (DealMakingPayoutVo payoutVo : payoutVosList) {
                chipCountTotal += payoutVo.getPayoutInCents();
            }
        }
        /* chipCountTotal  chip count payoutInCent   equalSplitValue  equal split payout in cent 0 */
        String chipCountTotalStr = String.valueOf(DealMakingConvertUtils.getCentToDollarValue(chipCountTotal, dealMakingDetailsVo.getNumberFormatter()));
        // The equal-split amount is always formatted from zero cents.
        String equalSplitValue = String.valueOf(DealMakingConvertUtils.getCentToDollarValue(0L, dealMakingDetailsVo.getNumberFormatter()));
        String chipCountText = ResourcesManager.getString(RR_basepokerapp.string.dm_chip_count);
        // The template receives, in order, the deal type label, the chip-count total and the
        // equal-split amount.
        String popupMessage = String.format(ResourcesManager.getString(RR_basepokerapp.string.dm_you_have_choosen_deal_type), chipCountText,
                chipCountTotalStr, equalSplitValue);

        listener.submitChipCountPopup(listener, chipCountText, popupMessage);
    }

    private List<DealMakingPayoutVo> retrieveDMChipCountObject() {
        return dealMakingDetailsVo.getChipCountPayouts();
    }

    /**
     * Uses the same >= 0 rule as submitButtonEnableDisable but changes only the enabled flag, not
     * the styling.
     */
    private void enableDisableView() {
        if (getPayouotInCents() >= 0) {
            dm_submit_btn_Ll.setEnabled(true);
        } else {
            dm_submit_btn_Ll.setEnabled(false);
        }
        updateSubmitCancelView();
    }

    /**
     * During onboarding both buttons are disabled; otherwise only a chip leader gets them
     * re-enabled, and other player types keep their earlier state.
     */
    private void updateSubmitCancelViewOnBoardingNotify() {
        if (dealMakingDetailsVo != null) {
            if (dealMakingDetailsVo.isOnBoardingClicked()) {
                dm_cancel_btn_Ll.setEnabled(false);
                dm_submit_btn_Ll.setEnabled(false);
            } else {
                if (dealMakingDetailsVo.getPlayerType() == DealMakingDetailsVo.PlayerType.PLAYER_CHIP_LEADER) {
                    dm_cancel_btn_Ll.setEnabled(true);
                    submitButtonEnableDisable(getPayouotInCents() >= 0);
                }
            }
        }
    }

    /**
     * A non-empty custom deal edit value hides and unregisters the whole panel; null or empty
     * leaves it as it is.
     */
    private void updateSubmitCancelView() {

        if (dealMakingDetailsVo.getCustomDealEditValue() != null && dealMakingDetailsVo.getCustomDealEditValue().length() > 0) {
            dismiss();
        }
    }

}
