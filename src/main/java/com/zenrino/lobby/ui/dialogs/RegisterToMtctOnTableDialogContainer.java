package com.zenrino.lobby.ui.dialogs;

import com.zenrino.ui.dialog.impl.DialogIdTag;

/**
 * View of the tournament buy-in dialog shown on a table; the same as the lobby one.
 */
@DialogIdTag("MtctRegisterOnTableDialogView")
public class RegisterToMtctOnTableDialogContainer extends RegisterToMtctDialogContainer {
}
