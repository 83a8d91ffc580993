/*
 * Shows the exit, reject and accept deal buttons and forwards their clicks to a Listener. Exit and
 * reject ask the listener to show a confirmation popup with a fixed body message, while accept
 * notifies the listener at once and hides the accept and reject buttons. The view follows a
 * DealMakingDetailsVo: makeVisible registers for its updates and dismiss unregisters. Each refresh
 * enables the three buttons only when no dialog or info view is active and onboarding is not open.
 * The listener and the Vo must be supplied before clicks or makeVisible.
 */
package com.zenrino.poker.table.ui.view.dmplate;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealMakingDetailsVo;
import com.zenrino.poker.mtct.pg.dealmaking.vo.IDealMakingDetailsListener;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMAcceptRejectExitView;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.impl.DialogPresenter;
import com.zenrino.ui.view.AutoResizeTextView;

public class DMAcceptRejectDealView extends PercentRelativeLayout implements View.OnClickListener, IDMAcceptRejectExitView, IDealMakingDetailsListener {
    private DealMakingDetailsVo dealMakingDetailsVo;
    private LinearLayout exitDeal_btn, rejectDeal_btn, acceptDeal_btn;
    private AutoResizeTextView dm_exit_tv, dm_reject_tv, dm_accept_tv;
    private DialogPresenter presenter;
    private String popUpBodyMsg = "";
    private Listener listener;

    public DMAcceptRejectDealView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        exitDeal_btn = findViewById(R.id.dm_exitDeal_btn_Ll);
        exitDeal_btn.setOnClickListener(this);
        rejectDeal_btn = findViewById(R.id.dm_rejectDeal_btn_Ll);
        rejectDeal_btn.setOnClickListener(this);
        acceptDeal_btn = findViewById(R.id.dm_acceptDeal_btn_Ll);
        acceptDeal_btn.setOnClickListener(this);
        dm_exit_tv = findViewById(R.id.dm_exit_tv);
        dm_reject_tv = findViewById(R.id.dm_reject_tv);
        dm_accept_tv = findViewById(R.id.dm_accept_tv);
        dm_exit_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_exit_deal));
        dm_reject_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_reject_deal));
        dm_accept_tv.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_accept_deal));

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dm_exitDeal_btn_Ll) {
            popUpBodyMsg = ResourcesManager.getString(RR_basepokerapp.string.dm_are_you_sure_you_want_to_exit_msg);
            showDealExitPopup(popUpBodyMsg);

        } else if (view.getId() == R.id.dm_rejectDeal_btn_Ll) {
            popUpBodyMsg = ResourcesManager.getString(RR_basepokerapp.string.dm_are_you_sure_exit);
            showDealRejectPopup(popUpBodyMsg);

        } else if (view.getId() == R.id.dm_acceptDeal_btn_Ll) {
            // Accept and reject are hidden right after accepting;
            // setAcceptRejectButtonEnabled(true) is the way to show them again.
            listener.onAcceptButtonClick(this);
            disbaleAcceptRejectUI(false);
        }
    }


    /**
     * Despite its name, the flag switches visibility, not enabled state: true shows both buttons
     * and false makes them INVISIBLE while keeping their space.
     */
    private void disbaleAcceptRejectUI(boolean visiblity) {
        if (rejectDeal_btn != null && acceptDeal_btn != null) {
            if (visiblity) {
                rejectDeal_btn.setVisibility(VISIBLE);
                acceptDeal_btn.setVisibility(VISIBLE);
            } else {
                rejectDeal_btn.setVisibility(INVISIBLE);
                acceptDeal_btn.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void makeVisible() {
        setVisibility(VISIBLE);
        if (dealMakingDetailsVo != null) {
            dealMakingDetailsVo.register(this);
        }
        enableDisableView();
    }

    @Override
    public void dismiss() {
        // Clears presenter after dismissing so a repeated dismiss skips it.
        if (presenter != null) {
            presenter.dismiss();
            presenter = null;
        }
        setVisibility(GONE);
        if (dealMakingDetailsVo != null) {
            // Unregistering stops update calls while the view is hidden.
            dealMakingDetailsVo.unregister(this);
        }

    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setAcceptRejectButtonEnabled(boolean buttonEnabled) {
        disbaleAcceptRejectUI(buttonEnabled);
    }

    @Override
    public void dealMakindDetailsData(DealMakingDetailsVo dealMakingDetailsVo) {
        this.dealMakingDetailsVo = dealMakingDetailsVo;
    }

    @Override
    public void update(DealMakingDetailsVo dealMakingDetailsVo) {
        this.dealMakingDetailsVo = dealMakingDetailsVo;
        enableDisableView();
    }

    private void showDealExitPopup(String BodyMsg) {
        listener.showDealExitPopup(listener, "", BodyMsg);
    }

    private void showDealRejectPopup(String BodyMsg) {
        listener.showDealRejectPopup(listener, "", BodyMsg);
    }

    private void enableDisableView() {
        boolean flag = false;
        // All three conditions must hold. For example, a Vo whose isOnBoardingClicked is true
        // disables every button until the onboarding overlay clears that flag and notifies its
        // observers.
        if (dealMakingDetailsVo.getDialogType() == DealMakingDetailsVo.DialogType.none &&
                dealMakingDetailsVo.getInfoViews() == DealMakingDetailsVo.InfoViews.none &&
                !dealMakingDetailsVo.isOnBoardingClicked()) {
            flag = true;
        }
        exitDeal_btn.setEnabled(flag);
        rejectDeal_btn.setEnabled(flag);
        acceptDeal_btn.setEnabled(flag);
    }
}
