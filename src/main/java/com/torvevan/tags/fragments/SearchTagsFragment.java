/*
 * Lets the user search tags on the server and build up a set of selected tags, which it returns to
 * the calling activity. onCreate seeds the list with local super tags and the user's followed
 * tags, marking any passed-in selections. Typing in the activity's search field is debounced into
 * searchRunnable, which calls searchTags2. searchCallback then either replaces or extends
 * tagItems, depending on the page the server reports. Clicks toggle membership in selectedTags,
 * which the done action sends back as the "tags" extra.
 */
package com.torvevan.tags.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.torvevan.R;
import com.torvevan.RealmActivity;
import com.torvevan.TorveVanFragment;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.tags.TagsSearchResponse;
import com.torvevan.tags.model.TagItem;
import com.torvevan.tags.model.realm.SuperTag;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.UserTags;
import com.torvevan.views.utils.EndlessRecyclerOnScrollListener;
import com.torvevan.views.utils.WrapperLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.DividerDecoration;
import unnamed.ItemClickListener;
import unnamed.DialogHelper;
import org.parceler.Parcels;
import unnamed.NetworkUtils;
import io.realm.Realm;
import io.realm.RealmResults;
import unnamed.TagsAdapter;

public class SearchTagsFragment extends TorveVanFragment implements ItemClickListener {

    private CurrentUser currentUser;

    private Realm realm;

    private TagsAdapter adapter;
    /**
     * Holds the tags chosen so far, matched to list rows by tag id; this is the list returned on
     * the done action.
     */
    private ArrayList<TagItem> selectedTags;
    /**
     * Backing list shared with the adapter, so every change here must be followed by an adapter
     * notify.
     */
    private List<TagItem> tagItems;

    private EditText searchInput;

    /**
     * Last query actually sent; null until the first debounced search runs, empty when the field
     * is cleared.
     */
    private String searchQuery;

    private Call<TagsSearchResponse> searchCall;

    /**
     * Page to request next: reset to 0 for a new query and then taken from each response's next
     * page.
     */
    private int nextPage;

    /**
     * True while a search request is in flight; stops the scroll listener from queuing a second
     * page request.
     */
    private boolean loading = false;
    private final EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int currentPage) {
            boolean empty = TextUtils.isEmpty(searchQuery);
            // currentPage > 0 skips the listener's initial page, because the first page of a query
            // comes from searchRunnable.
            if (!loading && !empty && currentPage > 0) {
                searchTags2();
            }
        }
    };

    private final Handler handler = new Handler();
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            String query = searchInput.getText().toString();
            // A changed query restarts paging at page 0. On the very first search searchQuery is
            // null, so nextPage keeps its initial 0.
            if (searchQuery != null && !searchQuery.equals(query)) {
                nextPage = 0;
            }
            searchQuery = query;
            searchTags2();
        }
    };

    private final WrappedCallback<TagsSearchResponse> searchCallback = new WrappedCallback<TagsSearchResponse>() {
        @Override
        public void onResponse(Response<TagsSearchResponse> response) {
            // Drops responses that arrive after the fragment is detached, since the adapter and
            // resources may be gone.
            if (!isAdded())
                return;
            loading = false;
            TagsSearchResponse data = response.body();
            if (data != null) {
                nextPage = data.getNextPage();
                // A next page of 1 means page 0 was just returned, so the old results are
                // replaced. Example: a new query sends page 0, the reply says next is 1, and the
                // list is cleared and refilled. Page 1 replies with next 2 and is appended
                // instead.
                if (nextPage == 1) {
                    tagItems.clear();
                } else {
                    // Before appending a further page, the trailing banner row added by the
                    // previous page is removed so it stays last.
                    if (!tagItems.isEmpty()) {
                        int position = tagItems.size() - 1;
                        if (position >= 0 && position < tagItems.size()) {
                            TagItem tagItem = tagItems.get(position);
                            if (tagItem != null) {
                                Tag tag = tagItem.getTag();
                                if (tag != null && !TextUtils.isEmpty(tag.getId()) && tag.getId().equals("ViralManager#FAKE_USER_ID_BANNER")) {
                                    tagItems.remove(position);
                                }
                            }
                        }
                    }
                }
                if (data.getCount() == 0) {
                    // With no results, a non-empty query is offered as a new tag whose id and name
                    // are both the raw query text.
                    if (!TextUtils.isEmpty(searchQuery)) {
                        // No results: offer the query itself as a tag
                        Tag tag = new Tag();
                        tag.setName(searchQuery);
                        tag.setId(searchQuery);
                        tagItems.add(new TagItem(tag, false));
                    } else {
                        tagItems.clear();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    List<Tag> tags = data.getTags();
                    // Each result is marked selected when its non-empty id equals the id of any
                    // entry in selectedTags, so selections survive new searches.
                    for (Tag tag : tags) {
                        boolean selected = false;
                        for (TagItem t : selectedTags) {
                            if (t != null) {
                                Tag tag1 = t.getTag();
                                if (tag1 != null) {
                                    String id1 = tag1.getId();
                                    String id2 = tag.getId();
                                    if (!TextUtils.isEmpty(id1) && !TextUtils.isEmpty(id2) && id2.equals(id1)) {
                                        selected = true;
                                    }
                                }
                            }
                        }
                        tagItems.add(new TagItem(tag, selected));
                    }
                    // Place a fake banner
                    if (tagItems.size() > 10) {
                        Tag tag = new Tag("ViralManager#FAKE_USER_ID_BANNER");
                        tagItems.add(new TagItem(tag, false));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(Throwable t, RequestError error) {
            if (!isAdded())
                return;
            loading = false;
            // Clears loading first so scrolling can retry after an error.
            showRequestError(error);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a RealmActivity. onAttach runs before onCreate, so realm is
        // ready for the super-tag query there.
        realm = ((RealmActivity) context).getRealm();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = getCurrentUser();

        Bundle args = getArguments();
        boolean addSuperTags = false;
        boolean showFollowingTags = true;
        boolean excludeNeedHelp = false;
        List<TagItem> selectedTags = null;

        if (args != null) {
            addSuperTags = args.getBoolean("add_super_tags", false);
            showFollowingTags = args.getBoolean("show_following_tags", true);
            excludeNeedHelp = args.getBoolean("exclude_need_help", false);
            // The caller's selections arrive as a Parcels-wrapped list under "selected_tags"; it
            // may be absent.
            selectedTags = (List<TagItem>) Parcels.unwrap(args.getParcelable("selected_tags"));
        }
        tagItems = new ArrayList<>();
        this.selectedTags = new ArrayList<>();

        // Load any super tags
        if (addSuperTags) {
            RealmResults<SuperTag> superTags = realm.where(SuperTag.class).findAll();
            if (!superTags.isEmpty()) {
                for (SuperTag tag : superTags) {
                    if (tag != null) {
                        String name = tag.getName();
                        if (!excludeNeedHelp) {
                            tagItems.add(new TagItem(tag.getTag(), false));
                        } else {
                            // With exclude_need_help set, super tags are kept only when their name
                            // is non-empty and not "need help" in any letter case.
                            if (!TextUtils.isEmpty(name) && !name.toLowerCase().equals("need help")) {
                                tagItems.add(new TagItem(tag.getTag(), false));
                            }
                        }

                    }
                }
            }
        }

        // Add user followed tags
        if (showFollowingTags) {
            UserTags userTags = currentUser.getTags();
            if (userTags != null) {
                List<Tag> tags = userTags.getList();
                if (tags != null && !tags.isEmpty()) {
                    for (Tag tag : tags) {
                        if (tag != null) {
                            tagItems.add(new TagItem(tag, false));
                        }
                    }
                }
            }
        }

        // Add any selected
        if (selectedTags != null && !selectedTags.isEmpty()) {
            // Matching here uses TagItem.equals rather than the id comparison used by the search
            // callback, and it only affects rows with a non-empty id.
            this.selectedTags.addAll(selectedTags);
            for (int i = 0; i < tagItems.size(); i++) {
                TagItem item = tagItems.get(i);
                if (item != null) {
                    Tag tag = item.getTag();
                    if (tag != null && !TextUtils.isEmpty(tag.getId())) {
                        for (int j = 0; j < selectedTags.size(); j++) {
                            TagItem t = selectedTags.get(j);
                            if (t != null && t.equals(item)) {
                                // Selected
                                tagItems.get(i).setSelected(true);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The adapter is built here, before any view exists, so onViewCreated can attach it and
        // search results can notify it.
        adapter = new TagsAdapter(this, tagItems);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_tags, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.recycler_view);
        WrapperLinearLayoutManager llm = new WrapperLinearLayoutManager(getActivity());
        rv.setLayoutManager(llm);
        rv.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = new DividerDecoration.Builder(getActivity()).build();
        rv.addItemDecoration(itemDecoration);
        scrollListener.setLayoutManager(llm);
        rv.addOnScrollListener(scrollListener);

        // The search field lives in the activity's layout, not this fragment's, so it is looked up
        // through getActivity().
        searchInput = (EditText) getActivity().findViewById(R.id.search_tags);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: each edit cancels the pending search and restarts a 450 ms delay, so
                // only a pause in typing sends a request.
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 450);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any in-flight search so its callback does not act on a paused screen.
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.action_done:
                Intent intent = new Intent();
                // Returns the selected tags, Parcels-wrapped under "tags", to the activity that
                // started this screen, then closes it.
                intent.putExtra("tags", Parcels.wrap(selectedTags));
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(View view, Bundle bundle) {
        int position = bundle.getInt("position");
        if (position >= 0 && position < tagItems.size()) {
            TagItem item = tagItems.get(position);
            if (item != null) {
                Tag tag = item.getTag();
                if (tag != null) {
                    // Only names made entirely of the pattern's characters can be toggled. An
                    // empty name also matches, because of the "*".
                    Pattern p = Pattern.compile("^[a-zA-Z0-9-_\\s]*$");
                    Matcher m = p.matcher(tag.getName());
                    if (m.matches()) {
                        boolean selected = item.isSelected();
                        item.setSelected(!selected);
                        // selected holds the state before the toggle: true means the tag is being
                        // deselected and is removed from selectedTags by id.
                        if (selected) {
                            for (int i = 0; i < selectedTags.size(); i++) {
                                // Deselected
                                TagItem t = selectedTags.get(i);
                                if (t != null) {
                                    Tag tag1 = t.getTag();
                                    if (tag1 != null) {
                                        String id1 = tag1.getId();
                                        String id2 = tag.getId();
                                        if (!TextUtils.isEmpty(id1) && !TextUtils.isEmpty(id2)
                                                && id1.equals(id2)) {
                                            selectedTags.remove(i);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Add it as selected
                            selectedTags.add(item);
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        // Invalid tag name
                        DialogHelper.showOkDialog(getActivity(), getString(R.string.tag_name_latin));
                    }
                }
            }
        }
    }

    private void searchTags2() {
        // Does nothing when offline or when no user is signed in. loading is then left unchanged,
        // so a later scroll or edit can try again.
        if (!NetworkUtils.isOnline() || currentUser == null) {
            return;
        }
        loading = true;
        String authToken = currentUser.getToken();
        // The call is kept in searchCall so onPause can cancel it. It uses the query and page
        // current at this moment.
        searchCall = ServiceClient.getInstance().getSearchService().searchTags(authToken, searchQuery, nextPage);
        searchCall.enqueue(searchCallback);
    }
}
