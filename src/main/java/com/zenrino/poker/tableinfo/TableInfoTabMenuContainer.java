/*
 * Drives a tabbed table-info panel in which each menu item gets a tab button, supplied by the
 * subclass hook buttonForTag, and a content page shown in a ViewPager. setup rebuilds the page
 * list that the pager's adapter reads directly, and wires each button back to this container.
 * switchToItem moves the checked state between buttons and scrolls the pager to the matching page.
 * Button presses and pager scroll-state changes both reach the listener as itemButtonPressed with
 * a tag. onFinishInflate must run before setup, switchToItem or showTabItem, because they use the
 * pager it looks up.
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

abstract public class TableInfoTabMenuContainer extends LinearLayout implements ITableInfoTabMenuContainer, TableInfoMenuButton.OnClickListener, ViewPager.OnPageChangeListener {


    private ViewPager viewPager;

    /**
     * Page list in display order; the adapter holds this same list object, so clearing and
     * refilling it in setup changes what the pager shows once notifyDataSetChanged is called.
     */
    private ArrayList<PagerViewItem> pagerItemList = new ArrayList<PagerViewItem>();

    private ITableInfoTabMenuContainer.Listener listener;
    boolean isShow = true;
    /**
     * Subclasses return the tab button for an item tag, or null when there is none; every caller
     * here skips a null button.
     */
    protected abstract TableInfoTabMenuButton buttonForTag(int itemTag);

    /**
     * Maps item tag ids to the icon selectors given to each button in setup; SUMMARYDUMMY reuses
     * the SUMMARY selector.
     */
    private Map<Integer, Integer> tableInfoTabIcons = new HashMap<Integer, Integer>();

    public TableInfoTabMenuContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        tableInfoTabIcons.put(TableInfoTabMenuItemTag.BLINDS.getId(), R.drawable.selector_table_info_menu_tab_blinds);
        tableInfoTabIcons.put(TableInfoTabMenuItemTag.PRIZES.getId(), R.drawable.selector_table_info_menu_tab_prizes);
        tableInfoTabIcons.put(TableInfoTabMenuItemTag.PLAYERS.getId(), R.drawable.selector_table_info_menu_tab_players);
        tableInfoTabIcons.put(TableInfoTabMenuItemTag.HISTORY.getId(), R.drawable.selector_table_info_menu_tab_history);
        tableInfoTabIcons.put(TableInfoTabMenuItemTag.MTT.getId(), R.drawable.selector_table_info_menu_tab_mtt);
        tableInfoTabIcons.put(TableInfoTabMenuItemTag.TABLES.getId(), R.drawable.selector_table_info_menu_tab_tables);
        tableInfoTabIcons.put(TableInfoTabMenuItemTag.SNG.getId(), R.drawable.selector_table_info_menu_tab_sng);
        tableInfoTabIcons.put(TableInfoTabMenuItemTag.SNG_JP.getId(), R.drawable.selector_table_info_menu_tab_sng_jp);
        tableInfoTabIcons.put(TableInfoTabMenuItemTag.SUMMARY.getId(), R.drawable.selector_table_info_menu_summary);
        tableInfoTabIcons.put(TableInfoTabMenuItemTag.GAMERULES.getId(), R.drawable.selector_table_info_menu_shortdeck_gamerules);
        tableInfoTabIcons.put(TableInfoTabMenuItemTag.SUMMARYDUMMY.getId(), R.drawable.selector_table_info_menu_summary);
        
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The inflated layout must contain a child with id view_pager; the adapter is built over
        // pagerItemList, which stays empty until setup runs.
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        ContentPagerAdapter pagerAdapter = new ContentPagerAdapter(pagerItemList);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void setListener(ITableInfoTabMenuContainer.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void switchToItem(int oldSelectedTag, int newSelectedTag) {

        // Either tag may have no button, and the pager still scrolls to the new tag's page if one
        // exists.
        TableInfoTabMenuButton oldButton = buttonForTag(oldSelectedTag);
        if (null != oldButton) {
            oldButton.setChecked(false);
        }

        TableInfoTabMenuButton newButton = buttonForTag(newSelectedTag);
        if (null != newButton) {
            newButton.setChecked(true);
        }

        scrollToItem(newSelectedTag);
    }

    private void scrollToItem(int newSelectedTag) {

        // Takes the first page with this tag, and with no match the pager stays put; indexOf
        // compares by identity, so it finds that same entry.
        PagerViewItem item = contentItemFromTag(newSelectedTag);

        if (null != item) {
            viewPager.setCurrentItem(pagerItemList.indexOf(item));
        }
    }

    @Override
    public void setup(List<TableInfoMenuItem> itemList) {
        // Earlier pages are dropped, so calling setup again replaces the tab set instead of adding
        // to it.
        pagerItemList.clear();
        for (TableInfoMenuItem item : itemList) {

            PagerViewItem pagerItem = new PagerViewItem(item.getTag(), (View) tabContainerForTag(item.getTag()));

            pagerItemList.add(pagerItem);

            TableInfoMenuButton button = buttonForTag(item.getTag());

            if (null != button) {
                // The container itself becomes the button's click listener, so presses come back
                // through onButtonPressed.
                button.setup(item.getTag(), item.getButtonTitle(), tableInfoTabIcons.get(item.getTag()), this);
            }
        }

        // Because getItemPosition answers POSITION_NONE, this makes the pager drop and re-create
        // every page from the refilled list.
        viewPager.getAdapter().notifyDataSetChanged();

        // The offscreen limit is set to the pager's current child count, so pages up to that many
        // positions from the current one are kept alive.
        viewPager.setOffscreenPageLimit(viewPager.getChildCount());
    }

    @Override
    public void onButtonPressed(TableInfoMenuButton button) {

        if (null == listener) {
            return;
        }

        listener.itemButtonPressed(button.getItemTag());
    }


    @Override
    public void showTabItem(int tableInfoTab, boolean  isShow_) {
    	isShow = isShow_;
    	TableInfoTabMenuButton button=buttonForTag(tableInfoTab);
    	PagerViewItem item = contentItemFromTag(tableInfoTab);
    	if(button!=null){
    		button.setVisibility(isShow?View.VISIBLE:View.GONE);
    	}
    	if(button!=null && tableInfoTab==TableInfoTabMenuItemTag.SUMMARY.getId())
        {
        	button.setVisibility(View.GONE);
        }
    	if(item!=null){
    		item.itemContent.setVisibility(isShow?View.VISIBLE:View.GONE);
    	}    
    }
    
    
    protected PagerViewItem contentItemFromTag(int newSelectedTag) {
        for (PagerViewItem pageItem : pagerItemList) {
            if (pageItem.itemTag == newSelectedTag) {
                return pageItem;
            }
        }
        return null;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    /**
     * Fires on every scroll state change (dragging, settling, idle) and reports the current page's
     * tag as if its button had been pressed, so one swipe can report the same tag several times.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
        ContentPagerAdapter adapter = (ContentPagerAdapter) viewPager.getAdapter();
        PagerViewItem item = adapter.getItem(viewPager.getCurrentItem());

        if(listener != null)
            listener.itemButtonPressed(item.itemTag);
    }

    /**
     * Pairs an item tag with its page view; entries are compared by identity, since equals is not
     * overridden.
     */
    private class PagerViewItem {

        public PagerViewItem(int itemTag, View itemContent) {
            this.itemTag = itemTag;
            this.itemContent = itemContent;
        }

        public int itemTag;
        public View itemContent;
    }

    /**
     * Serves page views straight from the shared list: instantiateItem hands back the existing
     * view without adding it to the container, and destroyItem leaves it in place, so no page
     * views are created or removed here.
     */
    private class ContentPagerAdapter extends PagerAdapter {

        List<PagerViewItem> pages = null;

        public ContentPagerAdapter(List<PagerViewItem> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return pages.get(position).itemContent;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        public PagerViewItem getItem(int position) {
            return pages.get(position);
        }
    }

}
