/*
 * Reuses every tab view and button that the sit-and-go parent binds after inflation, but keys the
 * tournament tab by the MTT tag instead of the SNG tag. The other tabs keep the same tags as in
 * the parent. If either method is called before the parent's onFinishInflate has run, it returns
 * null fields.
 */
package com.zenrino.poker.tableinfo;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrino.poker.tableinfo.container.ITableInfoTabContainer;
import com.zenrino.poker.tableinfo.ids.TableInfoTabMenuItemTag;
import com.zenrino.poker.tableinfo.view.TableInfoTabMenuButton;

public class MttTableInfoTabMenuContainer extends SngTableInfoTabMenuContainer {

    public MttTableInfoTabMenuContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ITableInfoTabContainer tabContainerForTag(int tag) {
        // For example, the MTT tag gives tournamentView, while the SNG tag, which the parent
        // accepts, gives null here, as does any tag not listed.
        return tag == TableInfoTabMenuItemTag.MTT.getId() ? tournamentView :
            tag == TableInfoTabMenuItemTag.BLINDS.getId() ? blindsView :
                tag == TableInfoTabMenuItemTag.PRIZES.getId() ? prizesView :
                    tag == TableInfoTabMenuItemTag.PLAYERS.getId() ? playersView :
                        tag == TableInfoTabMenuItemTag.TABLES.getId() ? tablesView :
                            tag == TableInfoTabMenuItemTag.HISTORY.getId() ? historyView : null;
    }

    @Override
    protected TableInfoTabMenuButton buttonForTag(int tag) {
        // This uses the same tag list as tabContainerForTag, so the tab view and its button for a
        // tag always match, and an unknown tag gives null.
        if (tag == TableInfoTabMenuItemTag.MTT.getId()) {
            return tournamentButton;
        }
        if (tag == TableInfoTabMenuItemTag.BLINDS.getId()) {
            return blindsButton;
        }
        if (tag == TableInfoTabMenuItemTag.PRIZES.getId()) {
            return prizesButton;
        }
        if (tag == TableInfoTabMenuItemTag.PLAYERS.getId()) {
            return playersButton;
        }
        if (tag == TableInfoTabMenuItemTag.TABLES.getId()) {
            return tablesButton;
        }
        if (tag == TableInfoTabMenuItemTag.HISTORY.getId()) {
            return historyButton;
        }
        return null;
    }
}
