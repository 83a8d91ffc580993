/*
 * Holds one menu container per kind of game: cash table, SNG jackpot, MTT and other SNG. Each
 * container is inflated from its own ViewStub on first request, made visible, and cached in a
 * field. menuContainer picks the container by category, makeVisibleMenuContainer shows or hides
 * it, and dismiss hides the panel and every container created so far.
 */
package com.zenrino.poker.tableinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.tableinfo.IPokerTableInfoPanelView;
import com.zenrino.poker.tableinfo.container.ITableInfoMenuContainer;

public class PokerTableInfoPanelView extends RelativeLayout implements IPokerTableInfoPanelView {

    private ITableInfoMenuContainer sngJpMenuView;
    private ITableInfoMenuContainer sngMenuView;
	private ITableInfoMenuContainer mttMenuView;
	private ITableInfoMenuContainer pokerMenuView;

	public PokerTableInfoPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public ITableInfoMenuContainer menuContainer(MtctCategory mtctCategory) {
        // A null category means a cash table. SNG_JP and MTCT get their own containers, and any
        // other category falls through to the plain SNG container.
        return mtctCategory == null        ? tableContainer() :
                mtctCategory == MtctCategory.SNG_JP ? sngJpContainer() :
                        mtctCategory == MtctCategory.MTCT   ? mttContainer() :
                                sngContainer();
    }

    @Override
    public void makeVisibleMenuContainer(MtctCategory mtctCategory, boolean visible) {
        // Asking to hide a container that was never shown still inflates it first, since
        // menuContainer always creates what it returns.
        ITableInfoMenuContainer menuContainer = menuContainer(mtctCategory);
        menuContainer.show(visible);
    }

    @Override
	public void makeVisible() {
		setVisibility(VISIBLE);
	}

	@Override
	public void dismiss() {
		// Only containers already inflated are hidden; null fields are skipped, so dismiss never
		// inflates anything.
		setVisibility(GONE);

        if (sngJpMenuView != null) {
            sngJpMenuView.show(false);
        }

        if (sngMenuView != null) {
            sngMenuView.show(false);
        }

		if (mttMenuView != null) {
			mttMenuView.show(false);
		}

		if (pokerMenuView != null) {
			pokerMenuView.show(false);
		}
	}



    /**
     * The stub is inflated once and the result cached, because the stub is gone after inflation.
     * The inflated root must be a TableInfoMenuContainer, or the cast throws; the three methods
     * below follow the same pattern.
     */
    private ITableInfoMenuContainer sngJpContainer() {
        if (sngJpMenuView == null) {
            ViewStub sngInfoMenuStab = (ViewStub) findViewById(R.id.sng_jp_info_menu);
            View container = sngInfoMenuStab.inflate();
            container.setVisibility(View.VISIBLE);
            sngJpMenuView = (TableInfoMenuContainer)container;
        }
        return sngJpMenuView;
    }

    private ITableInfoMenuContainer sngContainer() {
		if (sngMenuView == null) {
			ViewStub sngInfoMenuStab = (ViewStub) findViewById(R.id.sng_info_menu);
            View container = sngInfoMenuStab.inflate();
            container.setVisibility(View.VISIBLE);
            sngMenuView = (TableInfoMenuContainer)container;
		}
		return sngMenuView;
	}

	private ITableInfoMenuContainer mttContainer() {
		if (mttMenuView == null) {
			ViewStub mttInfoMenuStab = (ViewStub) findViewById(R.id.mtt_info_menu);
            View container = mttInfoMenuStab.inflate();
            container.setVisibility(View.VISIBLE);
			mttMenuView = (TableInfoMenuContainer)container;
		}
		return mttMenuView;
	}

	private ITableInfoMenuContainer tableContainer() {
		if (pokerMenuView == null) {
			ViewStub pokerInfoMenuStab = (ViewStub) findViewById(R.id.poker_info_menu);
            View container = pokerInfoMenuStab.inflate();
            container.setVisibility(View.VISIBLE);
			pokerMenuView = (TableInfoMenuContainer)container;
		}
		return pokerMenuView;
	}
}
