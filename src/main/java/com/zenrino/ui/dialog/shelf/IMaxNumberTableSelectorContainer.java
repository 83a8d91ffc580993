package com.zenrino.ui.dialog.shelf;

import java.util.List;

/**
 * View listing the open games when there are too many, so the user picks one to leave.
 */
public interface IMaxNumberTableSelectorContainer {

    /** Told the id of the game picked to leave. */
    interface Listener {
        void onItemToDropSelected(IMaxNumberTableSelectorContainer dialog, String tableId);
    }

    /** One row: the game's title and description, and its id. */
    class EntryVo {
        public final String title;
        public final String description;
        public final String itemId;

        public EntryVo(String title, String description, String itemId) {
            this.title = title;
            this.description = description;
            this.itemId = itemId;
        }
    }

    void setTitleText(String text);

    void setGameTitles(List<EntryVo> itemLabels);
}
