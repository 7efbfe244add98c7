package com.torvevan.chat;

import android.os.Bundle;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.chat.fragments.MessageRequestFragment;

/**
 * Lists the pending chat requests. The fragment takes this activity's toolbar when attached, so
 * the toolbar is bound first.
 */
public class MessageRequestActivity extends RealmActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_with_toolbar);
        setupToolbar(getString(R.string.title_activity_message_requests), this);
        if (savedInstanceState == null) {
            MessageRequestFragment fragment = new MessageRequestFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        }
    }
}
