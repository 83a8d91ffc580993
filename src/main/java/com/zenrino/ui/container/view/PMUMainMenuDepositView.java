/*
 * Wraps the main menu's deposit, cashier and cashback buttons in one LinearLayout and reports
 * their clicks to a single Listener. onFinishInflate looks up the child views and registers this
 * view as their click handler, so setupTitles and clicks only work once inflation has finished.
 * setupTitles fills the three captions and uses a null cashback title to hide the cashback entry.
 */
package com.zenrino.ui.container.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrino.whitelabel.lib.R;

public class PMUMainMenuDepositView extends LinearLayout implements View.OnClickListener {
    private Button depositButton;
    private Button cashierButton;
    private View cashbackContainer;
    private Button cashbackButton;
    
    private TextView depositTitle;
    private TextView cashierTitle;
    private TextView cashbackTitle;
    
    private Listener listener;

    public PMUMainMenuDepositView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Runs after the XML children exist; every view field stays null until then, so calling
     * setupTitles earlier would throw a NullPointerException.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        depositButton = (Button) findViewById(R.id.main_menu_deposit_btn);
        cashierButton = (Button) findViewById(R.id.main_menu_cashier_btn);
        depositTitle = (TextView) findViewById(R.id.main_menu_deposit_title);
        cashierTitle = (TextView) findViewById(R.id.main_menu_cashier_title);
        cashbackTitle = (TextView) findViewById(R.id.main_menu_cashback_title);
        cashbackButton = (Button) findViewById(R.id.main_menu_cashback_btn);
        cashbackContainer = findViewById(R.id.main_menu_cashback_btn_container);
        
        depositButton.setOnClickListener(this);
        cashierButton.setOnClickListener(this);
        cashbackButton.setOnClickListener(this);
    }
    
    public void setupTitles(String depositTitle, String cashierTitle, String cashbackTitle) {
        this.depositTitle.setText(depositTitle);
        this.cashierTitle.setText(cashierTitle);
        // A null cashback title means no cashback option: GONE takes the container out of the
        // layout, and the old caption text is left untouched.
        if(cashbackTitle == null) {
            cashbackContainer.setVisibility(View.GONE);
        } else {
            cashbackContainer.setVisibility(View.VISIBLE);
            this.cashbackTitle.setText(cashbackTitle);
        }
    }
    
    public void setListener(Listener listener) {
        this.listener = listener;
    }
    
    /**
     * Clicks are dropped while no listener is set; the clicked view is matched by identity against
     * the three buttons found in onFinishInflate.
     */
    @Override
    public void onClick(View v) {
        if(listener == null) return;
        
        if(depositButton == v) {
            listener.depositButtonPressed();
        } else if(cashierButton == v) {
            listener.cashierButtonPressed();
        } else if(cashbackButton == v) {
            listener.cashbackButtonPressed();
        }
    }
    
    public interface Listener {
        void depositButtonPressed();
        void cashierButtonPressed();
        void cashbackButtonPressed();
    }
    
}
