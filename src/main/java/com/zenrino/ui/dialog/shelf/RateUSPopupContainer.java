/*
 * View side of the rate-us dialog. It binds four text views and fills them in `setup`. It turns
 * the two button clicks, a cancel and a back press into a single listener call with a true or
 * false result. The listener is stored only if the presenter implements it, and while it is null
 * every one of these inputs is ignored.
 */
package com.zenrino.ui.dialog.shelf;

import android.content.DialogInterface;
import android.view.View;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.ui.dialog.AppDialogContainer;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.ui.view.AutoResizeTextView;

@DialogIdTag(RateUSPopupPresenter.DIALOG_ID)
public class RateUSPopupContainer
	extends AppDialogContainer
	implements IRateUsPopupContainer, View.OnClickListener{

	private Listener listener;

	private AutoResizeTextView rate_us_popup_title;
	private AutoResizeTextView rate_us_popup_title_body;
	private AutoResizeTextView rate_us_popup_yes;
	private AutoResizeTextView rate_us_popup_no;

	@Override
	protected void onPresenterAttached() {
		final IDialogPresenter presenter = getPresenter();
		// A presenter that does not implement `Listener` is tolerated; it simply receives no
		// results.
		if (presenter instanceof Listener){
			listener = (Listener)presenter;
		}
	}

	@Override
	protected void onViewDestroyed() {
		// After this, `setup` must not be called until the views are bound again.
		rate_us_popup_title = null;
		rate_us_popup_title_body = null;
		rate_us_popup_no = null;
		rate_us_popup_yes = null;
	}

	@Override
	public void setup(String title, String body, String yesBtnTitle, String noBtnTitle) {
		rate_us_popup_title.setText(title);
		rate_us_popup_title_body.setText(body);
		rate_us_popup_yes.setText(yesBtnTitle);
		rate_us_popup_no.setText(noBtnTitle);
	}

	@Override
	protected void onAttachedToView(View rootView) {
		rate_us_popup_title = (AutoResizeTextView)rootView.findViewById(R.id.rate_us_popup_title);
		rate_us_popup_title_body = (AutoResizeTextView)rootView.findViewById(R.id.rate_us_popup_title_body);

		rate_us_popup_no = (AutoResizeTextView)rootView.findViewById(R.id.rate_us_popup_no);
		rate_us_popup_no.setOnClickListener(this);
		rate_us_popup_yes = (AutoResizeTextView)rootView.findViewById(R.id.rate_us_popup_yes);
		rate_us_popup_yes.setOnClickListener(this);
		// The presenter is told last, after all four views are bound and the buttons are wired, so
		// it can fill them in right away.
		getPresenter().onAttachedToView(this);
	}

	@Override
	public void onClick(View view) {
		if (listener == null){
			return;
		}
		// Only the no button is compared; any other clicked view, meaning the yes button, gives
		// true.
		if (view == rate_us_popup_no){
			listener.onRateUsPopupPopupResult(this, false);
		}else{
			listener.onRateUsPopupPopupResult(this, true);
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// With no listener, `super.onCancel` is skipped as well.
		if (listener == null) {
			return;
		}
		super.onCancel(dialog);
		listener.onRateUsPopupPopupResult(this,false);
	}

	@Override
	protected void onBackButtonPressed() {
		if (listener == null) {
			return;
		}
		listener.onRateUsPopupPopupResult(this,false);
	}
}
