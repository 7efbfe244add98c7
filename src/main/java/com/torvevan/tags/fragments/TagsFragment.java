/*
 * Onboarding screen where the user picks interests from a server tag list shown in a TagsPicker,
 * and then saves them to their profile. The list is paged by a cursor: loadTags sends the id and
 * follower count of the last loaded tag, and it fires when the scroll view nears its bottom.
 * saveTags sends the checked tag keys to the server. On success it marks the registration feed as
 * shown, restarts into HomeActivity as a new task, and starts the XMPP service and chat manager.
 */
package com.torvevan.tags.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.tags.TagsResponse;
import com.torvevan.feed.HomeActivity;
import com.torvevan.tags.model.TagItem;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.views.ScrollViewExt;
import com.torvevan.views.TagsPicker;
import com.torvevan.xmpp.XMPPService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.AndroidUtils;
import unnamed.ChatManager2;
import unnamed.ItemClickListener;

/**
 * This screen allows user to select tags. More tags are loaded as the user
 * scrolls to the end of the list.
 */
public class TagsFragment extends TorveVanFragment {

    /**
     * Shared with the TagsPicker by reference, so items appended by the callback show up after
     * layoutItems().
     */
    private List<TagItem> tagItems;

    /**
     * lastTagId and followerCount form the paging cursor. Both are unset (null and 0) for the
     * first request, then copied from the last item before each further request.
     */
    private int followerCount;
    private String lastTagId;

    /**
     * Guards against repeated page loads while scrolling; it is set by the scroll handler, not by
     * the initial load.
     */
    private boolean loading = false;

    private CurrentUser currentUser;
    private TagsPicker tagsPicker;

    private ProgressDialog progressDialog;

    private final WrappedCallback<TagsResponse> tagsCallback = new WrappedCallback<TagsResponse>() {
        @Override
        public void onResponse(Response<TagsResponse> response) {
            if (!isAdded())
                return;
            TagsResponse data = response.body();
            if (data != null) {
                List<Tag> tagList = data.getTags();
                // loading is reset only when a tag list came back. An empty list adds nothing and
                // skips the relayout, but it still lets scrolling request again.
                if (tagList != null) {
                    if (!tagList.isEmpty()) {
                        for (Tag tag : tagList) {
                            tagItems.add(new TagItem(tag, false));
                        }
                        tagsPicker.layoutItems();
                    }
                    loading = false;
                }
            }
        }

        @Override
        public void onFailure(Throwable t, RequestError error) {
            if (!isAdded())
                return;
            loading = false;
            showRequestError(error);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagItems = new ArrayList<>();
        currentUser = getCurrentUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tags, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        tagsPicker = (TagsPicker) view.findViewById(R.id.tags_picker);

        tagsPicker.setItems(tagItems);
        tagsPicker.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, Bundle bundle) {
                if (bundle != null) {
                    int position = bundle.getInt("position");
                    if (position >= 0 && position < tagItems.size()) {
                        TagItem tagItem = tagItems.get(position);
                        // Assigns an item's own selection state back to itself, so the list does
                        // not change here.
                        tagItems.get(position).setSelected(tagItem.isSelected());
                    }
                }
            }
        });

        ScrollViewExt scrollView = (ScrollViewExt) view.findViewById(R.id.scroll_view);
        scrollView.setScrollViewListener(new ScrollViewExt.ScrollViewListener() {
            @Override
            public void onScrollChanged2(ScrollViewExt scrollView,
                                         int x, int y, int oldx, int oldy) {

                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                // Pixels between the content's bottom edge and the visible bottom. Example:
                // content bottom 2000, view height 1200, scrollY 780 gives 20, which is within 30,
                // so the next page loads.
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

                if (diff <= 30) {
                    if (!loading) {
                        if (tagItems != null && !tagItems.isEmpty()) {
                            // The last loaded tag becomes the cursor; nothing loads if the list is
                            // still empty or that item has no tag.
                            TagItem tagItem = tagItems.get(tagItems.size() - 1);
                            if (tagItem != null) {
                                Tag tag = tagItem.getTag();
                                if (tag != null) {
                                    lastTagId = tag.getId();
                                    followerCount = tag.getFollowers();
                                    loading = true;
                                    loadTags();
                                }
                            }
                        }
                    }
                }
            }
        });

        TextView heyUser = (TextView) view.findViewById(R.id.hey_user);
        heyUser.setText(getString(R.string.interested_in, currentUser.getFullname()));

        Button btnDone = (Button) view.findViewById(R.id.btn_done);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveTags();
            }
        });
        // The first page is requested as soon as the view exists, with the cursor unset.
        loadTags();
    }


    private void loadTags() {
        String userToken = currentUser.getToken();
        Call<TagsResponse> tagsResponseCall = ServiceClient.getInstance().getTagsService().getTags(userToken, lastTagId, followerCount);
        tagsResponseCall.enqueue(tagsCallback);
    }

    public void saveTags() {
        HashMap<String, TagItem> checkedItems = tagsPicker.getCheckedItems();
        // At least two tags must be checked: zero, one or a null map shows a dialog and sends
        // nothing.
        if (checkedItems == null || checkedItems.size() <= 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getString(R.string.select_tags_dialog_message));
            builder.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
            return;
        }
        // The keys of the checked map are what get sent to the server; the TagItem values are not
        // used.
        Set<String> set = checkedItems.keySet();
        List<String> tagsList = new ArrayList<>();
        for (String string : set) {
            tagsList.add(string);
        }
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        // The non-cancelable progress dialog blocks the screen until one of the callbacks
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        // The keys are passed as one string: the output of AndroidUtils.joinQuoted wrapped in
        // square brackets.
        String params = "[" + AndroidUtils.joinQuoted(tagsList) + "]";

        String authToken = currentUser.getToken();
        Call<TagsResponse> tagsResponseCall = ServiceClient.getInstance().getTagsService().addTagsToProfile(authToken, params);
        tagsResponseCall.enqueue(new WrappedCallback<TagsResponse>() {
            @Override
            public void onResponse(Response<TagsResponse> response) {
                if (!isAdded())
                    return;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Context context = getAppContext();
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                final SharedPreferences.Editor edit = sp.edit();
                // Records that the registration feed has been shown, so the flag is set before the
                // home screen opens.
                if (!sp.getBoolean("registration_feed_shown", false)) {
                    edit.putBoolean("registration_feed_shown", true).apply();
                }

                Intent intent = new Intent(getActivity(), HomeActivity.class);
                // NEW_TASK plus CLEAR_TASK makes HomeActivity the root of a fresh task, removing
                // this onboarding flow from the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                Intent intent3 = new Intent(getAppContext(), XMPPService.class);
                // Asks the XMPP service to connect immediately, since the user has just finished
                // setup.
                intent3.putExtra("should_connect_immediately", true);
                getActivity().startService(intent3);
                ChatManager2.getInstance().start();
            }

            @Override
            public void onFailure(Throwable t, RequestError error) {
                if (!isAdded())
                    return;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                showRequestError(error);
            }
        });
    }
}
