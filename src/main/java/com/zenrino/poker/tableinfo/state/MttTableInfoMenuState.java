/*
 * Behaves like the SNG menu state, including its setData and page listeners, except that its info
 * tab state is an MttTableInfoTabMenuState built from the regulation-icon listener.
 */
package com.zenrino.poker.tableinfo.state;

import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.regulations.IRegulationIconsView;

public class MttTableInfoMenuState extends SngTableInfoMenuState {

    public MttTableInfoMenuState(GameSettingsVo gameSettingsVo, IRegulationIconsView.Listener listener) {
        super(gameSettingsVo, listener);
    }

    @Override
    protected ITableInfoTabMenuState createInfoState(IRegulationIconsView.Listener listener) {
        return new MttTableInfoTabMenuState(listener);
    }
}
