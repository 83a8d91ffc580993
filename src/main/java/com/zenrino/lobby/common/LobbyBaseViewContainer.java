/*
 * Builds a lobby screen as a RelativeLayout that hides its item list, either a ListView or a
 * RecyclerView, behind one ILobbyListWrapper, and shows a loading spinner, a no-entry text, a
 * filter result count and short toasts. onFinishInflate looks up the child views and builds the
 * wrapper, and the later setters rely on those lookups having run. Subclasses supply the item
 * adapter through getRecyclerViewAdapter. Item clicks from either kind of list come back through
 * onLobbyItemClick and go on to the listener set with setListener. The filter panel is inflated
 * only on the first getFilterView call, and setupHideFilterAnimation reads filterView, so it
 * should run after that call.
 */
package com.zenrino.lobby.common;

import android.animation.LayoutTransition;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrino.context.state.data.NumberFormatterMap;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.lobby.ui.container.IBaseLobbyViewContainer;
import com.zenrino.lobby.ui.view.LobbyFilterResultCount;
import com.zenrino.lobby.view.ILobbyFilterView;
import com.zenrino.lobby.view.filter.IFilterCompositeButtonView;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.view.GridListView;
import com.zenrino.ui.view.ToasterPopupWindow;

import java.util.List;

public abstract class LobbyBaseViewContainer<T> extends RelativeLayout implements IBaseLobbyViewContainer<T>, LobbyItemViewHolder.Listener<T> {

    /**
     * May be null; onLobbyItemClick checks it before forwarding, so clicks before setListener are
     * dropped.
     */
    protected Listener<T> listener;
    protected ILobbyListWrapper<T> listWrapper;
    protected TextView noTableFoundTextView;
    protected View spinnerView;
    private LobbyFilterResultCount filterResultCount;

    /**
     * Stays null until the first getFilterView call inflates the panel.
     */
    protected LobbyBaseFilterView filterView;

    // TODO maybe we can split this composite class into a container class + 2 small classes : filter & sort buttons
    protected LobbyFilterCompositeButtonView filterCompositeButtonView;

    public LobbyBaseViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor preview the lookups are skipped, so every child field and
        // listWrapper stay null there.
        if (isInEditMode()) {
            return;
        }

        noTableFoundTextView = (TextView) findViewById(R.id.lobby_no_table_found_text);
        spinnerView = findViewById(R.id.lobby_spinner_view);

        filterResultCount = (LobbyFilterResultCount) findViewById(R.id.filter_result_count_lobby);

        // wrap the list view (ListView or RecyclerView)
        listWrapper = createListWrapper(findViewById(R.id.lobby_items_list));

        filterCompositeButtonView = (LobbyFilterCompositeButtonView) findViewById(R.id.lobby_filter_composite_button);
    }

    /**
     * Inflates with attachToRoot true, which adds the filter container as a child of this layout,
     * and then finds it by id. The null check in getFilterView keeps this to one run per
     * container.
     */
    private void loadAndAttachFilterView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.lobby_filters_sorting_container, this, true);

        filterView = (LobbyBaseFilterView) findViewById(R.id.lobby_filter_container);

        if (NativeUtilityFactory.instance().isTablet()) {
            // for tablets remove the Match parent width and add the parent composite button width
            LayoutParams params = (LayoutParams) filterView.getLayoutParams();
            int compositeButtonWidth = getResources().getDimensionPixelSize(R.dimen.lobby_filter_composite_button_max_width);
            int filterViewMargin = getResources().getDimensionPixelSize(R.dimen.lobby_filter_composite_button_outer_margin);
            // The panel is as wide as the composite button minus one outer margin on each side; a
            // max width of 400 px and a margin of 16 px give 368 px.
            params.width = compositeButtonWidth - 2 * filterViewMargin;
            params.height = LayoutParams.MATCH_PARENT;
            // add the composite button top margin
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.lobby_filters_sorting_container_top_margin);
            // add the composite button side margin
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.lobby_filter_composite_button_outer_margin);
            // put the filter container above the composite button
            params.addRule(RelativeLayout.ABOVE, R.id.lobby_filter_composite_button);

            int genericPadding = getResources().getDimensionPixelSize(R.dimen.lobby_filters_sorting_generic_padding);
            RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) filterView.findViewById(R.id.lobby_filters_sorting_header).getLayoutParams();
            // The margins are added to the values from the XML, not replacing them; a second run
            // would add the padding twice.
            headerParams.topMargin += genericPadding;
            headerParams.leftMargin += genericPadding;
            headerParams.rightMargin += genericPadding;
            RelativeLayout.LayoutParams selectAllParams = (RelativeLayout.LayoutParams) filterView.findViewById(R.id.lobby_filters_sorting_select_all).getLayoutParams();
            selectAllParams.topMargin += genericPadding;
            selectAllParams.leftMargin += genericPadding;
            selectAllParams.rightMargin += genericPadding;

            // Only the bottom uses its own padding value; the sides use the generic padding and
            // the top gets none.
            filterView.findViewById(R.id.lobby_filters_sorting_list).setPadding(genericPadding, 0, genericPadding, getResources().getDimensionPixelSize(R.dimen.lobby_filters_sorting_bottom_padding));
        }
    }

    /**
     * Any view that is not a ListView is cast to RecyclerView, so any other view type throws
     * ClassCastException. The ListView path gives the adapter a null item listener because its
     * clicks arrive through OnItemClickListener. The RecyclerView path passes this container, so
     * view holders call onLobbyItemClick directly.
     */
    protected ILobbyListWrapper<T> createListWrapper(View lobbyItemsListView) {
        if (lobbyItemsListView instanceof ListView) {
            return new ListViewWrapper((ListView) lobbyItemsListView, getRecyclerViewAdapter(null));
        } else {
            RecyclerView recyclerView = (RecyclerView) lobbyItemsListView;
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
            return new RecyclerViewWrapper(recyclerView, getRecyclerViewAdapter(this), layoutManager);
        }
    }

    /**
     * The listener argument may be null (the ListView path), so implementations must accept that.
     */
    protected abstract LobbyItemArrayAdapter<T> getRecyclerViewAdapter(LobbyItemViewHolder.Listener<T> listener);

    @Override
    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void updateFilterResultCount(String header, long number, long totalNumber) {
        filterResultCount.updateValues(header, number, totalNumber);
    }

    @Override
    public void setNumberFormatterMap(NumberFormatterMap numberFormatterMap) {
        // Both wrappers hand back the one LobbyItemArrayAdapter they were built with, so the
        // formatter reaches the adapter that is actually bound to the list.
        listWrapper.getRecyclerAdapter().setNumberFormatterMap(numberFormatterMap);
    }

    @Override
    public void setMaxItemsInRow(int maxItemsInRow) {
        listWrapper.getRecyclerAdapter().setMaxItemsInRow(maxItemsInRow);
    }

    @Override
    public ILobbyFilterView getFilterView() {
        // Lazy loading: the panel and its tablet layout changes are made once, on first access.
        if (filterView == null) {
            loadAndAttachFilterView();
        }
        return filterView;
    }

    @Override
    public void hideFiltersResultCountContainer() {
        filterResultCount.setVisibility(GONE);
    }

    @Override
    public void setSpinnerVisible(boolean spinnerVisible) {
        // INVISIBLE keeps the spinner's space in the layout, unlike the GONE used by
        // hideFiltersResultCountContainer.
        spinnerView.setVisibility(spinnerVisible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setNoEntryTextVisible(boolean visible) {
        noTableFoundTextView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setNoEntryText(String noEntryText) {
        noTableFoundTextView.setText(noEntryText);
    }

    @Override
    public void onLobbyItemClick(int id, T type) {
        if (listener != null) {
            listener.onLobbyItemClick(id, type);
        }
    }

    @Override
    public void updateTableList(List<T> tables) {
        listWrapper.replaceData(tables);
    }

    /**
     * Holds the toast now shown, so that at most one is kept open at a time.
     */
    private ToasterPopupWindow toast;

    @Override
    public void showToast(String errorMessage) {
        // Any earlier toast is dismissed first; calling with null just clears the current one and
        // shows nothing.
        if (toast != null) {
            toast.dismiss();
            toast = null;
        }
        if (errorMessage != null) {
            final View view = inflateToasterViewWithMessage(errorMessage);
            toast = ToasterPopupWindow.createToasterWindow(2500);
            toast.setContentView(view);
            // Anchored to this container and placed at the bottom centre.
            toast.show(this, 0,                       Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        }
    }

    private View inflateToasterViewWithMessage(String errorMessage) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so it is not attached to any layout before becoming the popup's
        // content.
        View toastView = layoutInflater.inflate(R.layout.sng_toaster, null);
        // hide the header TextView
        TextView headerTextView = (TextView) toastView.findViewById(R.id.lobby_toaster_header_text);
        headerTextView.setVisibility(View.GONE);
        ((TextView) toastView.findViewById(R.id.lobby_toaster_value_text)).setText(errorMessage);
        return toastView;
    }

    /**
     * Lets the container fill and read the adapter without knowing which list widget the layout
     * holds.
     */
    public interface ILobbyListWrapper<T> {
        void replaceData(List<T> alsoTables);

        LobbyItemArrayAdapter<T> getRecyclerAdapter();
    }

    /**
     * Adapts the shared LobbyItemArrayAdapter for a ListView through toListViewWrapper. It sets
     * single-choice mode and turns row clicks into onLobbyItemClick calls.
     */
    public class ListViewWrapper implements ILobbyListWrapper<T>, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

        /**
         * Starts at -1, so the first onScroll with a real position always counts as a change.
         */
        private int lastFirstVisibleItem = -1;
        /**
         * Position where the scroll direction last reversed.
         */
        private int lastScrollDirectionLockItem;
        private int lastScrolledDirection = 0;

        protected final ListView listView;
        protected final LobbyItemArrayAdapter.ListViewWrapper<T> listViewAdapter;

        public ListViewWrapper(final ListView lobbyListView, final LobbyItemArrayAdapter<T> adapter) {
            this.listView = lobbyListView;
            this.listViewAdapter = adapter.toListViewWrapper();

            listView.setAdapter(listViewAdapter);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setOnScrollListener(this);
            listView.setOnItemClickListener(this);
        }

        @Override
        public void replaceData(List<T> tables) {
            listViewAdapter.replaceData(tables);
        }

        @Override
        public LobbyItemArrayAdapter<T> getRecyclerAdapter() {
            return listViewAdapter.adapter;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // onScroll fires many times while a row is only partly moved; work is done only when
            // the first visible row changes.
            if (lastFirstVisibleItem == firstVisibleItem) {
                return;
            }

            // Direction is +1 for moving down the list and -1 for moving up. On a reversal the
            // previous first row is kept as the lock point. Example: 0, 1, 2 then 1: at 1 the
            // direction turns from +1 to -1, and the lock becomes 2.
            int currentScrollDirection = firstVisibleItem > lastFirstVisibleItem ? 1 : -1;
            if (currentScrollDirection == lastScrolledDirection) {
                int currentDirectionStepsCount = Math.abs(firstVisibleItem - lastScrollDirectionLockItem);
            } else {
                lastScrollDirectionLockItem = lastFirstVisibleItem;
                lastScrolledDirection = currentScrollDirection;
                int previousDirectionStepsCount = Math.abs(lastFirstVisibleItem - firstVisibleItem);
            }

            lastFirstVisibleItem = firstVisibleItem;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The ListView row position serves both as the id and as the index for fetching the
            // item.
            LobbyBaseViewContainer.this.onLobbyItemClick(position, listViewAdapter.getItem(position));
        }
    }

    /**
     * Same adapter wrapping as ListViewWrapper, for a GridListView, but with no scroll or click
     * handling attached here.
     */
    public class GridListViewWrapper implements ILobbyListWrapper<T> {

        protected final GridListView listView;
        protected final LobbyItemArrayAdapter.ListViewWrapper<T> listViewAdapter;

        public GridListViewWrapper(final GridListView lobbyListView, final LobbyItemArrayAdapter<T> adapter) {
            this.listView = lobbyListView;
            this.listViewAdapter = adapter.toListViewWrapper();

            listView.setAdapter(listViewAdapter);
        }

        @Override
        public void replaceData(List<T> tables) {
            listViewAdapter.replaceData(tables);
        }

        @Override
        public LobbyItemArrayAdapter<T> getRecyclerAdapter() {
            return listViewAdapter.adapter;
        }
    }

    /**
     * Acts as its own scroll listener and tracks scroll direction the same way as ListViewWrapper.
     */
    public class RecyclerViewWrapper extends RecyclerView.OnScrollListener implements ILobbyListWrapper<T> {

        private final RecyclerView recyclerView;
        private final LobbyItemArrayAdapter<T> recyclerAdapter;
        private final RecyclerView.LayoutManager layoutManager;

        private int lastFirstVisibleItem = -1;
        private int lastScrollDirectionLockItem;
        private int lastScrolledDirection = 0;

        public RecyclerViewWrapper(final RecyclerView recyclerView,
                                   final LobbyItemArrayAdapter<T> recyclerAdapter,
                                   final RecyclerView.LayoutManager layoutManager) {
            this.recyclerView = recyclerView;
            this.recyclerAdapter = recyclerAdapter;
            this.layoutManager = layoutManager;

            // The layout manager is set before the adapter, and the wrapper registers itself for
            // scroll callbacks.
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.recyclerView.setAdapter(this.recyclerAdapter);
            this.recyclerView.addOnScrollListener(this);
        }

        @Override
        public void replaceData(List<T> tables) {
            recyclerAdapter.replaceData(tables);
        }

        @Override
        public LobbyItemArrayAdapter<T> getRecyclerAdapter() {
            return recyclerAdapter;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Casts to LinearLayoutManager, which createListWrapper supplies; any other layout
            // manager type would throw here.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // An empty list gives RecyclerView.NO_POSITION (-1), which equals the starting value,
            // so the method returns early.
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            if (lastFirstVisibleItem == firstVisibleItem) {
                return;
            }

            int currentScrollDirection = firstVisibleItem > lastFirstVisibleItem ? 1 : -1;
            int currentDirectionStepsCount = 0;
            int previousDirectionStepsCount = 0;
            if (currentScrollDirection == lastScrolledDirection) {
                currentDirectionStepsCount = Math.abs(firstVisibleItem - lastScrollDirectionLockItem);
            } else {
                lastScrollDirectionLockItem = lastFirstVisibleItem;
                lastScrolledDirection = currentScrollDirection;
                previousDirectionStepsCount = Math.abs(lastFirstVisibleItem - firstVisibleItem);
            }

            lastFirstVisibleItem = firstVisibleItem;
        }

    }

    protected void setupHideFilterAnimation() {
        LayoutTransition transition = new LayoutTransition();
        TimeInterpolator interpolator = transition.getInterpolator(LayoutTransition.CHANGE_DISAPPEARING);

        // Removal runs 0 to 1, sliding the filter panel up by its full height; appearing runs 1 to
        // 0, bringing it back down.
        ValueAnimator disappearingAnim = ValueAnimator.ofFloat(0.0f, 1.0f);
        disappearingAnim.addUpdateListener(new LayoutSlideUpValueAnimListener(filterView));
        disappearingAnim.setInterpolator(interpolator);
        ValueAnimator appearingAnim = ValueAnimator.ofFloat(1.0f, 0.0f);
        appearingAnim.addUpdateListener(new LayoutSlideUpValueAnimListener(filterView));
        appearingAnim.setInterpolator(interpolator);

        transition.setAnimator(LayoutTransition.DISAPPEARING, disappearingAnim);
        transition.setAnimator(LayoutTransition.APPEARING, appearingAnim);
        // Zero start delays make the slide begin at once, and every phase lasts 150 ms.
        transition.setStartDelay(LayoutTransition.APPEARING, 0L);
        transition.setStartDelay(LayoutTransition.DISAPPEARING, 0L);
        transition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0L);
        transition.setDuration(150);

        // Applies to every child added, removed or shown/hidden in this container, not only to the
        // filter panel.
        setLayoutTransition(transition);
    }

    /**
     * Holds the view to move; filterView is read when the listener is created, so it must already
     * be loaded by then.
     */
    private static class LayoutSlideUpValueAnimListener implements ValueAnimator.AnimatorUpdateListener {

        final View viewToSlideUp;

        public LayoutSlideUpValueAnimListener(View view) {
            this.viewToSlideUp = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            Float val = (Float) valueAnimator.getAnimatedValue();
            // Negative offset moves the view up; with a height of 300 px and a value of 0.5 the
            // view sits 150 px above its place.
            viewToSlideUp.setTranslationY(-viewToSlideUp.getHeight() * val);
        }
    }

    @Override
    public IFilterCompositeButtonView getFilterCompositeButtonView() {
        return filterCompositeButtonView;
    }

}
