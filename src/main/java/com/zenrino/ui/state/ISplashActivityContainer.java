package com.zenrino.ui.state;

import com.zenrino.core.ui.utils.BaseGravity;

/**
 * View side of the splash screen.
 */
public interface ISplashActivityContainer {
    void setVersionLabelText(String text);

    void setCopyrightLabelText(String text);

    void setLogoVisible(boolean isVisible);

    void setLogoAlignment(BaseGravity gravity);

    void setHeaderTextVisible(boolean isVisible);

    void setHeaderText(String text);

    /**
     * Takes several header texts with a period, unlike the single-text overload above.
     */
    void setHeaderText(String[] texts, int updatePeriod);
}
