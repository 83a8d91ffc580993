/*
 * Extends IAppActivityContainer with a nested Listener holding five button callbacks, each given
 * the sending container. It adds methods to set five title strings and to register that listener.
 */
package com.zenrino.ui;

import com.zenrino.ui.container.IAppActivityContainer;

public interface IPMUWelcomeActivityContainer extends IAppActivityContainer {

	interface Listener {
		void onLoginButtonPressed(IPMUWelcomeActivityContainer sender);

		void onRegisterButtonPressed(IPMUWelcomeActivityContainer sender);

		void onHelpButtonPressed(IPMUWelcomeActivityContainer sender);
		void onChatButtonPressed(IPMUWelcomeActivityContainer sender);
        void onInfoButtonPressed(IPMUWelcomeActivityContainer sender);
	}
	
	/**
	 * All five parameters are Strings, so the compiler cannot catch arguments passed in the wrong
	 * order; callers must follow this exact order.
	 */
	public void setTitles(String welcomeTitle, String separatorText,
                          String loginTitle, String separatorLabelTitle, String registerTitle);

	public void setListener(Listener listener);
}
