package com.torvevan.chat;

import android.os.Bundle;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.chat.fragments.NewMessageFragment;

/**
 * Finds a user to start a chat with; the fragment reads the search field of this layout.
 */
public class NewMessageActivity extends RealmActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message);
        setupToolbar(getString(R.string.new_message), this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, new NewMessageFragment()).commit();
        }
    }
}
