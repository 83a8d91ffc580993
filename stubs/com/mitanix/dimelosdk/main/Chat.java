/*
 * Stand-in for the Mitanix chat SDK's conversation screen (the SDK is not served by any
 * registry): a fragment listing the conversation with a field to write a message.
 */
package com.mitanix.dimelosdk.main;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mitanix.dimelosdk.Models.Message;

public class Chat extends Fragment {

    /** Look of the chat screen handed to the app before it is shown. */
    public static class Customization {
        public String title;
    }

    private Mitanix.MitanixInternal internal;
    private boolean visible;
    private TextView conversation;
    private EditText input;

    void setApiInstance(Mitanix.MitanixInternal internal) {
        this.internal = internal;
    }

    boolean isChatVisible() {
        return visible;
    }

    void keyboardToggle(boolean open) {
        if (open && conversation != null) {
            ((ScrollView) conversation.getParent()).fullScroll(View.FOCUS_DOWN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getActivity());
        conversation = new TextView(getActivity());
        scroll.addView(conversation);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(getActivity());
        input = new EditText(getActivity());
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageButton send = new ImageButton(getActivity());
        send.setImageResource(android.R.drawable.ic_menu_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mitanix.getInstance().sendMessage(input.getText().toString());
                input.setText("");
                refresh();
            }
        });
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
        Mitanix.getInstance().registerChat(this, null);
        if (internal != null) {
            internal.dataManager.getUserDatas().resetNumberMessageUnread();
        }
        refresh();
    }

    @Override
    public void onPause() {
        visible = false;
        Mitanix.getInstance().unRegisterChat(this, null);
        super.onPause();
    }

    private void refresh() {
        if (internal == null || conversation == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Message m : internal.dataManager.getMessages().list()) {
            sb.append(m.text).append('\n');
        }
        conversation.setText(sb.toString());
    }
}
