/*
 * Shows a single-choice list of environment names and reports the position the user taps. The
 * presenter's setup call copies the names and immediately shows an EnvDialog fragment. That
 * fragment gets the shared list, the Listener taken from the presenter, and this container, which
 * is passed back with the chosen index.
 */
package com.zenrino.ui.dialog.shelf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.zenrino.core.ui.BaseActivityContainer;
import com.zenrino.core.ui.state.ActivityStateStack;
import com.zenrino.ui.dialog.AppDialogContainer;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.impl.DialogIdTag;
import com.zenrino.ui.state.PokerActivityState;

import java.util.ArrayList;

@DialogIdTag(BaseAppDialogIds.EnvironmentSelectorPopup)
public class EnvironmentSelectorPopupContainer extends AppDialogContainer implements IEnvironmentSelectorPopupContainer {

    /**
     * Null unless the presenter implements Listener; EnvDialog receives whatever value this holds
     * when setup runs.
     */
    private Listener listener;
    private ArrayList<String> envList = new ArrayList<String>();

    @Override
    public void onPresenterAttached() {
        IDialogPresenter presenter = getPresenter();
        if (presenter instanceof Listener) {
            this.listener = (Listener) presenter;
        }
    }

    @Override
    public void setup(ArrayList<String> envList) {
        this.envList.clear();
        this.envList.addAll(envList);
        showHelperEnvironmentDialog();
    }

    private void showHelperEnvironmentDialog() {
        FragmentManager fm = getFragmentManager();
        EnvDialog envDialog = new EnvDialog();
        envDialog.setEnvList(envList);
        envDialog.setListener(listener);
        envDialog.setEnvironmentSelectorPopupContainer(this);
        envDialog.show(fm, "helpDialog");
    }

    /**
     * Gets its state through setters before show, not through a fragment arguments Bundle.
     */
    public static class EnvDialog extends DialogFragment {

        private IEnvironmentSelectorPopupContainer.Listener listener;
        private ArrayList<String> envList = new ArrayList<String>();
        private EnvironmentSelectorPopupContainer environmentSelectorPopupContainer;

        public void setEnvList(ArrayList<String> envList) {
            // Keeps the reference, so it shares the container's list.
            this.envList = envList;
        }

        public void setListener(IEnvironmentSelectorPopupContainer.Listener listener) {
            this.listener = listener;
        }

        public void setEnvironmentSelectorPopupContainer(EnvironmentSelectorPopupContainer environmentSelectorPopupContainer) {
            this.environmentSelectorPopupContainer = environmentSelectorPopupContainer;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            BaseActivityContainer container = (BaseActivityContainer) ((PokerActivityState) ActivityStateStack.getTopState()).getContainer();
            AlertDialog.Builder builder = new AlertDialog.Builder(container);
            builder.setTitle("Select Environment");
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(container, android.R.layout.select_dialog_singlechoice, envList);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int position) {
                    // position is the index into envList; with no listener the tap is ignored.
                    if (listener == null) return;

                    listener.onEnvironmentSelectorPopupResult(environmentSelectorPopupContainer, position);
                }
            };
            builder.setAdapter(adapter, onClickListener);
            return builder.create();
        }
    }
}
