package com.torvevan.feed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.torvevan.Backend;
import com.torvevan.Screens;
import com.torvevan.api.ServiceClient;
import com.torvevan.feed.model.PostPreview;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.tags.model.TagItem;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.CurrentUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;


/** A post made through the app's post call, opened as the feed opens it. */
public final class Posts {

    private Posts() {}

    /** The screens opened through this class, closed by close(). */
    private static final List<ActivityController<?>> sScreens = new ArrayList<>();

    /** Posts as FeedFragment.sendPost does, with the tags of these ids; returns the new post's message id. */
    public static String posted(CurrentUser user, String text, String... tagIds) throws Exception {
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
        return show(Robolectric.buildActivity(PostDetailsActivity.class, intent).setup());
    }

    /** The first view under root showing exactly this text, or null. */
    public static View shown(View root, String text) {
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

    /** Keeps a screen the test has shown, to be closed by close(). */
    static <T extends Activity> T show(ActivityController<T> screen) {
        sScreens.add(screen);
        return screen.get();
    }

    /** As Screens.next, and the screen is closed by close(). */
    static <T extends Activity> T next(Class<T> type) throws Exception {
        return show(Screens.nextScreen(type));
    }

    /** Closes the screens shown, newest first, so their database listeners don't hear later tests. */
    static void close() {
        for (int i = sScreens.size() - 1; i >= 0; i--) {
            sScreens.get(i).pause().stop().destroy();
        }
        sScreens.clear();
    }

    /** Posts as posted does, with the place the compose screen attaches; returns the new post's message id. */
    static String postedAt(CurrentUser user, Place place, String text) throws Exception {
        PostPreview preview = new PostPreview();
        preview.setUuid(UUID.randomUUID().toString());
        preview.setMessage(text);
        preview.setPlace(place);
        HashMap<String, ArrayList<PostPreview>> items = new HashMap<>();
        items.put("messages", new ArrayList<>(Collections.singletonList(preview)));
        String body = ServiceClient.getInstance().getFeedsService().postMessage(RequestBody.create(MediaType.parse("multipart/form-data"),
                user.getToken()), items, null).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("messages").get(0).getAsJsonObject()
                .getAsJsonObject("message").get("id").getAsString();
    }
}
