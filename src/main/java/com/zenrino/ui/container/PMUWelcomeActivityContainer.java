/*
 * Welcome screen with login, registration, help, info and chat buttons whose clicks are forwarded
 * to a Listener set through setListener. containerOnCreate inflates the layout, looks up the five
 * buttons and registers this container as their click handler. setTitles relies on those lookups,
 * so it must come after creation. Clicks that arrive before a listener is set are dropped, and
 * each callback receives this container.
 */
package com.zenrino.ui.container;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.state.ActivityOrientationTag;
import com.zenrino.ui.IPMUWelcomeActivityContainer;
import com.zenrino.whitelabel.lib.R;

@ActivityIdTag("WelcomeActivityId")
@ActivityOrientationTag(ActivityOrientationTag.O.Native)
public class PMUWelcomeActivityContainer extends AppActivityContainer implements IPMUWelcomeActivityContainer, View.OnClickListener {

    /**
     * Package-private, assigned in containerOnCreate and null before it.
     */
    Button loginButton;
    Button registrationButton;
    Button infoButton;
    Button chatButton;
    Button helpButton;

    private Listener listener;

    @Override
    protected void containerOnCreate(Bundle savedInstanceState) {
        super.containerOnCreate(savedInstanceState);
        // The layout must be in place before the findViewById calls that follow.
        setContentView(getViewResId());

        loginButton = (Button)findViewById(R.id.login_login_button);
        registrationButton = (Button)findViewById(R.id.login_register_button);
        helpButton = (Button)findViewById(R.id.login_help_button);
        infoButton = (Button)findViewById(R.id.login_info_button);
        chatButton = (Button)findViewById(R.id.chat_button);

        loginButton.setOnClickListener(this);
        registrationButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setTitles(String loginTitle, String registerTitle, String helpTitle, String infoTitle, String chatTitle) {
        loginButton.setText(loginTitle);
        registrationButton.setText(registerTitle);
        helpButton.setText(helpTitle);
        infoButton.setText(infoTitle);
        chatButton.setText(chatTitle);
    }

    @Override
    public void onClick(View view) {
        // With no listener yet, the click is ignored, not queued.
        if(listener == null) {
            return;
        }
        // Buttons are matched by reference, so only these five views trigger a callback.
        if(view == loginButton) {
            listener.onLoginButtonPressed(this);
        } else if(view == registrationButton) {
            listener.onRegisterButtonPressed(this);
        } else if(view == helpButton) {
            listener.onHelpButtonPressed(this);
        } else if(view == infoButton) {
            listener.onInfoButtonPressed(this);
        } else if(view == chatButton) {
            listener.onChatButtonPressed(this);
        }
    }
}
