/*
 * Runs the forced-landscape table screen. containerOnCreate inflates the layout, looks up the big
 * table, mini-table strip, HUD overlay and background views, and builds a nested provider that
 * inflates poker action panels from ViewStubs only when they are first requested. getHolders hands
 * the caller the table container holders; in multi-table mode it also wires swipe gestures and a
 * radiator button that slide the mini-table strip in and out beside the big table. showDialog and
 * dismissDialog also show and hide a full-table overlay behind dialogs. containerOnCreate must run
 * first, since every other method uses the views it finds.
 */
package com.zenrino.poker.table.ui.container;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.state.ActivityOrientationTag;
import com.zenrino.poker.cashgame.manager.CashGameTableEntry;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.mtct.pg.dealmaking.vo.DealPlayerDataVo;
import com.zenrino.poker.table.ui.bigtable.BigSingleTableViewContainerHolder;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.IPokerActionTableViewProvider;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.PokerActionTableHolder;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.auto_options.IPokerActionAutoOptionsPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.blinds.IPokerActionPostBlindPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsliderpanel.IDMPokerActionDMSliderpanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMAcceptRejectExitView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMActionSubmitCustomSummaryView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMCustomDealPopUp;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMCustomPayoutView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPokerActionSubmitCancelButtonPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPostDealCustomPayoutView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPostDealPayoutView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.dmsubmitcancel.IDMPostDealSummaryView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.iamback.IPokerActionIamBackPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.infoontable.IPokerActionInfoOnTableView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.infoontable.IPokerTableActionAreaInfoPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.muckshow.IPokerActionMuckShowButtonPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.muckshow.IPokerActionShowDontShowButtonPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.tableinfo.IPokerTableInfoPanelView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.toaster.IPokerActionToasterView;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.turn.IPokerActionTurnOptionPanelView;
import com.zenrino.poker.table.ui.minitable.MiniTableListeners;
import com.zenrino.poker.table.ui.minitable.MiniTableViewContainerHolder;
import com.zenrino.poker.table.ui.radiator.RadiatorTableContainerHolder;
import com.zenrino.poker.table.ui.radiator.RadiatorTableView;
import com.zenrino.poker.table.ui.state.ITableActivityContainer;
import com.zenrino.poker.table.ui.state.ITableActivityState;
import com.zenrino.poker.table.ui.tableholder.ITableContainerHolder;
import com.zenrino.poker.table.ui.tableholder.TableContainerHolderManager;
import com.zenrino.poker.table.ui.view.StatusViewContainerHolder;
import com.zenrino.poker.table.ui.view.dmPostdealpayout.DMPostDealPayoutView;
import com.zenrino.ui.container.AppActivityContainer;
import com.zenrino.ui.dialog.AppDialogContainer;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.inapppush.impl.InAppNotificationShowOnTop;
import com.zenrino.ui.state.PokerActivityState;
import com.zenrino.ui.utils.SimpleSwipeListener;
import com.zenrino.ui.view.IDealSummaryClickListener;
import com.zenrino.ui.view.RelativeLayoutInterceptTouch;
import com.zenrino.ui.view.TintImageView;

/**
 * Implements the radiator, swipe-to-hold and click listener interfaces, so radiator clicks,
 * mini-table swipes and the back-to-lobby button all call back into this one instance.
 */
@ActivityIdTag("TableActivityId")
@ActivityOrientationTag(ActivityOrientationTag.O.ForcedLandscape)
@InAppNotificationShowOnTop
public class  TableActivityContainer extends AppActivityContainer implements ITableActivityContainer, View.OnClickListener, RadiatorTableContainerHolder.Listener, MiniTableListeners.SwipeToHold,IDealSummaryClickListener {
    MiniTableViewContainerHolder miniTablePlaceHolder;
    BigSingleTableViewContainerHolder bigTablePlaceHolder;
    PokerActionTableHolder pokerGameActionHolder;
    RelativeLayoutInterceptTouch hudTableOverlay;
    View hudTableOverlaySizer;
    ImageButton backToLobbyBtn;
    RadiatorTableContainerHolder radiatorTableHolder;
    StatusViewContainerHolder statusHolder;
    TintImageView floorBackground;
    /**
     * Supplied through tableContainerHolderManager(...) after creation and may still be null,
     * which blackBackgroundEnabled treats the same as a cash-game table.
     */
    TableContainerHolderManager tableContainerHolderManager;
    private RelativeLayout fullTableOverlay;
    /**
     * State callback set through setListener. onClick and the provider's getActivityState read it,
     * so it must be set before the back button can be pressed.
     */
    protected ITableActivityState listener;
    /**
     * Created in containerOnCreate and shared with pokerGameActionHolder, which pulls its panels
     * through it.
     */
    private PokerActionHolderViewProvider provider;
    /**
     * Whether the mini-table strip is slid in. It starts false, matching the INVISIBLE strip in
     * multi-table mode, and showMiniTables uses it to skip repeated requests.
     */
    boolean miniTablesVisible;
    RelativeLayout bigTableContainer;


    @Override
    public void showDialog(IDialogPresenter dialog) {
        // The base container shows the dialog first. bringToFront then moves the overlay above its
        // sibling views so that it covers the table layout.
        super.showDialog(dialog);
        if(blackBackgroundEnabled()){
            fullTableOverlay.bringToFront();
            fullTableOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only when the active entry is absent or a CashGameTableEntry, and the app config
     * reports both the dot-com brand and railing enabled. A missing manager counts the same as
     * having no active entry.
     */
    private boolean blackBackgroundEnabled() {
        return
            (tableContainerHolderManager==null || tableContainerHolderManager.getActiveGameTableEntry()==null || tableContainerHolderManager.getActiveGameTableEntry() instanceof CashGameTableEntry) &&
            BaseApplicationController.instance().appContext().appConfig().isDotComBrand() &&
            BaseApplicationController.instance().appContext().appConfig().isRailingEnabled();
    }

    @Override
    public void dismissDialog() {
        // The fragment is looked up by tag before super.dismissDialog() runs, so the overlay is
        // hidden only when a dialog is still attached at that point. If none is found, the
        // overlay's visibility is left unchanged.
        AppDialogContainer dialog = (AppDialogContainer) getFragmentManager().findFragmentByTag("FragmentDialogTag");
        if(dialog!=null) {
            fullTableOverlay.setVisibility(View.GONE);
        }
        super.dismissDialog();
    }



    @Override
    protected void containerOnCreate(Bundle savedInstanceState) {
        super.containerOnCreate(savedInstanceState);
        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.table_activity);
        bigTablePlaceHolder = (BigSingleTableViewContainerHolder) findViewById(R.id.table_table_placeholder);
        miniTablePlaceHolder = (MiniTableViewContainerHolder) findViewById(R.id.table_minitables_holder);
        // The provider is built before the holder because PokerActionTableHolder takes it in its
        // constructor. The provider's manager arrives later through
        // tableContainerHolderManager(...).
        provider = new PokerActionHolderViewProvider();
        pokerGameActionHolder = new PokerActionTableHolder(provider);
        bigTableContainer = (RelativeLayout) findViewById(R.id.table_big_table_container);
        // The status holder is looked up inside bigTableContainer rather than from the activity
        // root.
        statusHolder = (StatusViewContainerHolder) bigTableContainer.findViewById(R.id.table_action_bar);
        hudTableOverlay = (RelativeLayoutInterceptTouch) findViewById(R.id.table_table_hud_overlay_container);
        hudTableOverlaySizer = findViewById(R.id.table_hud_sizer);
        backToLobbyBtn = (ImageButton) findViewById(R.id.table_hud_back_to_lobby_btn);
        // onClick compares the clicked view against this button, so only this button leads to
        // onBackToLobby.
        backToLobbyBtn.setOnClickListener(this);
        floorBackground = (TintImageView) findViewById(R.id.table_floor_background);
        fullTableOverlay = (RelativeLayout)findViewById(R.id.table_overlay);


    }

    @Override
    public void setListener(ITableActivityState listener) {
        this.listener = listener;
    }


    @Override
    public void setBackgroundColor(int color, boolean animate) {
        floorBackground.setTintColor(color, animate);
    }

    
    @Override
    public void hideBackToLobby() {
        // The overlay and button are toggled together, so hiding the button also removes the
        // overlay that enableSwipesOnHud attaches swipe listeners to.
        hudTableOverlay.setVisibility(View.GONE);
        backToLobbyBtn.setVisibility(View.GONE);
    }
    
    @Override
    public void showBackToLobby() {
        hudTableOverlay.setVisibility(View.VISIBLE);
        backToLobbyBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void tableContainerHolderManager(TableContainerHolderManager tableContainerHolderManager) {
        this.tableContainerHolderManager = tableContainerHolderManager;
        // Forwarded to the provider so that action panels can reach the same manager through
        // getTableContainerHolderManager().
        provider.setTableContainerHolderManager(tableContainerHolderManager);
    }


    public BigSingleTableViewContainerHolder getBigSingleTableViewContainerHolder() {
        return bigTablePlaceHolder;
    }

    /**
     * One GestureDetectorCompat serves both the overlay's own touch listener and its intercept
     * listener, so a swipe is seen whether it starts on the overlay or on one of its children. A
     * left swipe hides the mini tables and a right swipe shows them.
     */
    protected void enableSwipesOnHud() {

        final GestureDetectorCompat detector = new GestureDetectorCompat(this, new SimpleSwipeListener() {
            @Override
            public void onSwipeLeft() {
                showMiniTables(false);
            }

            @Override
            public void onSwipeRight() {
                showMiniTables(true);
            }
        });
        View.OnTouchListener nativeListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning the detector's result means the overlay consumes only the events the
                // detector reports as handled.
                return detector.onTouchEvent(event);
            }
        };
        hudTableOverlay.setOnTouchListener(nativeListener);

        RelativeLayoutInterceptTouch.InterceptTouchListener interceptListener = new RelativeLayoutInterceptTouch.InterceptTouchListener() {
            @Override
            public boolean onInterceptTouch(RelativeLayout view, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        };
        hudTableOverlay.setInterceptTouchListener(interceptListener);

    }


    @Override
    public void onRadiatorClick(RadiatorTableContainerHolder.IRadiatorView view) {
        // Each radiator click flips the current state.
        showMiniTables(!miniTablesVisible);
    }

    /**
     * Slides the mini-table strip and the big table container together over 300 ms. For example,
     * with a strip width of 200, showing places the strip at translation -200 and animates it to x
     * 0 while the big table goes from translation 0 to x 200. Hiding runs the reverse: the strip
     * goes from 0 to -200 and the big table from 200 to 0.
     */
    private void showMiniTables(boolean shown) {
        // Returning early keeps a repeated swipe or call from restarting a slide that is already
        // heading to the requested state.
        if(miniTablesVisible == shown) {
            return;
        }
        miniTablesVisible = shown;

        // The width is read from the laid-out strip. Multi-table mode keeps the strip INVISIBLE
        // rather than GONE, so it keeps its layout size to slide by.
        int width = miniTablePlaceHolder.getWidth();

        int startXmini = shown?-width:0;
        int endXmini = shown?0:-width;

        // The strip is made visible before a slide-in so the slide can be seen. Setting the start
        // translation explicitly makes each slide begin from its edge position even after an
        // interrupted slide.
        miniTablePlaceHolder.setVisibility(View.VISIBLE);
        miniTablePlaceHolder.clearAnimation();
        miniTablePlaceHolder.setTranslationX(startXmini);
        Animator.AnimatorListener listener = null;
        ViewPropertyAnimator animatorMini = miniTablePlaceHolder.animate().x(endXmini).setDuration(300);
        // Only a slide-out hides the strip when it ends. A slide-in sets the listener to null
        // because the view's ViewPropertyAnimator keeps its listener between animations, and a
        // leftover hide listener would otherwise hide the strip right after it slides in.
        if(!shown) {
            listener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    miniTablePlaceHolder.setVisibility(View.INVISIBLE);
                    miniTablePlaceHolder.clearAnimation();
                }
            };
            animatorMini.setListener(listener);
        } else {
            animatorMini.setListener(null);
        }
        animatorMini.start();

        // While the strip is shown, the big table shifts right by the strip width, so the two sit
        // side by side.
        int startXbig = shown?0:width;
        int endXBig = shown?width:0;

        bigTableContainer.clearAnimation();
        bigTableContainer.setTranslationX(startXbig);
        // This animation has no end listener, so the big table container is only moved and never
        // hidden.
        bigTableContainer.animate().x(endXBig).setDuration(300).start();

    }


    @Override
    public void onClick(View v) {
        if(v == backToLobbyBtn) {
            // Dereferences listener, so setListener must have been called before this click.
            listener.onBackToLobby(this);
        }

    }

    @Override
    public void onSwipeToHide() {
        // Swiping on the strip always hides it and never toggles.
        showMiniTables(false);
    }

    /**
     * Both modes return the big table, the mini-table strip, the action holder and the status
     * holder. Multi-table mode adds the radiator holder and also wires swipes, the radiator button
     * and the HUD sizer. Each multi-table call creates a new RadiatorTableContainerHolder and
     * registers the listeners again.
     */
    @Override
    public ITableContainerHolder[] getHolders(boolean singleTableMode) {

        if(singleTableMode) {
            // In single-table mode only the strip's info tab is hidden. The strip gets no swipes
            // and no radiator.
            miniTablePlaceHolder.setInfoTabVisible(false);
            return new ITableContainerHolder[]{bigTablePlaceHolder, miniTablePlaceHolder, pokerGameActionHolder, statusHolder};
        } else {
            enableSwipesOnHud();
            // Passing this registers onSwipeToHide as the strip's swipe callback.
            miniTablePlaceHolder.enableSwipes(this);


            // INVISIBLE keeps the strip measured, which gives showMiniTables a width to slide by,
            // and it matches miniTablesVisible starting as false.
            miniTablePlaceHolder.setVisibility(View.INVISIBLE);
            RadiatorTableView radiatorButton = (RadiatorTableView) findViewById(R.id.table_table_radiator_button);
            radiatorTableHolder = new RadiatorTableContainerHolder(radiatorButton);


            // The radiator button is made visible only in this branch and routes its clicks to
            // onRadiatorClick through setListener(this).
            radiatorButton.setVisibility(View.VISIBLE);
            hudTableOverlaySizer.setVisibility(View.VISIBLE);
            radiatorButton.setListener(this);
            findViewById(R.id.table_minitables_container_spacer).setVisibility(View.GONE); 
            
            return new ITableContainerHolder[]{bigTablePlaceHolder, miniTablePlaceHolder, pokerGameActionHolder, radiatorTableHolder, statusHolder};
        }

    }

	@Override
	public void SubmitButtonClick(View v) {
	}

	@Override
	public void cancelButtonClick(View v) {
	}

	public void showPopUp() {
	}

	public void attachToData(DealPlayerDataVo ldpd) {
	}



    /**
     * Supplies each action panel view to PokerActionTableHolder, inflating the panel's ViewStub on
     * first request and caching the result in a field. The cache is required because a ViewStub
     * can be inflated only once and is removed from the hierarchy afterwards, so a second lookup
     * by the stub id would not find it. Each getter casts the inflated root to the panel
     * interface, so each stub's layout root must implement that interface.
     */
    private class PokerActionHolderViewProvider implements IPokerActionTableViewProvider {
        IPokerActionTurnOptionPanelView turnOptionView;
        private TableContainerHolderManager tableContainerHolderManager;
        IPokerActionToasterView tableToasterView;
        IPokerActionIamBackPanelView iamBackPanelView;
        IPokerActionMuckShowButtonPanelView muckShowButtonPanelView;
        IPokerActionShowDontShowButtonPanelView ShowDontShowButtonPanelView;
        IPokerActionPostBlindPanelView postBlindPanelView;
        IPokerActionAutoOptionsPanelView autoOptionsPanelView;
        IPokerTableInfoPanelView tableInfoPanelView;
        IPokerActionInfoOnTableView infoOnTableView;
        IPokerTableActionAreaInfoPanelView actionAreaInfoView;
        IDMPokerActionDMSliderpanelView pokerActionDMSliderpanelView;
        IDMCustomPayoutView pokerActionDMCustomPanelView;
        IDMPostDealPayoutView postDealPositionBoxView;
        IDMPostDealCustomPayoutView postDealCustomView;
        IDMPokerActionSubmitCancelButtonPanelView submitCancelButtonPanelVIew;
        IDMAcceptRejectExitView acceptRejectExitView;
        IDMPostDealSummaryView postDealSummaryView;
        IDMCustomDealPopUp waitingForOtherPlayersView;
        IDMActionSubmitCustomSummaryView actionSubmitCustomSummaryView;
        
        @Override
        public TableContainerHolderManager getTableContainerHolderManager() {
            // Null until tableContainerHolderManager(...) has been called on the enclosing
            // container.
            return tableContainerHolderManager;
        }

        public void setTableContainerHolderManager(TableContainerHolderManager tableContainerHolderManager) {
            this.tableContainerHolderManager = tableContainerHolderManager;
        }

        @Override
        public PokerActivityState getActivityState() {
            // Casts the enclosing container's state listener. It returns null before setListener
            // runs and throws ClassCastException if the listener is not a PokerActivityState.
            return (PokerActivityState) listener;
        }

        @Override
        public IPokerActionTurnOptionPanelView getTurnActionView() {
            if (turnOptionView == null) {
                // The first call inflates the stub. Later calls return the cached panel without
                // looking up the stub again.
                turnOptionView = (IPokerActionTurnOptionPanelView) ((ViewStub)findViewById(R.id.stub_table_bet_action_panel)).inflate();
            }

            return turnOptionView;
        }

       

		@Override
        public IPokerActionIamBackPanelView getIamBackPanelView() {
            if (iamBackPanelView == null) {
                iamBackPanelView = (IPokerActionIamBackPanelView) ((ViewStub)findViewById(R.id.stub_table_iamback_panel)).inflate();
            }
            return iamBackPanelView;
        }

        @Override
        public IPokerActionMuckShowButtonPanelView getMuckShowPanelView() {
            if (muckShowButtonPanelView == null) {
                muckShowButtonPanelView = (IPokerActionMuckShowButtonPanelView) ((ViewStub)findViewById(R.id.stub_table_muckshow_panel)).inflate();
            }
            return muckShowButtonPanelView;
        }

        @Override
        public IPokerActionShowDontShowButtonPanelView getShowDontShowPanelView() {
            if (ShowDontShowButtonPanelView == null) {
                ShowDontShowButtonPanelView = (IPokerActionShowDontShowButtonPanelView) ((ViewStub)findViewById(R.id.stub_table_show_dont_show_panel)).inflate();
            }
            return ShowDontShowButtonPanelView;
        }
        @Override
        public IDMPokerActionSubmitCancelButtonPanelView getDMSubmitCancelPanelView() {
            if (submitCancelButtonPanelVIew == null) {
            	submitCancelButtonPanelVIew = (IDMPokerActionSubmitCancelButtonPanelView) ((ViewStub)findViewById(R.id.dm_table_submit_cancel_buttons_id)).inflate();
            }
            return submitCancelButtonPanelVIew;
        }
        @Override
        public IDMAcceptRejectExitView getDMAcceptRejectExitView() {
            if (acceptRejectExitView == null) {
            	acceptRejectExitView = (IDMAcceptRejectExitView) ((ViewStub)findViewById(R.id.dm_accept_reject_exit_buttons_id)).inflate();
            }
            return acceptRejectExitView;
        }
       
        @Override
        public IDMPokerActionDMSliderpanelView getDMSliderPanelView() {
            if(pokerActionDMSliderpanelView == null) {
                pokerActionDMSliderpanelView = (IDMPokerActionDMSliderpanelView) ((ViewStub)findViewById(R.id.deal_making_slider_panel_id)).inflate();
            }
            return pokerActionDMSliderpanelView;
        }
        
        @Override
        public IDMCustomPayoutView getDMCustomPanelView() {
            if(pokerActionDMCustomPanelView == null) {
            	pokerActionDMCustomPanelView = (IDMCustomPayoutView) ((ViewStub)findViewById(R.id.deal_making_custom_amount_handling_id)).inflate();
            }
            return pokerActionDMCustomPanelView;
        }
        
        @Override
        public IDMPostDealPayoutView getDMPostDealPanelView() {
            if(postDealPositionBoxView == null) {
            	// Unlike the other getters, this one casts to the concrete DMPostDealPayoutView,
            	// which is then held in the interface-typed field.
            	postDealPositionBoxView = (DMPostDealPayoutView) ((ViewStub)findViewById(R.id.deal_making_postdeal_positionbox_handling_id)).inflate();
            }
            return postDealPositionBoxView;
        }
        
        @Override
        public IDMPostDealSummaryView getDMPostDealSummaryView() {
            if(postDealSummaryView == null) {
            	postDealSummaryView = (IDMPostDealSummaryView) ((ViewStub)findViewById(R.id.deal_making_postdeal_summary_view_id)).inflate();
            }
            return postDealSummaryView;
        }
        
        @Override
        public IDMPostDealCustomPayoutView getDMPostDealCustomPanelView() {
            if(postDealCustomView == null) {
                postDealCustomView = (IDMPostDealCustomPayoutView) ((ViewStub)findViewById(R.id.deal_making_payout_handling_id)).inflate();
            }
            return postDealCustomView;
        }       
        
        @Override
        public IDMActionSubmitCustomSummaryView getDMActionSubmitCustomSummaryView() {
            if(actionSubmitCustomSummaryView == null) {
            	actionSubmitCustomSummaryView = (IDMActionSubmitCustomSummaryView) ((ViewStub)findViewById(R.id.deal_making_action_submit_summary_view_id)).inflate();
            }
            return actionSubmitCustomSummaryView;
        }
        
        @Override
        public IPokerActionPostBlindPanelView getPostBlindPanelView() {
            if (postBlindPanelView == null) {
                postBlindPanelView = (IPokerActionPostBlindPanelView) ((ViewStub)findViewById(R.id.stub_table_post_blind_panel)).inflate();
            }
            return postBlindPanelView;
        }
        
        @Override
        public IPokerActionAutoOptionsPanelView getAutoOptionsPanelView() {
            if (autoOptionsPanelView == null) {
            	autoOptionsPanelView = (IPokerActionAutoOptionsPanelView) ((ViewStub)findViewById(R.id.stub_table_auto_options_panel)).inflate();
            }
            return autoOptionsPanelView;
        }

        @Override
        public IPokerTableInfoPanelView getTableInfoPanelView() {
            if (tableInfoPanelView == null) {
                tableInfoPanelView = (IPokerTableInfoPanelView) ((ViewStub)findViewById(R.id.table_info_panel)).inflate();
            }
            return tableInfoPanelView;
        }

        @Override
        public IPokerActionToasterView getTableToasterView() {
            if (tableToasterView == null) {
                tableToasterView = (IPokerActionToasterView) ((ViewStub)findViewById(R.id.table_toaster)).inflate();
            }
            return tableToasterView;
        }

        @Override
        public IPokerActionInfoOnTableView getInfoOnTableView() {
            if (infoOnTableView == null) {
                infoOnTableView = (IPokerActionInfoOnTableView) ((ViewStub)findViewById(R.id.stub_table_info_on_table_view)).inflate();
            }
            return infoOnTableView;
        }

        @Override
        public IPokerTableActionAreaInfoPanelView getActionAreaInfoPanelView() {
            if (actionAreaInfoView == null) {
                actionAreaInfoView = (IPokerTableActionAreaInfoPanelView) ((ViewStub)findViewById(R.id.stub_table_action_area_info_panel)).inflate();
            }
            return actionAreaInfoView;
        }
        
    }



}
