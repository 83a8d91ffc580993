package com.zenrino.ui.state;

/**
 * Web page container that also shows the app version, the copyright and a rotating header text.
 */
public interface IHelpActivityContainer extends IGeneralWebActivityContainer {
    void setAppVersionText(String versionText);

    void setCopyrightText(String copyrightText);

    void setHeaderText(String[] texts, int updatePeriod);

    void setHeaderTextVisible(boolean visible);
}
