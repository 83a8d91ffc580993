package com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.infoontable;

import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.IPokerActionView;

/**
 * A message shown in the action area.
 */
public interface IPokerTableActionAreaInfoPanelView extends IPokerActionView {

    void setReasonText(String reason);
}
