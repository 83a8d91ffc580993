package com.zenrino.poker.tableinfo.vo;

/**
 * One button of the table menu (or one tab): its tag id and title.
 */
public class TableInfoMenuItem {
    private final int tag;
    private String buttonTitle;

    public TableInfoMenuItem(int tag, String buttonTitle) {
        this.tag = tag;
        this.buttonTitle = buttonTitle;
    }

    public int getTag() {
        return tag;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    /** Same tag and title. */
    public boolean isEqual(TableInfoMenuItem other) {
        return other != null && other.tag == tag
                && (buttonTitle == null ? other.buttonTitle == null : buttonTitle.equals(other.buttonTitle));
    }
}
