package com.zenrino.lobby.mtct.ui.dialog;

import com.zenrino.poker.pg.session.vo.MtctRegisterProposalVo;
import com.zenrino.ui.dialog.impl.DialogIdTag;

/**
 * The tournament buy-in dialog shown on a table (re-entry, replay), identified by the table
 * proposal it answers.
 */
@DialogIdTag(value = "MtctRegisterOnTableDialogView")
public class RegisterToMtctOnTableDialogPresenter extends RegisterToMtctDialogPresenter {

    public RegisterToMtctOnTableDialogPresenter(String proposalId, MtctRegisterProposalVo proposal, Listener listener) {
        super(proposalId, proposal, listener);
    }
}
