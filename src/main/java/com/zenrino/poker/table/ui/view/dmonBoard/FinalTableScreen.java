/*
 * A deal-making information panel for the final table. After inflation it fills a title and two
 * body texts from ResourcesManager and listens on its close button. Registering the icon-animation
 * callback triggers `resetIconAnim(true, false)` at once. Closing hides the panel, persists the
 * flag that the final table screen has been displayed, and then calls `resetIconAnim(false,
 * false)`.
 */
package com.zenrino.poker.table.ui.view.dmonBoard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.context.settings.vo.user.DealMakingSettings;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.bigtable.IDMResetIconAnim;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

public class FinalTableScreen extends RelativeLayout implements View.OnClickListener {
	
	private TextView finalTable_body,finalTable_body1, finalTable_title;
	private IDMResetIconAnim idmResetIconAnim;
	private FrameLayout finalTable_close_btn_Fl;
	/**
	 * Kept from the constructor but not read anywhere in this class.
	 */
	private Context context;

	public FinalTableScreen(Context context, AttributeSet attrs) {
		
		super(context, attrs);
		this.context = context;
	}
	
	/**
	 * Inflated children are needed before init can find and fill them.
	 */
	@Override protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}

    private void init() {
        finalTable_close_btn_Fl = (FrameLayout) findViewById(R.id.dmFinal_close_btn_Fl);
        finalTable_close_btn_Fl.setOnClickListener(this);

        finalTable_title = (TextView) findViewById(R.id.dmFinal_title);
        finalTable_title.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_deal_making));

        finalTable_body = (TextView) findViewById(R.id.finalTable_body);
        finalTable_body.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_finaltablemsg));
        
        finalTable_body1 = (TextView) findViewById(R.id.finalTable_body1);
        finalTable_body1.setText(ResourcesManager.getString(RR_basepokerapp.string.dm_onboarding_finaltablesubmsg));
    }

    @Override
    public void onClick(View view) {
        // Order matters: the panel hides first, the flag is saved second, and the callback runs
        // last. The callback must have been set through getIDMResetIconAnimInstance before this
        // click, or the call dereferences null.
        if(view.getId() == R.id.dmFinal_close_btn_Fl){
            this.setVisibility(View.GONE);
            getDisplayOnBoardScreen();
            idmResetIconAnim.resetIconAnim(false, false);
        }
    }
    
    /**
     * Stores the callback and immediately reports the panel's shown state with
     * `resetIconAnim(true, false)`.
     */
    public void getIDMResetIconAnimInstance( IDMResetIconAnim idmsAnim) {
        this.idmResetIconAnim = idmsAnim;
        idmResetIconAnim.resetIconAnim(true, false);
    }

    /**
     * Falls back to a fresh all-false settings object when none are stored, so the caller can
     * always set a flag and save it.
     */
    private DealMakingSettings getDealMakingSettings(){
        DealMakingSettings dealMakingSettings = BaseApplicationController.instance().appContext().appSettings().dealMakingSettings();
        if (dealMakingSettings == null) {
            dealMakingSettings = new DealMakingSettings(false, false, false);
        }
        return dealMakingSettings;
    }

    // Marks the final table screen as shown in the persisted deal making settings
    private void getDisplayOnBoardScreen() {
        DealMakingSettings dealMakingSettings = getDealMakingSettings();
        dealMakingSettings.setDisplayFinalTableScreen(true);

        // Writes the whole settings object back, so the other deal-making flags are kept as read
        // or as defaulted.
        BaseApplicationController.instance().appContext().appSettings().replaceDealMakingSettings(dealMakingSettings);
    }
}
