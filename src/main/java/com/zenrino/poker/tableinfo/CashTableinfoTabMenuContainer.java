/*
 * Abstract tab menu backed by a ViewPager. Subclasses map tags to buttons and content views. setup
 * turns a list of menu items into pages, and button presses or page scrolls report a tag to a
 * single listener. onFinishInflate builds the adapter over the same list that setup clears and
 * refills, so setup must run after inflation. Changes reach the pager through
 * notifyDataSetChanged. Only the summary and game-rules tags have icons, from a map filled in the
 * constructor.
 */
package com.zenrino.poker.tableinfo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.container.ITableInfoTabMenuContainer;
import com.zenrino.poker.tableinfo.ids.TableInfoTabMenuItemTag;
import com.zenrino.poker.tableinfo.view.TableInfoMenuButton;
import com.zenrino.poker.tableinfo.view.TableInfoTabMenuButton;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CashTableinfoTabMenuContainer extends LinearLayout
        implements ITableInfoTabMenuContainer, TableInfoMenuButton.OnClickListener, ViewPager.OnPageChangeListener {

    private ITableInfoTabMenuContainer.Listener listener;
    private ViewPager viewPager;
    /**
     * Shared by reference with the adapter. setup mutates it in place rather than replacing it, so
     * the adapter always sees the current pages.
     */
    private ArrayList<PagerViewItem> pagerItemList = new ArrayList<PagerViewItem>();
    /**
     * Tags without an entry here give null from get.
     */
    private Map<Integer, Integer> tableInfoTabIcons = new HashMap<Integer, Integer>();

    public CashTableinfoTabMenuContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        tableInfoTabIcons.put(TableInfoTabMenuItemTag.SUMMARY.getId(), R.drawable.selector_table_info_menu_tab_blinds);
        tableInfoTabIcons.put(TableInfoTabMenuItemTag.GAMERULES.getId(), R.drawable.selector_table_info_menu_tab_prizes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must contain a child with id view_pager.
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        ContentPagerAdapter contentPagerAdapter = new ContentPagerAdapter(pagerItemList);
        viewPager.setAdapter(contentPagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void switchToItem(int fromTag, int toTag) {
        // A missing button for either tag is skipped, but the pager still scrolls when toTag has a
        // page.
        TableInfoTabMenuButton fromBtn = buttonForTag(fromTag);
        if(fromBtn!=null)
            fromBtn.setChecked(false);
        TableInfoTabMenuButton toBtn = buttonForTag(toTag);
        if(toBtn!=null)
            toBtn.setChecked(true);

        scrollToItem(toTag);
    }

    private void scrollToItem(int toTag) {
        final PagerViewItem pagerViewItem = contentItemFromTag(toTag);
        if(pagerViewItem!=null)
            viewPager.setCurrentItem(pagerItemList.indexOf(pagerViewItem));
    }

    @Override
    public void setup(List<TableInfoMenuItem> items) {

        // Clears, then rebuilds in the order of items. Duplicate tags give duplicate pages, and
        // contentItemFromTag returns the first of them.
        pagerItemList.clear();

        for (TableInfoMenuItem item : items) {
            // Content comes from the subclass's tabContainerForTag and is cast to View. A null
            // container gives a page with null content.
            final PagerViewItem pagerViewItem = new PagerViewItem(item.getTag(), (View) tabContainerForTag(item.getTag()));
            pagerItemList.add(pagerViewItem);

            TableInfoMenuButton button = buttonForTag(item.getTag());
            if(button!=null) {
                button.setup(
                        item.getTag(),
                        item.getButtonTitle(),
                        tableInfoTabIcons.get(item.getTag()),
                        this
                );
            }
        }

        // The adapter must already be set by onFinishInflate. Because the adapter answers
        // POSITION_NONE, the pager drops and re-requests every page.
        viewPager.getAdapter().notifyDataSetChanged();
        // The limit is the pager's current child count. ViewPager raises values below 1 to 1.
        viewPager.setOffscreenPageLimit(viewPager.getChildCount());
    }

    @Override
    public void onButtonPressed(TableInfoMenuButton btn) {
        // Ignored when no listener is set. Otherwise it forwards the pressed button's tag.
        if (listener ==  null )
            return;
        listener.itemButtonPressed(btn.getItemTag());
    }

    @Override
    public void showTabItem(int tag, boolean visible) {
        final TableInfoTabMenuButton btn = buttonForTag(tag);

        final PagerViewItem pagerViewItem = contentItemFromTag(tag);

        if( btn != null ) {
            // GONE hides the button and the page without removing the page from the pager list.
            btn.setVisibility(visible ? VISIBLE : GONE);
        }
        if(pagerViewItem != null )
            pagerViewItem.itemContent.setVisibility(visible ? VISIBLE : GONE);
    }

    protected PagerViewItem contentItemFromTag(int tag) {

        // Linear search that returns the first page with the tag, or null.
        for (PagerViewItem item : pagerItemList) {
            if (item.itemTag == tag ) {
                return item;
            }
        }
        return null;
    }

    protected abstract TableInfoTabMenuButton buttonForTag(int tag);

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // Reports the current page's tag on every scroll-state change, including idle, so one
        // swipe can report the same tag several times. With no pages, getItem(0) throws.
        final PagerViewItem pagerViewItem = ((ContentPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem());
        if(listener!=null)
            listener.itemButtonPressed(pagerViewItem.itemTag);
    }

    /**
     * Pairs a tag with its content view. The view itself also serves as the pager's page key.
     */
    private class PagerViewItem {

        public PagerViewItem(int itemTag, View itemContent) {
            this.itemContent = itemContent;
            this.itemTag = itemTag;
        }

        public int itemTag;
        public View itemContent;
    }

    private class ContentPagerAdapter extends PagerAdapter {

        List<PagerViewItem> pages = null;

        public ContentPagerAdapter(List<PagerViewItem> contents) {
            this.pages = contents;
        }

        @Override
        public int getItemPosition(Object object) {
            // Answering POSITION_NONE for every object makes notifyDataSetChanged re-instantiate
            // all pages.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the existing content view as the page key and creates no new view.
            return pages.get(position).itemContent;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page key is the view itself, so a view matches only its own page.
            return view.equals(o);
        }

        public PagerViewItem getItem(int pos) {
            return pages.get(pos);
        }
    }
}
