/*
 * Identifier strings for the DialogIdTag annotation; each value equals its constant name, and in
 * these files a container and its presenter carry the same id.
 */
package com.zenrino.ui.dialog.shelf;

public class BaseAppDialogIds {
    public static final String MaxNumberTableSelectorPopup = "MaxNumberTableSelectorPopup";
    public static final String SettingsPopup = "SettingsPopup";
    public static final String EnvironmentSelectorPopup = "EnvironmentSelectorPopup";
    public static final String BasicMessagePopup = "BasicMessagePopup";
    public static final String BasicMessagePopupV2 = "BasicMessagePopupV2";
    public static final String RateUSPopup = "RateUSPopup";
}
