package com.torvevan.feed;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.torvevan.api.ServiceClient;
import com.torvevan.feed.model.PostPreview;
import com.torvevan.tags.model.TagItem;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.CurrentUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/** A post made through the app's post call, opened as the feed opens it. */
final class Posts {

    private static ActivityController<PostDetailsActivity> sOpened;

    private Posts() {}

    /** Posts as FeedFragment.sendPost does, with the tags of these ids; returns the new post's message id. */
    static String posted(CurrentUser user, String text, String... tagIds) throws Exception {
        PostPreview preview = new PostPreview();
        preview.setUuid(UUID.randomUUID().toString());
        preview.setMessage(text);
        ArrayList<TagItem> tags = new ArrayList<>();
        for (String id : tagIds) {
            tags.add(new TagItem(new Tag(id), true));
        }
        preview.setTagsItems(tags);
        HashMap<String, ArrayList<PostPreview>> items = new HashMap<>();
        ArrayList<PostPreview> previews = new ArrayList<>();
        previews.add(preview);
        items.put("messages", previews);
        String body = ServiceClient.getInstance().getFeedsService().postMessage(RequestBody.create(MediaType.parse("multipart/form-data"),
                user.getToken()), items, null).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("messages").get(0).getAsJsonObject()
                .getAsJsonObject("message").get("id").getAsString();
    }

    /** Opens the details as a row of the feed's header list (FeedAdapter2) does. */
    static PostDetailsActivity open(String messageId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class)
                .putExtra("key_message_id", messageId).putExtra("key_user_mode", false);
        sOpened = Robolectric.buildActivity(PostDetailsActivity.class, intent).setup();
        return sOpened.get();
    }

    /** Picks the entry with this title in the menu that popped up last. */
    static void pick(String title) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((MenuItem) list.getAdapter().getItem(i)).getTitle().toString())) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no " + title + " in the menu");
    }

    /** The first view under root showing exactly this text, or null. */
    static View shown(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Closes the details screen open last opened, so its database listeners don't hear later tests. */
    static void close() {
        if (sOpened != null) {
            sOpened.pause().stop().destroy();
            sOpened = null;
        }
    }
}
