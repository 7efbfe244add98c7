package com.torvevan.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.chat.fragments.PrivateChatFragment;
import com.torvevan.chat.model.realm.ChatUser;

/**
 * Hosts the private chat with the user whose id is the extra "chat_user".
 */
public class ChatActivity extends RealmActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment_with_toolbar);
        // The partner's name titles the chat once the partner is stored locally.
        ChatUser chatUser = getRealm().where(ChatUser.class).equalTo("userId", getIntent().getStringExtra("chat_user")).findFirst();
        setupToolbar(chatUser != null ? chatUser.getFullname() : "", this);
        if (savedInstanceState == null) {
            PrivateChatFragment fragment = new PrivateChatFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The input and the message list start their pickers on this activity (1, 456, 678, 500);
        // results of the fragment's own requests (upper bits set) were delivered by super.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null && (requestCode >> 16) == 0) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the emoticon panel of the input.
        PrivateChatFragment fragment = (PrivateChatFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null || !fragment.isInputActive()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null && (requestCode >> 16) == 0) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
