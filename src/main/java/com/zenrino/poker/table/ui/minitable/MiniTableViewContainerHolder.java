/*
 * Hosts up to four mini table views in a vertical strip of cells, plus a selection arrow, an info
 * panel and an 'add same table' button, and sizes its width from its height. Table views are
 * handed out by allocateTable or allocateWebView as MiniTableState objects, placed with showTable
 * or moveTable, and given back with returnTable, which pools non-web ones in cache for later
 * reuse. Clicks, fold clicks and swipes on a mini table go to the ITableContainerHolder listener
 * or to the swipe-to-hold listener. onFinishInflate must run before any other call, since it looks
 * up the cells and arrow that the other methods use.
 */
package com.zenrino.poker.table.ui.minitable;

import android.content.Context;
import android.support.percent.PercentLayoutHelper;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.poker.cashgame.manager.WebGameTableEntry;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.manager.IGameTableEntry;
import com.zenrino.poker.table.ui.ITableViewContainer;
import com.zenrino.poker.table.ui.tableholder.ITableContainerHolder;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.utils.SimpleSwipeListener;

import java.util.ArrayList;
import java.util.List;

public class MiniTableViewContainerHolder
        extends PercentRelativeLayout
        implements ITableContainerHolder, MiniTableListeners.AddSameTable {


    /**
     * The four cell frames in layout order; the cell index taken by showTable, moveTable and
     * showAddSameTableButton indexes this array, so it must be 0 to 3.
     */
    FrameLayout[] miniTableCells;
    ITableContainerHolder.Listener listener;
    MiniTableAddSameTableButton addSameTableButton;
    /**
     * Set by enableSwipes; while null, swipes that would hide the holder do nothing and a newly
     * inflated add-same-table button gets no swipe handling.
     */
    MiniTableListeners.SwipeToHold swipeToHoldListener;
    TextView swipeToHide;
    /**
     * One arrow shared by all tables, so each allocation, icon change and selection overwrites its
     * colour with the latest one.
     */
    View selectedTableArrow;
    FrameLayout infoPanel;

    public MiniTableViewContainerHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        miniTableCells = new FrameLayout[] {
                (FrameLayout)findViewById(R.id.mini_table_cell0),
                (FrameLayout)findViewById(R.id.mini_table_cell1),
                (FrameLayout)findViewById(R.id.mini_table_cell2),
                (FrameLayout)findViewById(R.id.mini_table_cell3),
                };
        infoPanel = (FrameLayout) findViewById(R.id.mini_table_info_cell);
        selectedTableArrow = findViewById(R.id.mini_table_arrow);
        swipeToHide = (TextView)findViewById(R.id.mini_table_swipe_to_hide_text);
        swipeToHide.setText(ResourcesManager.getString(RR_basepokerapp.string.minitable_swipe_to_hide));

        // The layout editor has no entries, so three inflated tables fill cells 0 to 2 and the
        // arrow is placed at cell 1. The cache is still empty here, so allocateTable always takes
        // the inflate path and never reads the null entry.
        if (isInEditMode()) {
            // just for editor
            showTable(0, allocateTable(null, null));
            showTable(1, allocateTable(null, null));
            ITableViewContainer tableViewContainer = allocateTable(null, null);
            setTableSelected(1, tableViewContainer, -1, null, false, false, false);
            showTable(2, tableViewContainer);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // width follows height: a fifth of the height scaled by the container ratio

        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

        // A zero size means no usable bound was given yet, so default measuring is kept.
        if (measuredWidth == 0 || measuredHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        float ratio = getResources().getFraction(R.fraction.mini_table_container_ratio, 1, 1);

        // Height is divided by five with integer division before the ratio is applied: a height of
        // 1003 with ratio 0.8 gives 1003 / 5 = 200, then 160 pixels wide. The fraction is read
        // with base and parent base 1, so its value comes back as written.
        int fixedWidth = (int) (measuredHeight / 5 * ratio);
        int fixedHeight = measuredHeight;
        super.onMeasure(MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY));
    }

    // our cache for mini view containers
    protected List<MiniTableState> cache = new ArrayList<>();

    /**
     * The tag is read at click time, not when the callback was made, so a pooled state re-tagged
     * by allocateTable reports its new tag.
     */
    protected void onMiniTableSelected(MiniTableState miniTableState) {
        if (this.listener != null) {
            this.listener.onTableSelectedInHolder(this, miniTableState.getTag());
        }
    }

    /**
     * Asks the listener to close the web table of the given entry, passing true through as its
     * first argument.
     */
    protected void onMiniTableFoldSelected(IGameTableEntry iGameTableEntry) {
        if (this.listener != null) {
            this.listener.closeWebTable(true, iGameTableEntry);
        }
    }

    @Override
    public void changeMiniTableIcon(int gameType, ITableViewContainer viewContainer) {
        // The casts assume the container came from allocateTable or allocateWebView of this
        // holder; any other ITableViewContainer throws ClassCastException.
        MiniTableState miniTableState = (MiniTableState) viewContainer;
        MiniTableViewContainer miniTableViewContainer = (MiniTableViewContainer) miniTableState.getContainer();
        miniTableViewContainer.setCasinoWebIcon(true, gameType);
        // Game type 4 turns mini swipe off and uses the plain arrow colour; any other type turns
        // swipe on, shows the casino close button and uses the casino arrow colour.
        if (gameType == 4) {
            miniTableViewContainer.enableMiniSwipe(false);
            selectedTableArrow.setBackgroundColor(getResources().getColor(R.color.mini_table_arrow_color));
        } else {
            miniTableViewContainer.enableMiniSwipe(true);
            miniTableState.setCasinoCloseButton(true);
            selectedTableArrow.setBackgroundColor(getResources().getColor(R.color.mini_table_arrow_color_casino));
        }
    }

    @Override
    public void setListener(ITableContainerHolder.Listener l) {
        this.listener = l;
    }

    @Override
    public void moveTable(int oldCell, int newCell, ITableViewContainer tableViewContainer, IGameTableEntry item) {
        MiniTableState miniTableState = (MiniTableState)tableViewContainer;
        MiniTableViewContainer miniTableViewContainer = (MiniTableViewContainer) miniTableState.getContainer();

        // A view may have only one parent and addView throws if it still has one, so the container
        // is detached first.
        ViewGroup parent = (ViewGroup) miniTableViewContainer.getParent();
        if (parent != null) {
            // remove from old parent
            parent.removeView(miniTableViewContainer);
        }

        // assign new parent
        miniTableCells[newCell].addView(miniTableViewContainer);

        // The layout params come from the cell the view was just added to, so the size is set
        // after addView, making the table fill the whole cell.
        ViewGroup.LayoutParams layoutParams = miniTableViewContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        miniTableViewContainer.setLayoutParams(layoutParams);
        miniTableViewContainer.setVisibility(VISIBLE);
    }

    // give tag for table
    @Override
    public ITableViewContainer allocateTable(Object tag, final IGameTableEntry tableViewEntry) {
        MiniTableState miniTableState;

        // Pooled states are reused only for non-web entries, taking the last one returned first. A
        // reused state keeps the listener, icon and swipe setting from when it was inflated; only
        // its tag and poker game type are reset. The entry is read here without a null check, so a
        // null entry is handled only while the cache is empty.
        if (cache != null && cache.size() > 0 && !(tableViewEntry instanceof WebGameTableEntry)) {
            // reuse starting from... end
            miniTableState = cache.remove(cache.size() - 1);
            miniTableState.setTag(tag);
            miniTableState.setPokerGameType(tableViewEntry.getPokerGameType());
            return miniTableState;
        }

        // table not in cache - inflate
        MiniTableViewContainer container = (MiniTableViewContainer) LayoutInflater.from(getContext()).inflate(R.layout.mini_table_container, this, false);
        container.setVisibility(INVISIBLE);

        miniTableState = new MiniTableState<>(container, container.getTableView());
        miniTableState.setTag(tag);
        if (tableViewEntry != null) {
            miniTableState.setPokerGameType(tableViewEntry.getPokerGameType());
        }
        // Game type stays 0 for a non-web entry; a web entry uses its own game type while its
        // casino game is alive and 4 otherwise.
        int gameType = 0;
        if (tableViewEntry instanceof WebGameTableEntry) {
            gameType = tableViewEntry.getIsCasinoGameAlive() ? tableViewEntry.getGameType() : 4;
        }
        boolean isCasinoGame = tableViewEntry instanceof WebGameTableEntry;
        // Only a web entry with a live casino game counts as a casino game: its mini swipe is
        // turned off and the arrow gets the casino colour. Every other entry, including a web
        // entry whose game is no longer alive, gets swipe on and the plain colour.
        if (isCasinoGame && tableViewEntry.getIsCasinoGameAlive()) {
            selectedTableArrow.setBackgroundColor(getResources().getColor(R.color.mini_table_arrow_color_casino));
            container.enableMiniSwipe(false);
        } else {
            isCasinoGame = false;
            container.enableMiniSwipe(true);
            selectedTableArrow.setBackgroundColor(getResources().getColor(R.color.mini_table_arrow_color));
        }
        container.setCasinoWebIcon(isCasinoGame, gameType);
        // The callbacks capture this state object, which is the one pooled and reused later; fold
        // clicks do nothing for tables allocated here.
        final MiniTableState finalMiniTableState = miniTableState;
        container.setListener(new MiniTableListeners.Container() {
            @Override
            public void onMiniTableClicked() {
                onMiniTableSelected(finalMiniTableState);
            }

            @Override
            public void onMiniTableFoldClicked() {

            }

            @Override
            public void onSwipeToHide() {
                MiniTableViewContainerHolder.this.onSwipeToHide();
            }
        });
        return miniTableState;
    }

    @Override
    public ITableViewContainer allocateWebView(Object tag, final IGameTableEntry tableViewEntry) {
        // Builds on allocateTable, then sets the icon, swipe setting and listener again, replacing
        // what allocateTable chose for the entry.
        MiniTableState miniTableState = (MiniTableState)allocateTable(tag, tableViewEntry);
        MiniTableViewContainer viewContainer = (MiniTableViewContainer) miniTableState.getContainer();
        // A web entry whose casino game is alive gets its own game type, the close button, swipe
        // on and the casino arrow colour; a non-web entry or one no longer alive gets game type 4,
        // swipe off and the plain colour. The icon is shown as a web icon in both cases.
        boolean casinoGame = false;
        if (tableViewEntry instanceof WebGameTableEntry) {
            casinoGame = tableViewEntry.getIsCasinoGameAlive();
        }
        int gameType = 4;
        if (casinoGame) {
            gameType = tableViewEntry.getGameType();
            selectedTableArrow.setBackgroundColor(getResources().getColor(R.color.mini_table_arrow_color_casino));
            miniTableState.setCasinoCloseButton(true);
            viewContainer.enableMiniSwipe(true);
        } else {
            viewContainer.enableMiniSwipe(false);
            selectedTableArrow.setBackgroundColor(getResources().getColor(R.color.mini_table_arrow_color));
        }
        viewContainer.setCasinoWebIcon(true, gameType);
        final MiniTableState finalMiniTableState = miniTableState;
        viewContainer.setListener(new MiniTableListeners.Container() {
            @Override
            public void onMiniTableClicked() {
                onMiniTableSelected(finalMiniTableState);
            }

            @Override
            public void onMiniTableFoldClicked() {
                // Fold clicks reach the listener only for web entries; for other entries they do
                // nothing.
                if (tableViewEntry instanceof WebGameTableEntry) {
                    onMiniTableFoldSelected(tableViewEntry);
                }
            }

            @Override
            public void onSwipeToHide() {
                MiniTableViewContainerHolder.this.onSwipeToHide();
            }
        });
        return miniTableState;
    }

    // remove from current parent
    // return to pool
    @Override
    public void returnTable(ITableViewContainer tableViewContainer, IGameTableEntry gameTableEntry) {
        MiniTableState miniTableState = (MiniTableState)tableViewContainer;
        MiniTableViewContainer miniTableViewContainer = (MiniTableViewContainer) miniTableState.getContainer();
        // Detached from its cell so it can later be added to any cell again.
        ViewGroup parent = (ViewGroup) miniTableViewContainer.getParent();
        if (parent != null) {
            // remove from old parent
            parent.removeView(miniTableViewContainer);
        }

        miniTableViewContainer.setVisibility(GONE);
        // With the tag cleared, a click on a pooled view reports a null tag until it is allocated
        // again.
        miniTableState.setTag(null);

        // Web states are not pooled, matching allocateTable, which never reuses a state for a web
        // entry.
        if (!(gameTableEntry instanceof WebGameTableEntry)) {
            // add to cache
            cache.add(miniTableState);
        }
    }

    // assign view to cell
    @Override
    public void showTable(int cell, ITableViewContainer tableViewContainer) {
        // Unlike moveTable, the container is not removed from a previous parent first, so it must
        // already be detached: freshly allocated or returned.
        MiniTableState miniTableState = (MiniTableState)tableViewContainer;
        MiniTableViewContainer miniTableViewContainer = (MiniTableViewContainer) miniTableState.getContainer();
        miniTableCells[cell].addView(miniTableViewContainer);

        ViewGroup.LayoutParams layoutParams = miniTableViewContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        miniTableViewContainer.setLayoutParams(layoutParams);
        miniTableViewContainer.setVisibility(VISIBLE);
    }

    @Override
    public void setTableSelected(int newCell, ITableViewContainer newSelectedTable, int oldCell, ITableViewContainer oldSelectedTable, boolean animate, boolean isColapsing, boolean isCasinoCloseButton) {
        if (newCell < 0) {
            // hide arrow
            selectedTableArrow.setVisibility(INVISIBLE);
        } else {
            // show arrow
            LayoutParams layoutParams = (LayoutParams) selectedTableArrow.getLayoutParams();
            PercentLayoutHelper.PercentLayoutInfo info = layoutParams.getPercentLayoutInfo();
            // Each cell step is a fifth of the holder height: cell 2 puts the arrow's top margin
            // at 40%. The percent info is changed in place, so the requestLayout below is what
            // makes the new position take effect.
            info.topMarginPercent = newCell * 0.20f; // 5 cells vertically

            selectedTableArrow.setVisibility(VISIBLE);

            selectedTableArrow.requestLayout();
            if (isCasinoCloseButton) {
                selectedTableArrow.setBackgroundColor(getResources().getColor(R.color.mini_table_arrow_color_casino));
            } else {
                selectedTableArrow.setBackgroundColor(getResources().getColor(R.color.mini_table_arrow_color));
            }
        }
    }

    // new table will be placed at given cell; when detach is set the button ends up removed from its cell
    @Override
    public void showAddSameTableButton(int cell, boolean detach) {

        // A negative cell removes the button from whatever cell holds it but keeps the instance
        // for later use.
        if (cell >= 0) {

            // The button is inflated once; swipes are enabled on it only if enableSwipes ran
            // before this first inflation.
            if (addSameTableButton == null) {
                // first time
                addSameTableButton = (MiniTableAddSameTableButton) LayoutInflater.from(getContext()).inflate(R.layout.mini_table_add_same_table, this, false);
                addSameTableButton.setListener(this);
                if (swipeToHoldListener != null) {
                    addSameTableButton.enableSwipes();
                }
            } else {
                // 'Add same table' button is not null
                if (addSameTableButton.getParent() == miniTableCells[cell]) {
                    // at the same parent
                    if (detach && addSameTableButton.getParent() != null) {
                        ((ViewGroup) addSameTableButton.getParent()).removeView(addSameTableButton);
                    }
                    // Returning here skips the re-add below, so a button already in the requested
                    // cell keeps its current layout params and visibility.
                    return;
                } else {
                    // not at the same parent
                    if (addSameTableButton.getParent() != null) {
                        // remove from old parent if any
                        ((ViewGroup) addSameTableButton.getParent()).removeView(addSameTableButton);
                    }
                }
            }

            // With detach set, the button is added, sized and made visible, then removed again
            // below, so it ends up in no cell but ready to be attached elsewhere.
            miniTableCells[cell].addView(addSameTableButton);
            ViewGroup.LayoutParams layoutParams = addSameTableButton.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            addSameTableButton.setLayoutParams(layoutParams);
            addSameTableButton.setVisibility(VISIBLE);

            // detach from parent view group
            if (detach && addSameTableButton.getParent() != null) {
                ((ViewGroup) addSameTableButton.getParent()).removeView(addSameTableButton);
            }

        } else { // cell < 0 - show NULL
            if (addSameTableButton != null && addSameTableButton.getParent() != null) {
                ((ViewGroup) addSameTableButton.getParent()).removeView(addSameTableButton);
            }
        }
    }

    /**
     * INVISIBLE rather than GONE, so the panel keeps its space in the layout when hidden.
     */
    public void setInfoTabVisible(boolean visible) {
        infoPanel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onAddSameTable() {
        // With casino games enabled the listener is asked to add a selection view for this holder;
        // otherwise onAddSameTableClicked is called, always with false since the flag is false on
        // that branch.
        boolean twoStategyEnabled = BaseApplicationController.instance().appContext().appConfig().isCasinoGamesEnabled();
        if (this.listener !=null) {
            if (twoStategyEnabled)
                this.listener.addSelectionView(this);
            else
                this.listener.onAddSameTableClicked(twoStategyEnabled);
        }
    }

    @Override
    public void onSwipeToHide() {
        hideMiniTableHolder();
    }

    /**
     * Replaces any earlier touch listener on the holder. Every touch is consumed by returning
     * true; a left swipe asks the swipe-to-hold listener to hide the holder and a right swipe does
     * nothing.
     */
    public void enableSwipes(MiniTableListeners.SwipeToHold swipeToHoldListener) {

        this.swipeToHoldListener = swipeToHoldListener;

        final GestureDetectorCompat detector = new GestureDetectorCompat(getContext(), new SimpleSwipeListener() {
            @Override
            public void onSwipeLeft() {
                hideMiniTableHolder();
            }

            @Override
            public void onSwipeRight() {

            }
        });

        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return true;
            }
        });
    }

    /**
     * Swipes from the holder and from its mini tables both end here, and do nothing until
     * enableSwipes has set the listener.
     */
    private void hideMiniTableHolder() {
        if (swipeToHoldListener != null) {
            swipeToHoldListener.onSwipeToHide();
        }
    }

    @Override
    public String getHolderId() {
        return "tableActivity_MiniTable";
    }

    /**
     * This holder shows several tables at once, one per cell.
     */
    @Override
    public boolean supportOneTableOnly() {
        return false;
    }
}
