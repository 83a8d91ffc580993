package com.zenrino.ui.view;

/**
 * The deal summary shown before a deal is submitted. The popup container only keeps a reference
 * to it (never created by the program), so it has no members.
 */
public class DealSummaryDialog {
}
