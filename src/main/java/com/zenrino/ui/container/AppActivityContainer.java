/*
 * Base activity container that provides a wait spinner, a single fragment dialog at a time and an
 * in-app notification overlay. On create it reads the brand customization config to keep the
 * screen on and, when one brand flag is set, to request a permission. Dialogs are found again by a
 * fixed fragment tag, so showDialog first dismisses whatever holds that tag. Notifications live in
 * a full-screen FrameLayout added lazily over the content. Showing one first hides the previous
 * notification, and hiding detaches it from its presenter and empties the holder.
 */
package com.zenrino.ui.container;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.baseapp.lib.R;
import com.zenrino.core.ui.BaseActivityContainer;
import com.zenrino.customization.BaseBrandCustomizationConfig;
import com.zenrino.ui.dialog.AppDialogContainer;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.inapppush.IInAppNotificationPresenter;
import com.zenrino.ui.inapppush.InAppNotificationViewContainer;
import com.zenrino.ui.inapppush.impl.InAppNotificationShowOnTop;
import com.zenrino.utils.ObjectUtils;

public class AppActivityContainer extends BaseActivityContainer implements IAppActivityContainer {
    /**
     * Shared tag that lets dismissDialog find the fragment that showDialog added.
     */
    private static final String FRAGMENT_MANAGER_TAG = "FragmentDialogTag";
    private InAppNotificationViewContainer inAppNotificationContainer;
    protected ProgressDialog progressDialog;
    private FrameLayout inAppHolder;

    @Override
    protected void containerOnCreate(Bundle savedInstanceState) {
        super.containerOnCreate(savedInstanceState);
        // keep the screen on when the brand asks to prevent sleep mode
        BaseBrandCustomizationConfig config =
                BaseApplicationController.instance().appContext().factoryClub().primitiveFactory().getBrandCustomizationConfig();

        if (config.shouldPreventSleepMode()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // requestPermission is called here only when isNJBrand is true.
        if (config.isNJBrand()) {
            requestPermission();
        }
    }

    @Override
    public void showWaitView(String title, String message) {
        // Dismisses any earlier spinner first, so repeated calls leave exactly one on screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this, R.style.transparentProgressBarTheme);
		// Neither a back press nor an outside tap closes it; within this class only hideWaitView
		// or a later showWaitView does.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	@Override
	public void hideWaitView() {
		if(progressDialog != null) {
			progressDialog.dismiss();
			// Nulling the field makes repeated calls do nothing.
			progressDialog = null;
		}
	}

	@Override
    public void showDialog(IDialogPresenter dialogPresenter) {
        // Removing the current dialog first keeps at most one fragment under the shared tag.
        dismissDialog();
        // The cast requires the presenter to allocate an AppDialogContainer; any other type throws
        // ClassCastException.
        final AppDialogContainer dialog = (AppDialogContainer) dialogPresenter.allocateContainer(this);
        dialog.show(getFragmentManager(), FRAGMENT_MANAGER_TAG);
    }

    @Override
    public void dismissDialog() {
        // Flushes queued fragment transactions so that a dialog shown just before, whose add may
        // still be pending, can be found by its tag.
        getFragmentManager().executePendingTransactions();
        AppDialogContainer fragment = (AppDialogContainer) getFragmentManager().findFragmentByTag(FRAGMENT_MANAGER_TAG);
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    @Override
    public void showInAppNotification(IInAppNotificationPresenter inAppNotificationPresenter) {
        // Detaches the previous notification from its presenter and clears the holder before the
        // new one is added.
        hideInAppNotification();

        // The holder is created once and placed over the existing content at full size; later
        // calls reuse it.
        if (inAppHolder == null) {
            inAppHolder = new FrameLayout(this);
            ViewGroup.LayoutParams inAppHolderParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.addContentView(inAppHolder, inAppHolderParams);
        }

        inAppNotificationContainer = (InAppNotificationViewContainer) inAppNotificationPresenter.allocateContainer(this);

        FrameLayout.LayoutParams inAppNotificationContainerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // Activities annotated with InAppNotificationShowOnTop get the notification at the top,
        // and all others get it at the bottom.
        if (ObjectUtils.getAnnotation(this.getClass(), InAppNotificationShowOnTop.class) == null) {
            inAppNotificationContainerParams.gravity = Gravity.BOTTOM;
        } else {
            inAppNotificationContainerParams.gravity = Gravity.TOP;
        }

        inAppHolder.addView(inAppNotificationContainer, inAppNotificationContainerParams);
        // hideInAppNotification left the holder GONE, so it must be made visible again here.
        inAppHolder.setVisibility(View.VISIBLE);

        // Fades in over 300 ms; fillAfter keeps full opacity after the fade ends.
        final AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setDuration(300);
        alpha.setFillAfter(true);
        inAppNotificationContainer.startAnimation(alpha);

        // The presenter is told only after the view is in the hierarchy and animating.
        inAppNotificationPresenter.onAttachedToView(inAppNotificationContainer);
    }

    @Override
    public void hideInAppNotification() {
        // Until the holder exists, nothing has been shown, so there is nothing to hide.
        if (inAppHolder == null) {
            return;
        }
        inAppHolder.setVisibility(View.GONE);

        if (inAppNotificationContainer != null) {
            inAppNotificationContainer.onDetachFromPresenter();
            inAppNotificationContainer = null;
        }

        // Removes the old view so the next show adds to an empty holder.
        inAppHolder.removeAllViews();
    }
}
