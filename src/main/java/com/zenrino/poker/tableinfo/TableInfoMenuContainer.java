/*
 * Slide-out table menu with a panel of item buttons and a content panel beside it. Both panels
 * move horizontally by translationX between three positions: hidden, buttons only, and content
 * shown. Panel widths are captured on the first layout pass after inflation or show(), and
 * updateMenuState derives both offsets from them, so a state change before that pass uses whatever
 * widths are cached. Button taps become item tags that go to the Listener set with setListener,
 * while updateButtons and disableButtons show, title or lock buttons from a list of visible items.
 * setupButtons must run before those calls, since they only touch buttons registered in the map.
 */
package com.zenrino.poker.tableinfo;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;

import com.zenrino.poker.common.proposals.state.TableActionCashTableInfoProposalState;
import com.zenrino.poker.droid.lib.R;
import com.zenrino.poker.tableinfo.container.ITableInfoMenuContainer;
import com.zenrino.poker.tableinfo.container.ITableInfoMenuItemSettingsContainer;
import com.zenrino.poker.tableinfo.container.ITableInfoTabMenuContainer;
import com.zenrino.poker.tableinfo.ids.TableInfoMenuItemTag;
import com.zenrino.poker.tableinfo.view.TableInfoMenuButton;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TableInfoMenuContainer extends PercentRelativeLayout
		implements ITableInfoMenuContainer, View.OnClickListener, TableInfoMenuButton.OnClickListener, TableActionCashTableInfoProposalState.DisableButton {
	/**
	 * Three menu positions; CONTENT_SHOWED leaves both panels at translation zero, and the other
	 * two push them right by amounts computed in updateMenuState.
	 */
	private enum MenuAnimationState
	{
		HIDE,
		BUTTONS_SHOWED,
		CONTENT_SHOWED;
	}

	/**
	 * Duration in milliseconds of both panel animations.
	 */
	private static final long ANIMATION_TIME = 300;
	
	protected View buttonPanel;
	protected View contentPanel;
	/**
	 * Buttons keyed by their TableInfoMenuItemTag id and filled by setupButtons; every lookup by
	 * tag relies on this map.
	 */
	protected HashMap<Integer, TableInfoMenuButton> buttons = new HashMap<Integer, TableInfoMenuButton>();
	/**
	 * Cached panel widths in pixels, zero until a layout pass has measured them, which makes the
	 * offsets built from them zero too.
	 */
	private int buttonPanelWidth;
	private int contentPanelWidth;
	private ImageButton openButton;
	private View openButtonContainer;
	private View closeAllTouchEventHandler;
	private ITableInfoMenuContainer.Listener listener;
	private TableInfoMenuItemSettingsContainer settingsContainer;

	/**
	 * One-shot hook run by the global layout observer in hideViews; it clears itself when it runs,
	 * so a later callback does nothing.
	 */
	private interface OnLayoutListener {
		void onViewLayout();
	}
	private OnLayoutListener onLayoutListener;
	
	/**
	 * Animators of the latest animated state change, kept so the next change can finish them
	 * first.
	 */
	private Animator activeButtonsAnimator;
	private Animator activeContentAnimator;
	private int openButtonContainerWidth;

	public TableInfoMenuContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	protected abstract ITableInfoTabMenuContainer infoViewContainer();

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// In layout preview tools the view is only rendered, so view wiring and the layout hook
		// are skipped.
		if (isInEditMode()){
			return;
		}

		buttonPanel = findViewById(R.id.table_info_menu_buttons_panel);
		contentPanel = findViewById(R.id.table_info_menu_content_panel);
		openButton = (ImageButton) findViewById(R.id.table_info_menu_open_button);
		openButtonContainer = findViewById(R.id.action_buttons);
		closeAllTouchEventHandler = findViewById(R.id.table_info_menu_close_all_event_handler);

		openButton.setOnClickListener(this);
		closeAllTouchEventHandler.setOnClickListener(this);
		
		// Swallow clicks on the panels so they don't fall through to views underneath.
		View.OnClickListener clickListener = new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
			}
		};
		findViewById(R.id.content_container).setOnClickListener( clickListener );
		buttonPanel.setOnClickListener( clickListener );

		// Starts collapsed: once laid out, the panels are measured and moved to HIDE without
		// animation.
		hideViews();
	}
	
	/**
	 * Arms a width measurement for the next layout pass, followed by a snap to HIDE. Each call
	 * adds a new observer and replaces onLayoutListener, so only the newest hook runs; observers
	 * still pending after it has fired find it null.
	 */
	private void hideViews()
	{
		onLayoutListener = new OnLayoutListener() {
			@Override
			public void onViewLayout()
			{
				onLayoutListener = null;
				contentPanelWidth = contentPanel.getWidth();
				openButtonContainerWidth = openButtonContainer.getWidth();
				buttonPanelWidth = buttonPanel.getWidth();
				updateMenuState(MenuAnimationState.HIDE, false);
			}
		};
		
		// The observer callback removes itself after the first layout pass; onLayoutListener
		// decides whether that pass does anything.
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
			@Override
			public void onGlobalLayout()
			{
				// Removed first so each hideViews call reacts to exactly one layout pass.
				getViewTreeObserver().removeGlobalOnLayoutListener(this);
				if ( onLayoutListener != null )
				{
					onLayoutListener.onViewLayout();
				}
			}
		});
	}

	/**
	 * Each block binds one layout button to its item tag and icon, with an empty title that
	 * updateButtons later replaces, and registers this as its click listener.
	 */
	@Override
	public void setupButtons() {
		{
			TableInfoMenuButton button = (TableInfoMenuButton) findViewById(R.id.info_button);
			button.setup(TableInfoMenuItemTag.INFO.getId(), "", R.drawable.selector_table_info_menu_icon_info, this);
			buttons.put(TableInfoMenuItemTag.INFO.getId(), button);
		}

		{
			TableInfoMenuButton button = (TableInfoMenuButton) findViewById(R.id.reduce_funds_button);
			button.setup(TableInfoMenuItemTag.REDUCE_FUNDS.getId(), "", R.drawable.selector_table_info_menu_icon_reduce_funds, this);
			buttons.put(TableInfoMenuItemTag.REDUCE_FUNDS.getId(), button);
		}

		{
			TableInfoMenuButton button = (TableInfoMenuButton) findViewById(R.id.reduce_funds_disabled_button);
			button.setup(TableInfoMenuItemTag.REDUCE_FUNDS_DISABLED.getId(), "", R.drawable.drawer_reducefunds_disable_icon_1, this);
			buttons.put(TableInfoMenuItemTag.REDUCE_FUNDS_DISABLED.getId(), button);
			// The disabled reduce-funds button also gets the localized reduce-funds text through
			// setTitleChangeColor.
			button.setTitleChangeColor(ResourcesManager.getString(RR_basepokerapp.string.reduce_funds));
		}
		
		{
			TableInfoMenuButton button = (TableInfoMenuButton) findViewById(R.id.game_rules_button);
			button.setup(TableInfoMenuItemTag.GAME_RULES.getId(), "", R.drawable.selector_table_info_menu_icon_game_rules, this);
			buttons.put(TableInfoMenuItemTag.GAME_RULES.getId(), button);
		}
		
		{
			TableInfoMenuButton button = (TableInfoMenuButton) findViewById(R.id.settings_button);
			button.setup(TableInfoMenuItemTag.SETTINGS.getId(), "", R.drawable.selector_table_info_menu_icon_settings, this);
			buttons.put(TableInfoMenuItemTag.SETTINGS.getId(), button);
		}
		
		{
			TableInfoMenuButton button = (TableInfoMenuButton) findViewById(R.id.sit_in_button);
			button.setup(TableInfoMenuItemTag.SIT_IN.getId(), "", R.drawable.selector_table_info_menu_icon_sitin, this);
			buttons.put(TableInfoMenuItemTag.SIT_IN.getId(), button);
		}
		
		{
			TableInfoMenuButton button = (TableInfoMenuButton) findViewById(R.id.sit_out_button);
			button.setup(TableInfoMenuItemTag.SIT_OUT.getId(), "", R.drawable.selector_table_info_menu_icon_sitout, this);
			buttons.put(TableInfoMenuItemTag.SIT_OUT.getId(), button);
		}
		
		{
			TableInfoMenuButton button = (TableInfoMenuButton) findViewById(R.id.leave_button);
			button.setup(TableInfoMenuItemTag.LEAVE.getId(), "", R.drawable.selector_table_info_menu_icon_leave, this);
			buttons.put(TableInfoMenuItemTag.LEAVE.getId(), button);
		}

	}

	@Override
	public void show(boolean show) 
	{
		setVisibility(show ? VISIBLE : GONE);
		// Re-arms the measurement, so after this visibility change the panels are re-measured and
		// collapsed on the next layout pass.
		hideViews();
	}

	@Override
	public void onClick(View view) {
		// Taps are dropped until a listener is set.
		if ( listener == null )
			return;
		
		if ( view == openButton )
		{
			listener.onOpenButtonPressed();
		}
		else if ( view == closeAllTouchEventHandler )
		{
			listener.onCloseAllButtonPressed();
		}
	}

	@Override
	public void showCloseAllButton(boolean show) {
		closeAllTouchEventHandler.setVisibility(show ? VISIBLE : GONE);
	}

	/**
	 * A registered button is shown with its item's title when visibleItems holds an item with the
	 * same tag; otherwise it is hidden with an empty title. Example: if only setupButtons filled
	 * the map and the list holds INFO and LEAVE, those two buttons show and the other six are
	 * GONE.
	 */
	@Override
	public void updateButtons(List<TableInfoMenuItem> visibleItems) {
		for ( Map.Entry<Integer, TableInfoMenuButton> button: buttons.entrySet()  )
		{
			TableInfoMenuItem item = getItemForTag( visibleItems, button.getKey() );
			button.getValue().setTitle( item ==null?"":item.getButtonTitle() );
			button.getValue().setVisibility( item==null ? GONE : VISIBLE );
		}
	}

	@Override
	public void disableButtons(List<TableInfoMenuItem> visibleItems,TableInfoMenuItem TableItem)
	{

		for ( Map.Entry<Integer, TableInfoMenuButton> button: buttons.entrySet()  )
		{
			TableInfoMenuItem item = getItemForTag( visibleItems, button.getKey() );
			// Reference comparison: only a button whose matched item is the same instance as
			// TableItem becomes non-clickable, and when TableItem is null every button with no
			// matching item matches. Nothing in this method makes a button clickable again.
			if (item==TableItem)
			{
				button.getValue().setClickable(false);
			}
			button.getValue().setTitle( item ==null?"":item.getButtonTitle() );
			button.getValue().setVisibility( item==null ? GONE : VISIBLE );
		}

	}
	@Override
	public void infomenuDiablelistenr(int tag)
	{

		// The tag must be one registered in buttons; otherwise get returns null.
		TableInfoMenuButton button = buttons.get(tag);
		button.setEnabled(false);
	}

	/**
	 * Linear scan that returns the first item with the tag, or null if there is none; later
	 * duplicates are ignored.
	 */
	private TableInfoMenuItem getItemForTag(List<TableInfoMenuItem> items, int tag)
	{
		for ( TableInfoMenuItem item: items )
		{
			if ( item.getTag()==tag )
			{
				return item;
			}
		}
		return null;
	}

	@Override
	public void setListener(ITableInfoMenuContainer.Listener listener) 
	{
		this.listener = listener;
	}

	@Override
	public void showButtonsPanel(boolean show, boolean animate) 
	{
		updateMenuState( show ? MenuAnimationState.BUTTONS_SHOWED : MenuAnimationState.HIDE, animate);
	}

	@Override
	public void showContentPanel(boolean show, boolean animate) 
	{
		updateMenuState( show ? MenuAnimationState.CONTENT_SHOWED: MenuAnimationState.BUTTONS_SHOWED, animate);
	}


	@Override
	public void hideMenu(boolean animate)
	{
		// If the layout hook has not stored the widths yet, they are read here, so an early hide
		// can still compute offsets.
		if ( contentPanelWidth <= 0 )
		{
			contentPanelWidth = contentPanel.getWidth();
		}
		if ( openButtonContainerWidth <= 0 )
		{
			openButtonContainerWidth = openButtonContainer.getWidth(); 
		}
		if ( buttonPanelWidth <= 0 )
		{
			buttonPanelWidth = buttonPanel.getWidth();
		}
		updateMenuState(MenuAnimationState.HIDE, animate);
	}
	
	/**
	 * Moves both panels to the offsets for state, either animated or at once. Example with content
	 * 600, open-button container 80 and button panel 120 pixels: BUTTONS_SHOWED puts content at
	 * 520 and buttons at 0, HIDE puts content at 640 and buttons at 120, and CONTENT_SHOWED puts
	 * both at 0.
	 */
	private void updateMenuState(MenuAnimationState state, boolean animate)
	{
		if (activeButtonsAnimator != null)
		{
			if (activeButtonsAnimator.isRunning())
			{
				// end() jumps a running animator to its final value, so the new state starts from
				// where the previous one was heading rather than from mid-slide.
				activeButtonsAnimator.end();
			}
			activeButtonsAnimator.cancel();
		}
		if (activeContentAnimator != null)
		{
			if (activeContentAnimator.isRunning())
			{
				activeContentAnimator.end();
			}
			activeContentAnimator.cancel();
		}
		
		int bpTx = 0;
		int cpTx = 0;
		switch (state) 
		{
			case BUTTONS_SHOWED:
				cpTx = contentPanelWidth - openButtonContainerWidth;
				break;
	
			case HIDE:
				cpTx = contentPanelWidth - openButtonContainerWidth + buttonPanelWidth;
				bpTx = buttonPanelWidth;
				break;
		}

		if ( animate )
		{
			// ofFloat with a single value animates from the panel's current translationX to the
			// target.
			activeButtonsAnimator = ObjectAnimator.ofFloat(buttonPanel, "translationX", bpTx);
			activeButtonsAnimator.setDuration( ANIMATION_TIME );

			activeContentAnimator = ObjectAnimator.ofFloat(contentPanel, "translationX", cpTx);
			activeContentAnimator.setDuration( ANIMATION_TIME );

			activeButtonsAnimator.start();
			activeContentAnimator.start();
		}
		else
		{
			buttonPanel.setTranslationX(bpTx);
			contentPanel.setTranslationX(cpTx);
		}
	}

	protected TableInfoMenuItemSettingsContainer settingsViewContainer()
	{
		if ( settingsContainer == null )
		{
			// A ViewStub can be inflated only once, so the inflated container is cached and
			// reused.
			settingsContainer = (TableInfoMenuItemSettingsContainer) ( (ViewStub) findViewById( R.id.settings_content ) ).inflate();
		}
		return settingsContainer;
	}

	@Override
	public void onButtonPressed(TableInfoMenuButton button)
	{
		if ( listener == null )
			return;
		
		// Only the button's item tag is forwarded; the listener decides what the item does.
		listener.itemButtonPressed( button.getItemTag() );
	}
	
	@Override
	public ITableInfoTabMenuContainer infoContainer()
	{
		return infoViewContainer();
	}

	@Override
	public ITableInfoMenuItemSettingsContainer settingsContainer()
	{
		return settingsViewContainer();
	}


	@Override
	public void setActiveSettingsContainer(boolean active)
	{
		// Until settingsContainer() is first called the stub is not inflated, and there is nothing
		// to show or hide.
		if (settingsContainer != null)
		{
			settingsContainer.setVisibility( active ? VISIBLE : GONE );
		}
	}
}
