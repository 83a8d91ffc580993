package com.zenrino.poker.tableinfo.state;

import com.zenrino.poker.tableinfo.ids.TableInfoTabMenuItemTag;
import com.zenrino.regulations.IRegulationIconsView;

/**
 * The info page of a multi-table tournament table: the sit-and-go page with the MTT tab first.
 */
public class MttTableInfoTabMenuState extends SngTableInfoTabMenuState {

    public MttTableInfoTabMenuState(IRegulationIconsView.Listener listener) {
        super(listener);
    }

    @Override
    protected int tournamentTag() {
        return TableInfoTabMenuItemTag.MTT.getId();
    }
}
