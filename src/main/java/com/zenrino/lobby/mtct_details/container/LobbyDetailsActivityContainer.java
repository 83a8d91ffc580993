/*
 * Wires the tournament details screen's views after the layout is set and switches between the
 * overview page and the detail page that matches the tournament category. containerOnCreate finds
 * the top panel, the radiator and the page containers, and hides both detail pages at the start.
 * getSngDetailContainer records which detail page showOverviewPage and showDetailPage toggle, so
 * it must run before those calls to switch a detail page at all.
 */
package com.zenrino.lobby.mtct_details.container;

import android.os.Bundle;
import android.view.View;

import com.zenrino.core.ui.state.ActivityIdTag;
import com.zenrino.core.ui.state.ActivityOrientationTag;
import com.zenrino.core.ui.utils.UiUtils;
import com.zenrino.lobby.mtct_details.view.LobbyDetailsMttDetailContainer;
import com.zenrino.lobby.mtct_details.view.LobbyDetailsSngDetailContainer;
import com.zenrino.lobby.mtct_details.view.LobbyDetailsSngOverviewContainer;
import com.zenrino.lobby.vo.MtctCategory;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.table.ui.radiator.RadiatorTableContainerHolder.IRadiatorView;
import com.zenrino.ui.container.AppActivityContainer;
import com.zenrino.ui.view.ITopPanelContainer;

/**
 * Tournament details screen. Its layout holds the overview page and the two detail pages; the
 * details screen shows the overview first, then one detail page at a time.
 */
@ActivityIdTag("LobbyDetailsActivityId")
@ActivityOrientationTag(ActivityOrientationTag.O.Native)
public class LobbyDetailsActivityContainer extends AppActivityContainer implements ILobbyDetailsActivityContainer {

    private ITopPanelContainer topPanelContainer;
    private IRadiatorView radiatorView;
    private LobbyDetailsSngOverviewContainer overviewContainer;
    private LobbyDetailsSngDetailContainer sngDetailContainer;
    private LobbyDetailsMttDetailContainer mttDetailContainer;
    /**
     * Holds the detail page last returned by getSngDetailContainer. It is null until then, and in
     * that case the page switches toggle only the overview.
     */
    private View detailPage;

    @Override
    protected void containerOnCreate(Bundle savedInstanceState) {
        super.containerOnCreate(savedInstanceState);
        setContentView(getViewResId());
        topPanelContainer = (ITopPanelContainer) findViewById(R.id.top_panel);
        radiatorView = (IRadiatorView) findViewById(R.id.common_footer_table_radiator);
        // The footer radiator id is tried first and the header id is used when the footer one is
        // absent. If both are missing the field stays null.
        if (radiatorView == null) {
            radiatorView = (IRadiatorView) findViewById(R.id.header_table_radiator);
        }
        View root = findViewById(android.R.id.content);
        // Page containers are looked up by class under the content root, not by id. A layout may
        // lack a detail page, hence the null checks before hiding them.
        overviewContainer = UiUtils.findView(root, LobbyDetailsSngOverviewContainer.class);
        sngDetailContainer = UiUtils.findView(root, LobbyDetailsSngDetailContainer.class);
        mttDetailContainer = UiUtils.findView(root, LobbyDetailsMttDetailContainer.class);
        if (sngDetailContainer != null) sngDetailContainer.setVisibility(View.GONE);
        if (mttDetailContainer != null) mttDetailContainer.setVisibility(View.GONE);
    }

    @Override
    public IRadiatorView getRadiatorView() {
        return radiatorView;
    }

    @Override
    public ITopPanelContainer getTopPanelContainer() {
        return topPanelContainer;
    }

    @Override
    public ILobbyDetailsSngOverviewContainer getSngOverviewContainer() {
        return overviewContainer;
    }

    @Override
    public ILobbyDetailsSngDetailContainer getSngDetailContainer(MtctCategory category) {
        // Any category other than MTCT, including null, gets the Sit & Go page. The returned page
        // also becomes the one that the page switches toggle.
        if (category == MtctCategory.MTCT) {
            detailPage = mttDetailContainer;
            return mttDetailContainer;
        }
        detailPage = sngDetailContainer;
        return sngDetailContainer;
    }

    @Override
    public boolean isOverviewPageShowing() {
        // Only the overview's own visibility is read, so GONE or INVISIBLE both give false
        // whatever the detail page shows.
        return overviewContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showOverviewPage() {
        overviewContainer.setVisibility(View.VISIBLE);
        if (detailPage != null) detailPage.setVisibility(View.GONE);
    }

    @Override
    public void showDetailPage() {
        overviewContainer.setVisibility(View.GONE);
        if (detailPage != null) detailPage.setVisibility(View.VISIBLE);
    }
}
