/*
 * Two more activity identifier strings, each equal to its field name.
 */
package com.zenrino.ui.consts;

public class PMUActivityIds {
	public static final String LoginActivityId = "LoginActivityId";
	public static final String AccountActivityId = "AccountActivityId";
}
