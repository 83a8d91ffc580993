/*
 * Base DialogFragment that shows a presenter's dialog view. A DialogPresenter first attaches
 * itself through attachToPresenter; onCreateView then inflates the layout named by the subclass's
 * DialogIdTag, reports the view to the presenter and wraps it in a transparent, width-limited
 * frame. The dialog cannot be cancelled by an outside touch, and the back key goes to
 * onBackButtonPressed. The lifecycle methods are final and call protected no-op hooks, so
 * subclasses add behaviour without skipping the attach and detach steps.
 */
package com.zenrino.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrino.core.ui.factory.BaseViewFactory;
import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.ui.dialog.impl.DialogPresenter;
import com.zenrino.ui.view.DialogContainerFrameLayout;
import com.zenrino.ui.view.IRelativeLayoutMaxWidth;
import com.zenrino.utils.ObjectUtils;

public class AppDialogContainer extends DialogFragment implements IDialogContainer {

	protected DialogPresenter dialogPresenter;

    @Override
	public final void onCreate(Bundle savedInstanceState)
    {
		// The saved bundle is not passed on, so the superclass starts without restored state.
		super.onCreate(null);

        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Dialog);
    }

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		final Dialog dialog = super.onCreateDialog(null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Returning true consumes the back key; every other key is left to default
                // handling.
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackButtonPressed();
                    return true;
                }
                return false;
            }
        });
        return dialog;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState)
	{
		View view = inflater.inflate(getViewResId(), container);

		onAttachedToView(view);
		// attachToPresenter must have run first, otherwise dialogPresenter is null here; the
		// presenter then keeps this fragment as its container.
		dialogPresenter.onAttachedToView(this);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final DialogContainerFrameLayout frameLayout = new DialogContainerFrameLayout(getActivity());
        // Only layouts that implement IRelativeLayoutMaxWidth pass a max width to the frame; other
        // layouts get none from here.
        if (view instanceof IRelativeLayoutMaxWidth) {
            frameLayout.setMaxWidth(((IRelativeLayoutMaxWidth) view).getMaxWidth());
        }
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) );
        frameLayout.addView(view);
        return frameLayout;
    }

	@Override
	public final void onDestroyView()
    {
		onViewDestroyed();
		super.onDestroyView();
	}

	@Override
	public final void attachToPresenter(DialogPresenter dialogPresenter)
    {
		this.dialogPresenter = dialogPresenter;
		onPresenterAttached();
	}

	@Override
	public final void onDetachFromPresenter()
    {
		this.dialogPresenter = null;
		onPresenterDetached();
	}

	@Override
	public final IDialogPresenter getPresenter()
    {
		return dialogPresenter;
	}

	protected int getViewResId()
    {
		// The annotation is read from the runtime subclass, and an annotation value cannot be
		// null, so viewId stays null only when the class has no DialogIdTag; the string is then
		// resolved to a layout resource id by BaseViewFactory.
		DialogIdTag dialogIdTag = ObjectUtils.getAnnotation(getClass(), DialogIdTag.class);
		String viewId = null;
		if (dialogIdTag != null) {
			viewId = dialogIdTag.value();
		}
		if (viewId == null) {
			throw new RuntimeException("Unable to find viewId for " + getClass().getSimpleName());
		}
		return (Integer) BaseViewFactory.instance().viewById(viewId);
	}

	protected void onPresenterAttached()
    {
	}

	protected void onPresenterDetached()
    {
	}

	protected void onAttachedToView(View view)
    {
	}

	protected void onViewDestroyed()
    {
	}

    protected void onBackButtonPressed() {
    }
}
