/*
 * Shows the lobby's sorting or filtering list as a sliding panel and forwards user actions to an
 * ILobbyFilterView.Listener. A caller sets the listener, passes a FilterTreeNode whose children
 * become the rows, and calls show. The panel then reports row picks, header buttons and outside
 * touches, while the caller pushes back titles, result counts and redraws. Moving between tree
 * levels swaps in a fresh adapter, and animatedFilterTransitions slides a snapshot of the old
 * level out. Setup needs an Activity context and runs once after inflation.
 */
package com.zenrino.lobby.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.app.BaseApplicationController;
import com.zenrino.config.PokerAppConfig;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.core.ui.utils.UiUtils;
import com.zenrino.lobby.ui.state.filter.vo.filter.FilterData;
import com.zenrino.lobby.ui.state.filter.vo.filter.FilterTreeNode;
import com.zenrino.lobby.ui.state.filter.vo.filter.SortingData;
import com.zenrino.lobby.ui.view.LobbyFilterResultCount;
import com.zenrino.lobby.view.ILobbyFilterView;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class LobbyBaseFilterView extends RelativeLayout implements ILobbyFilterView, View.OnClickListener {

    private ImageButton backButton;
    private TextView titleText;
    private ILobbyFilterView.Listener listener;
    private ListView itemsList;
    private FiltersArrayAdapter filtersArrayAdapter;
    private Button rightButton;
    private Button leftButton;
    private Button showResultsButton;
    private Button resetFiltersButton;
    private LobbyFilterResultCount filterResultCount;
    private ViewGroup screenTopView;
    /**
     * Full-screen view added over the Activity content while the panel is shown with outside-touch
     * dismissal; it is null otherwise.
     */
    private View onScreenTouchHandlerView;
    private View animationContainer;
    /**
     * Holds a bitmap of the previous level during animatedFilterTransitions and is hidden again
     * when that animation ends.
     */
    protected ImageView filterSnapshotImageView;
    /**
     * Last show animation started; isAnimated reads it, and it stays null until the first animated
     * show.
     */
    private Animation filterAppearanceAnimation;
    private LobbyFilterItemCell selectAllCell;

    public LobbyBaseFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();

        // The layout editor preview stops here, so it never reaches the Activity cast or the
        // app-wide singletons read in setupViewElements.
        if (isInEditMode()) {
            return;
        }
        setupViewElements();
    }

    private void setupViewElements() {
        // Content root of the host Activity, where show adds its touch catcher; the cast fails if
        // this view is inflated with a non-Activity context.
        screenTopView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView().findViewById(android.R.id.content);

        selectAllCell = (LobbyFilterItemCell) findViewById(R.id.lobby_filters_sorting_select_all);
        animationContainer = findViewById(R.id.lobby_filters_sorting_animation_container);

        // Only select-all, back and reset get their click listener here; the header buttons, title
        // and show-results button get it in setupButton, and only when given a non-empty title.
        selectAllCell.setOnClickListener(this);

        filterResultCount = (LobbyFilterResultCount) findViewById(R.id.filter_result_count);

        backButton = (ImageButton) findViewById(R.id.lobby_filters_sorting_header_left_image_container);
        RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.lobby_filters_sorting_header);

        backButton.setOnClickListener(this);

        leftButton = (Button) findViewById(R.id.lobby_filters_sorting_header_left_button);
        rightButton = (Button) findViewById(R.id.lobby_filters_sorting_header_right_button);
        showResultsButton = (Button) findViewById(R.id.lobby_filters_sorting_show_result_btn);
        resetFiltersButton = (Button) findViewById(R.id.lobby_filters_sorting_reset_filters_btn);
        resetFiltersButton.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.lobby_filters_sorting_header_title_text);

        itemsList = (ListView) findViewById(R.id.lobby_filters_sorting_list);
        itemsList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        itemsList.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        filterSnapshotImageView = (ImageView) findViewById(R.id.filter_snapshot_image_view);

        // Tablets show the header bar and hide the result count; phones do the reverse.
        if (NativeUtilityFactory.instance().isTablet()) {
            filterResultCount.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);

            PokerAppConfig appConfig = BaseApplicationController.instance().appContext().appConfig();
            if (appConfig != null && appConfig.isBrand("DANSKESPIL")) {
                backButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ds_lobby_filters_back_button_l));
            }

        } else {
            filterResultCount.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

        // Clicks that arrive before setListener are dropped, not queued.
        if (listener == null) return;

        final int id = view.getId();

        if (id == R.id.lobby_filters_sorting_header_left_button) {
            listener.onDoneButtonClick();

        } else if ((id == R.id.lobby_filters_sorting_header_right_button) || (id == R.id.lobby_filters_sorting_reset_filters_btn)) {
            listener.onResetButtonClick();

        } else if (id == R.id.lobby_filters_sorting_header_left_image_container) {
            listener.onBackButtonClick();

        } else if (id == R.id.lobby_filters_sorting_show_result_btn) {
            listener.onShowResultsButtonClick();

        } else if (id == R.id.lobby_filters_sorting_select_all) {
            // Passes the opposite of the cell's current state, so tapping an active select-all
            // asks to deselect all.
            listener.onSelectAllButtonClick(!selectAllCell.isActive());
        }
    }

    @Override
    public void setupSortingList(FilterTreeNode rootDataForTableView) {
        updateFilterViewWithData(rootDataForTableView, new SortingItemClickListener(), R.layout.lobby_sorting_cell);
    }

    @Override
    public void setupFilteringList(FilterTreeNode rootDataForTableView) {

        // Only the first child is checked: if it is a filter, every row is handled as a filter
        // item and its data is cast to FilterData; otherwise every row is reported as a group
        // click with its whole node.
        boolean chooseFilterItemAdapter = rootDataForTableView.getFirstChild().isFilter();

        if (chooseFilterItemAdapter) {
            updateFilterViewWithData(rootDataForTableView, new FilterItemClickListener(), R.layout.lobby_filter_item_cell);
        } else {
            updateFilterViewWithData(rootDataForTableView, new FilterGroupItemClickListener(), R.layout.lobby_filter_group_cell);
        }
    }

    @Override
    public void updateUI() {
        // Null until one of the setup list methods has installed an adapter.
        if (filtersArrayAdapter != null) {
            filtersArrayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateFilterResultCount(String resultFormat, long currentValue, long total) {
        // A zero count disables show results, e.g. currentValue 0 disables it and 3 enables it;
        // the count view gets the values either way.
        showResultsButton.setEnabled(currentValue > 0);
        filterResultCount.updateValues(resultFormat, currentValue, total);
    }

    @Override
    public void setupButtonTitles(String leftButtonTitle, String centerTitle, String rightButtonTitle, String selectAllTitle) {
        // A null or empty title hides that view instead of showing blank text.
        setupButton(leftButton, leftButtonTitle);
        setupButton(titleText, centerTitle);
        setupButton(rightButton, rightButtonTitle);

        selectAllCell.setDescription(selectAllTitle);
    }

    @Override
    public void setupResultButton(String resultButtonTitle) {
        setupButton(showResultsButton, resultButtonTitle);
    }

    @Override
    public void setupResetFiltersButton(String resetFiltersButtonTitle) {
        setupButton(resetFiltersButton, resetFiltersButtonTitle);
    }

    @Override
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void setListener(ILobbyFilterView.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void show(final boolean show, final boolean animate, boolean touchOutsideDismissFilterView) {

        // The catcher is created once and reused until a hide removes it; if show is false in this
        // same call, it is created and then removed again below.
        if (touchOutsideDismissFilterView && onScreenTouchHandlerView == null) {
            onScreenTouchHandlerView = new View(getContext());
            onScreenTouchHandlerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets touches on the panel pass on to the views under the
                    // catcher; any other touch counts as Done and is consumed.
                    if (isTouchOnFilterView(event.getRawX(), event.getRawY())) {
                        return false;
                    }
                    if (listener != null){
                        listener.onDoneButtonClick();
                    }
                    return true;
                }
            });
            // Added last, so it sits above the other content children and receives touches first.
            screenTopView.addView(onScreenTouchHandlerView);
        }

        if (!show && onScreenTouchHandlerView != null) {
            onScreenTouchHandlerView.setOnTouchListener(null);
            screenTopView.removeView(onScreenTouchHandlerView);
            onScreenTouchHandlerView = null;
        }

        if (!animate) {
            // Without animation, visibility flips at once and no animation is stored, so
            // isAnimated keeps reporting on the previous one.
            setVisibility(show ? View.VISIBLE : View.GONE);
        } else {
            if (show) {
                filterAppearanceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.filter_moving_up_anim);
            } else {
                filterAppearanceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.filter_moving_down_anim);
            }

            // Showing makes the panel visible as the slide starts, and hiding removes it only
            // after the slide ends, so both directions play on screen.
            filterAppearanceAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (show) {
                        setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (!show) {
                        setVisibility(GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            startAnimation(filterAppearanceAnimation);
        }
    }

    @Override
    public boolean isAnimated() {
        // True only while the most recent show animation is still running.
        return filterAppearanceAnimation != null && !filterAppearanceAnimation.hasEnded();
    }

    @Override
    public void animatedFilterTransitions(boolean goingBack) {

        // The bitmap captured here stands in for the old level while the live container slides in.
        Bitmap viewBitmap = UiUtils.snapshotView(animationContainer);
        filterSnapshotImageView.setImageBitmap(viewBitmap);
        filterSnapshotImageView.setVisibility(VISIBLE);

        Animation parentViewAnimation;
        Animation childViewAnimation;

        // goingBack picks the left-moving pair, otherwise the right-moving pair; in each pair the
        // container moves in and the snapshot moves out.
        if (goingBack) {
            parentViewAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.filter_moving_left_in_anim);
            childViewAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.filter_moving_left_out_anim);
        } else {
            parentViewAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.filter_moving_right_in_anim);
            childViewAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.filter_moving_right_out_anim);
        }

        childViewAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the snapshot and dropping its bitmap after the slide releases it until
                // the next transition.
                filterSnapshotImageView.setVisibility(GONE);
                filterSnapshotImageView.setImageBitmap(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        animationContainer.startAnimation(parentViewAnimation);
        filterSnapshotImageView.startAnimation(childViewAnimation);
    }

    @Override
    public void onLobbyHeaderTitleChanged(String title) {
        titleText.setText(title);
    }

    @Override
    public void showSelectAllCell(boolean show, boolean isActive) {
        selectAllCell.setVisibility(show ? View.VISIBLE : View.GONE);
        selectAllCell.setActive(isActive);
    }

    @Override
    public void showSortingBkg() {
        setBackgroundResource(R.drawable.lobby_sorting_bkg);
    }

    @Override
    public void showFiltersBkg() {
        setBackgroundResource(R.drawable.lobby_filters_bkg);
    }

    /**
     * Every call builds a new adapter over the node's children, so the list shows exactly this
     * level; the back button appears only below the root, where a parent exists.
     */
    private void updateFilterViewWithData(FilterTreeNode data, AdapterView.OnItemClickListener listener, int layoutResId) {
        itemsList.setOnItemClickListener(listener);
        filtersArrayAdapter = new FiltersArrayAdapter(getContext(), layoutResId, data.getChildren());
        itemsList.setAdapter(filtersArrayAdapter);
        showBackButton(data.getParent() != null);
    }

    private void showBackButton(boolean show) {
        // The back button and the left header button swap places, and INVISIBLE keeps the hidden
        // one's space in the layout.
        backButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        leftButton.setVisibility(!show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Takes a TextView so the title text goes through the same path as the Buttons, which extend
     * TextView; a shown view also gets this class as its click listener.
     */
    private void setupButton(TextView button, String textTitle) {
        if (StringUtils.isNullOrEmpty(textTitle)) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            button.setText(textTitle);
            button.setOnClickListener(this);
        }
    }

    // Only the left, right and top edges are checked; everything below the top edge counts as inside.
    private boolean isTouchOnFilterView(float x, float y) {
        int[] onScreenLocation = new int[2];

        this.getLocationOnScreen(onScreenLocation);

        int startX = onScreenLocation[0];
        int startY = onScreenLocation[1];

        int width = this.getWidth();
        this.getHeight();

        // Example: with the panel at screen x 100 and width 500, a touch at x 50 or 650 is
        // outside, while x 300 is inside at any y from the panel's top down.
        if (x < startX) return false;
        if (x > (startX + width)) return false;
        return !(y < startY);
    }

    private class SortingItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            FilterTreeNode filterTreeNode = filtersArrayAdapter.getItem(position);
            // The position indexes the adapter installed by the latest setup call, and the cast
            // assumes setupSortingList built that level.
            SortingData sortingData = (SortingData) filterTreeNode.data();
            if (listener != null) {
                listener.onSortingItemChecked(sortingData);
            }
        }
    }

    private class FilterGroupItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            FilterTreeNode filterTreeNode = filtersArrayAdapter.getItem(position);
            if (listener != null) {
                // The whole node goes to the listener rather than only its data.
                listener.onFilterGroupButtonClick(filterTreeNode);
            }
        }
    }

    private class FilterItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            FilterTreeNode filterTreeNode = filtersArrayAdapter.getItem(position);
            // This listener is installed only when the level's first child is a filter, and each
            // clicked row's data is cast to FilterData.
            FilterData filterData = (FilterData) filterTreeNode.data();
            if (listener != null) {
                listener.onFilterItemChecked(filterData);
            }
        }
    }


    /**
     * Keys join a sorting key name with true or false, e.g. KEY_LOBBY_SORTING_FILTER_NAME plus
     * true gives KEY_LOBBY_SORTING_FILTER_NAMEtrue; the ticket key has only a true entry, so get
     * returns null for its false form.
     */
    static Map<String, Integer> sortingIconsMap = new HashMap<>();

    static {
        sortingIconsMap.put("KEY_LOBBY_SORTING_FILTER_AMOUNTtrue", R.drawable.lobby_sort_by_sorting_amount_btn_up);
        sortingIconsMap.put("KEY_LOBBY_SORTING_FILTER_AMOUNTfalse", R.drawable.lobby_sort_by_sorting_amount_btn_dn);
        sortingIconsMap.put("KEY_LOBBY_SORTING_FILTER_PLAYERStrue", R.drawable.lobby_sort_by_sorting_player_btn_up);
        sortingIconsMap.put("KEY_LOBBY_SORTING_FILTER_PLAYERSfalse", R.drawable.lobby_sort_by_sorting_player_btn_dn);
        sortingIconsMap.put("KEY_LOBBY_SORTING_FILTER_NAMEtrue", R.drawable.lobby_sort_by_sorting_name_btn_up);
        sortingIconsMap.put("KEY_LOBBY_SORTING_FILTER_NAMEfalse", R.drawable.lobby_sort_by_sorting_name_btn_dn);
        sortingIconsMap.put("KEY_LOBBY_SORTING_FILTER_TIMEtrue", R.drawable.lobby_sort_by_sorting_clock_btn_up);
        sortingIconsMap.put("KEY_LOBBY_SORTING_FILTER_TIMEfalse", R.drawable.lobby_sort_by_sorting_clock_btn_dn);
        sortingIconsMap.put("KEY_LOBBY_SORTING_FILTER_TICKETtrue", R.drawable.lobby_sort_by_sorting_ticket_btn);
    }

    private static int FILTER_ANIMATION_DURATION = 250;
}
