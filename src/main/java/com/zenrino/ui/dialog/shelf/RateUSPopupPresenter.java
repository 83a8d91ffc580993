/*
 * Presenter for a two-button dialog with a title and body text. When the container attaches, the
 * presenter hands it the four texts. The first result the container reports goes to an external
 * `Listener`, and then the dialog is dismissed. `BuilderYesNoDialog` collects optional settings
 * and fills in defaults for any that are left unset.
 */
package com.zenrino.ui.dialog.shelf;

import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.ui.dialog.impl.DialogPresenter;

@DialogIdTag(RateUSPopupPresenter.DIALOG_ID)
public class RateUSPopupPresenter extends DialogPresenter implements IRateUsPopupContainer.Listener {

	final static String DIALOG_ID = "RateUSPopup";

	private final String title;
	private final String body;
	private final String yesBtnTitle;
	private final String noBtnTitle;
	/**
	 * This field is not final because it is cleared after the first result is delivered.
	 */
	private Listener listener;

	/**
	 * Callback for code outside the dialog; it receives this presenter and the chosen answer.
	 */
	public interface Listener {
		void onRateUsPopupPopupResult(RateUSPopupPresenter dialog, boolean result);
	}

	public RateUSPopupPresenter(int presenterReplaceFlag,
		int presenterPriority,
		String presenterId,
		String title,
		String body,
		String yesBtnTitle,
		String noBtnTitle, Listener listener) {
		super(presenterReplaceFlag, presenterPriority, presenterId);

		this.title = title;
		this.body = body;
		this.yesBtnTitle = yesBtnTitle;
		this.noBtnTitle = noBtnTitle;
		this.listener = listener;
	}

	/**
	 * The texts are pushed only once a container exists, so they are held in final fields until
	 * then.
	 */
	@Override
	protected void attachedToView() {
		((IRateUsPopupContainer)getContainer()).setup(title, body, yesBtnTitle, noBtnTitle);
	}

	@Override
	public void onRateUsPopupPopupResult(IRateUsPopupContainer dialog, boolean result) {
		// The result is forwarded before dismissing.
		onResult(result);
		dismiss();
	}

	/**
	 * The listener is taken and cleared before the call, so at most one result is delivered. For
	 * example, a back press after a click, or a result raised from inside the callback, finds null
	 * and is dropped.
	 */
	protected void onResult(boolean result) {
		Listener l = listener;
		listener = null;
		if (l != null){
			l.onRateUsPopupPopupResult(this, result);
		}
	}
	
	/**
	 * Sets no presenter id, replace flag or priority, so `build` gives null, 0 and 1000 for them.
	 */
	public static RateUSPopupPresenter yesNoDialog(String title, String body, String yesBtnTitle, String noBtnTitle,
												   Listener listener) {
		return builderYesNoDialog()
			.setTitle(title)
			.setBody(body)
			.setYesBtnTitle(yesBtnTitle)
			.setNoBtnTitle(noBtnTitle)
			.setListener(listener)
			.build();
	}

	public static BuilderYesNoDialog builderYesNoDialog(){
		return new BuilderYesNoDialog();
	}
	
	public static class BuilderYesNoDialog {
		private String title; 
		private String body; 
		private String yesBtnTitle; 
		private String noBtnTitle; 
		private Listener listener; 
		/**
		 * Boxed types are used so that null can mean "not set" and trigger the defaults in
		 * `build`.
		 */
		private Integer presenterReplaceFlag;
		private String presenterId;
		private Integer presenterPriority;
		
		private BuilderYesNoDialog() {
		}


		public BuilderYesNoDialog setTitle(String title) {
			this.title = title;
			return this;
		}

		public BuilderYesNoDialog setBody(String body) {
			this.body = body;
			return this;
		}

		public BuilderYesNoDialog setYesBtnTitle(String yesBtnTitle) {
			this.yesBtnTitle = yesBtnTitle;
			return this;
		}

		public BuilderYesNoDialog setNoBtnTitle(String noBtnTitle) {
			this.noBtnTitle = noBtnTitle;
			return this;
		}

		public BuilderYesNoDialog setPresenterId(String presenterId) {
			this.presenterId = presenterId;
			return this;
		}

		public BuilderYesNoDialog setPresenterReplaceFlag(Integer presenterReplaceFlag) {
			this.presenterReplaceFlag = presenterReplaceFlag;
			return this;
		}

		public BuilderYesNoDialog setPresenterPriority(Integer presenterPriority) {
			this.presenterPriority = presenterPriority;
			return this;
		}

		public BuilderYesNoDialog setListener(Listener listener) {
			this.listener = listener;
			return this;
		}

		public RateUSPopupPresenter build() {
			// The replace flag defaults to 0 and the priority to 1000. Null button titles fall
			// back to the `rate_us` and `not_now` strings. The title, body and presenter id pass
			// through unchanged, including null.
			return new RateUSPopupPresenter(presenterReplaceFlag != null ? presenterReplaceFlag : 0,
				presenterPriority != null ? presenterPriority : 1000,
				presenterId,
				title, 
				body,
				yesBtnTitle != null ? yesBtnTitle : ResourcesManager.getString(RR_basepokerapp.string.rate_us),
				noBtnTitle != null ? noBtnTitle : ResourcesManager.getString(RR_basepokerapp.string.not_now),
				listener
        );
		}
	}
}
