/*
 * Hosts a single table at a time, as supportOneTableOnly reports. It allocates native table
 * containers, reusing returned ones from a cache, and web game containers. Each allocated view is
 * added to this layout INVISIBLE, and setTableSelected shows it with a vertical slide against the
 * previous one. On return, native states go back into the cache and their views are hidden. Web
 * views are removed from the layout. Vertical swipes on the holder go to the listener as previous-
 * or next-table requests.
 */
package com.zenrino.poker.table.ui.bigtable;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.customization.BaseBrandCustomizationConfig;
import com.zenrino.poker.cashgame.manager.WebGameTableEntry;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.tableholder.ITableContainerHolder;
import com.zenrino.poker.vo.WebTableInfo;
import com.zenrino.ui.utils.SimpleSwipeListener;

import java.util.ArrayList;
import java.util.List;

public class BigSingleTableViewContainerHolder extends RelativeLayout implements ITableContainerHolder{

    /**
     * Returned native table states, reused last in, first out. Their views stay attached as
     * children and are only set GONE. Web states are never stored here.
     */
    protected List<ITableViewContainer> cache = new ArrayList<ITableViewContainer>();
    /**
     * Handed to every container allocated afterwards, so it should be set before allocation.
     */
    ITableContainerHolder.Listener listener;
    
    public BigSingleTableViewContainerHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // Skipped in the layout editor, where no gesture handling is needed.
        if (this.isInEditMode())
            return;
        
        enableSwipes();
    }
    
    protected void enableSwipes() {
        // Swipe down asks for the previous table, swipe up for the next one. Nothing happens while
        // no listener is set.
        final GestureDetectorCompat detector = new GestureDetectorCompat(getContext(), new SimpleSwipeListener() {
            @Override
            public void onSwipeDown() {
                if (listener != null) 
                    listener.onSwipeToPreviousTableInHolder(BigSingleTableViewContainerHolder.this);
            }

            @Override
            public void onSwipeUp() {
                if (listener != null)
                    listener.onSwipeToNextTableInHolder(BigSingleTableViewContainerHolder.this);
            }
        });
        
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                // Consumes every touch, so the detector receives the full gesture from its first
                // down event.
                return true;
            }
        });
    }
    
    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean supportOneTableOnly() {
        return true;
    }

    @Override
    public void moveTable(int fromIndex, int toIndex, ITableViewContainer state, final IGameTableEntry gameTableEntry) {
        // The indices are ignored. Only a web state paired with a web entry gets refreshed casino
        // data; any other pair is left as it is.
        if (state instanceof BigWebTableViewContainerState && gameTableEntry instanceof WebGameTableEntry) {
            state.setUpdatedCasinoData((WebGameTableEntry)gameTableEntry);
        }
    }

    @Override
    public ITableViewContainer allocateTable(Object number, IGameTableEntry gameTableEntry) {
        // A cached state is returned as is, ignoring number and entry. Its view is already a child
        // here and stays GONE until it is selected.
        if (cache != null && cache.size() > 0) {
            return cache.remove(cache.size() - 1);
        }

        // Inflated without attaching, then added explicitly. It stays INVISIBLE until
        // setTableSelected shows it.
        BigTableViewContainer tableContainer = (BigTableViewContainer)LayoutInflater.from(getContext()).inflate(R.layout.table_container, this, false);
        tableContainer.setVisibility(INVISIBLE);
        tableContainer.setListener(listener);
        addView(tableContainer);

        return new BigTableViewContainerState(tableContainer);
    }

    @Override
    public ITableViewContainer allocateWebView(Object number, IGameTableEntry gameTableEntry) {
        GameTableViewContainer webView;
        // Reuses the entry's existing casino web view only while that game is alive. The view is
        // first detached from any previous parent, because Android rejects adding a view that
        // already has one.
        if (gameTableEntry instanceof WebGameTableEntry && gameTableEntry.getCasinoWebView() != null && gameTableEntry.getIsCasinoGameAlive()) {
            webView = (GameTableViewContainer)gameTableEntry.getCasinoWebView();
            if (webView.getParent() != null)
                ((ViewGroup)webView.getParent()).removeView(webView);
        } else {
            webView = (GameTableViewContainer)LayoutInflater.from(getContext()).inflate(R.layout.game_container, this, false);
        }
        webView.setVisibility(INVISIBLE);
        addView(webView);
        webView.setListener(listener);

        // Snapshot of the entry's casino state plus the brand flag, passed to the web state along
        // with the real-money mode setting.
        WebTableInfo webTableInfo = new WebTableInfo();

        BaseBrandCustomizationConfig brandConfig = BaseApplicationController.instance().appContext().factoryClub().primitiveFactory().getBrandCustomizationConfig();
        boolean isRMModel = BaseApplicationController.instance().appContext().sessionState().userSettings().isMainMenuInRealMoneyMode();

        webTableInfo.isCasinoGameActive = gameTableEntry.getIsCasinoActive();
        webTableInfo.gameType = gameTableEntry.getGameType();
        webTableInfo.isGameAlive = gameTableEntry.getIsCasinoGameAlive();
        webTableInfo.webview =  gameTableEntry.getCasinoWebView();
        webTableInfo.isNJBrand = brandConfig.isNJBrand();

        return new BigWebTableViewContainerState(webView,webTableInfo, isRMModel);
    }

    @Override
    public void returnTable(ITableViewContainer state, IGameTableEntry gameTableEntry) {
        // Web views are not cached. Their view is set GONE and detached from this holder.
        boolean isWebView = (state instanceof BigWebTableViewContainerState);
        // Native states are cached for allocateTable to reuse. Web views are taken out of the
        // layout entirely.
        if (!isWebView) {
            cache.add(state);
        }

        if (isWebView) {
            RelativeLayout webView = (RelativeLayout) ((IBigTableViewContainerState) state).getTableView();
            webView.setVisibility(GONE);
            removeView(webView);
        } else {
            BigTableViewContainer view = (BigTableViewContainer) ((BigTableViewContainerState) state).getTableView();
            view.setVisibility(GONE);
        }
    }

    @Override
    public void setTableSelected(int indextoAdd, ITableViewContainer state, int indexToRemove, ITableViewContainer previousState,
                                 boolean disableSimilarTable, boolean disableCasinoGrids, boolean isFromTableList) {
        // Selecting the already selected state, or no state, leaves the display unchanged.
        if (state == previousState)
            return;

        if (state == null)
            return;

        addWebTableState(indextoAdd, state, indexToRemove, previousState, disableSimilarTable, disableCasinoGrids);
    }

    private void addWebTableState(final int indextoAdd, final ITableViewContainer state, int indexToRemove, final ITableViewContainer previousState, final boolean disableSimilarTable, final boolean disableCasinoGrids ) {
        final RelativeLayout tableView = (RelativeLayout)((IBigTableViewContainerState)state).getTableView();

        tableView.setVisibility(View.VISIBLE);
        ((IBigTableViewContainerState)state).disableSimilarTable(disableSimilarTable);
        ((IBigTableViewContainerState)state).disableCasinoGrids(disableCasinoGrids);
        // With no previous state the table just appears, with no animation. The state !=
        // previousState test is always true here, given the early return above.
        if (previousState != null && state != previousState) {
            Animation inAnimation;
            Animation outAnimation;
            // Example: moving from index 1 to index 2 uses the moving-up pair; an equal or lower
            // target index uses the moving-down pair.
            if (indextoAdd > indexToRemove) {
                inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.table_movingup_in_anim);
                outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.table_movingup_out_anim);
            } else {
                inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.table_movingdown_in_anim);
                outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.table_movingdown_out_anim);
            }

            final View previousView = (View) ((IBigTableViewContainerState)previousState).getTableView();
            outAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The old view is hidden only when its out animation ends, so both tables are
                    // visible during the transition.
                    previousView.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            tableView.startAnimation(inAnimation);
            previousView.startAnimation(outAnimation);
        }
    }

    /**
     * Holders showing one table have no add-same-table button, table strip or mini icons, so these
     * three methods do nothing.
     */
    @Override
    public void showAddSameTableButton(int index, boolean show) {

    }

    @Override
    public void showTable(int index, ITableViewContainer state) {

    }

    @Override
    public void changeMiniTableIcon(int index, ITableViewContainer state) {

    }

    @Override
    public String getHolderId() {
        // Fixed identifier for this holder kind.
        return "tableActivity_BigTable";
    }
}
