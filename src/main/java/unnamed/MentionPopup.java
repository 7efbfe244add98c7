/*
 * Shows the users returned by the server's user search as a drop-down list under an anchor view.
 * filter sends a search with the signed-in user's token and cancels the previous call, if any. Its
 * callback refills the users list that backs the adapter, then shows or dismisses the popup.
 * Results are applied only while active is true, so setActive or setShown must be called with true
 * before they arrive. An anchor from attachTo is needed before anything can appear. With no
 * signed-in user, filter does nothing.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.user.SearchUsersResponse;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The users matching the name typed after "@", found by the user search, under the input. While
 * inactive, late search results are dropped.
 */
public class MentionPopup extends ListPopupWindow {

    /**
     * getUsers and getItems both return this list itself, and the adapter reads it directly, so a
     * change through either getter shows on the next redraw.
     */
    private final List<User> users = new ArrayList<>();
    private final ArrayAdapter<User> adapter;
    /**
     * False until setActive(true), so responses that arrive before then are ignored.
     */
    private boolean active;
    /**
     * Holds the latest search so that the next filter can cancel it before it starts a new one.
     */
    private Call<SearchUsersResponse> call;

    public MentionPopup(Context context) {
        super(context);
        // getView is overridden so that each row shows the user's full name instead of the
        // toString text that ArrayAdapter would show.
        adapter = new ArrayAdapter<User>(context, android.R.layout.simple_list_item_1, users) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(users.get(position).getFullname());
                return view;
            }
        };
        setAdapter(adapter);
    }

    public void attachTo(View anchor) {
        setAnchorView(anchor);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setShown(boolean shown) {
        setActive(shown);
    }

    public List<User> getUsers() {
        return users;
    }

    public List<User> getItems() {
        return users;
    }

    public void setQuery(String query) {
        filter(query);
    }

    public void filter(String query) {
        CurrentUser currentUser = AccountManager2.getInstance().getCurrentUser();
        if (currentUser == null) {
            return;
        }
        if (call != null) {
            call.cancel();
        }
        call = ServiceClient.getInstance().getSearchService().searchUser(currentUser.getToken(), query, "", 0, 20);
        call.enqueue(new WrappedCallback<SearchUsersResponse>() {
            @Override
            public void onResponse(Response<SearchUsersResponse> response) {
                // A late result after deactivation, or a response without a body, leaves both the
                // list and the popup as they were.
                if (!active || response.body() == null) {
                    return;
                }
                // The list is cleared first so it holds only the matches for the latest query. If
                // the body's user list is null, the list stays empty and the popup is dismissed
                // below.
                users.clear();
                if (response.body().getUsers() != null) {
                    users.addAll(response.body().getUsers());
                }
                adapter.notifyDataSetChanged();
                // No matches closes the popup. Without an anchor view the list is still refreshed
                // but not shown.
                if (users.isEmpty()) {
                    dismiss();
                } else if (getAnchorView() != null) {
                    show();
                }
            }

            @Override
            public void onFailure(Throwable t, RequestError requestError) {
                // No suggestions then; typing on searches again.
            }
        });
    }
}
