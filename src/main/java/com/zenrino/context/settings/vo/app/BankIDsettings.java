package com.zenrino.context.settings.vo.app;

/**
 * BankID settings slot of AppSettings.
 */
public class BankIDsettings {
}
