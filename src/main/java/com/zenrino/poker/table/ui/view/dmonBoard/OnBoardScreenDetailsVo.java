package com.zenrino.poker.table.ui.view.dmonBoard;

/**
 * One page of the deal-making onboarding screens: its title, body text and the drawables it
 * cycles through (an int[] of drawable ids, stored as given).
 */
public class OnBoardScreenDetailsVo {

    private String title;
    private String body;
    private Object image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int[] getImage() {
        return (int[]) image;
    }

    public void setImage(Object image) {
        this.image = image;
    }
}
