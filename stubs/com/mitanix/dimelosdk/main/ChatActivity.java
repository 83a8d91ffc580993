/*
 * Stand-in for the Mitanix chat SDK's chat activity (the SDK is not served by any registry): hosts
 * the conversation fragment; refCount counts the open chat screens, so a push is not shown as a
 * notification while the player reads the chat.
 */
package com.mitanix.dimelosdk.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicInteger;

public class ChatActivity extends Activity {

    public static final AtomicInteger refCount = new AtomicInteger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refCount.incrementAndGet();
        if (!getIntent().getBooleanExtra("addActionBar", true) && getActionBar() != null) {
            getActionBar().hide();
        }
        FrameLayout frame = new FrameLayout(this);
        frame.setId(View.generateViewId());
        setContentView(frame);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(frame.getId(), Mitanix.getInstancePrivate(this).newChatFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        refCount.decrementAndGet();
        super.onDestroy();
    }
}
