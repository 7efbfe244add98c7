/*
 * Loads a location's users page by page, caches them in Realm as LocalUser rows, and passes them
 * to an attached PeopleView. On the first page, loadUsers first shows whatever is cached; the
 * response then deletes the cache and stores the new page, and later pages are added on top. The
 * isLoading flag lets one request run at a time. isFirstPage turns false after the first non-empty
 * response. setRealm and setPeopleView must be called before loading for the cache and the screen
 * to be used.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.user.UsersResponse;
import com.torvevan.feed.model.realm.LocalUser;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import timber.log.Timber;

public final class PeoplePresenter {

    private PeopleView peopleView;
    private boolean isLoading;
    private Realm realm;
    private boolean isFirstPage = true;


    /**
     * Writes a received page to the cache, then shows that page; an empty or missing list shows
     * the empty state instead.
     */
    private final WrappedCallback<UsersResponse> usersCallback = new WrappedCallback<UsersResponse>() {
        @Override
        public void onResponse(Response<UsersResponse> response) {
            final UsersResponse usersResponse = response.body();
            final ArrayList<LocalUser> users = usersResponse != null ?
                    usersResponse.getUsers() : null;
            if (users != null && !users.isEmpty()) {
                // Without an open realm the response is dropped before anything is cached or
                // shown.
                if (realm == null || realm.isClosed()) {
                    return;
                }
                if (realm != null) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public final void execute(Realm realm) {
                            if (isFirstPage()) {
                                // The first page deletes every cached LocalUser in the same
                                // transaction as the insert, so readers see either the old list or
                                // the new one.
                                realm.delete(LocalUser.class);
                            }
                            for (LocalUser item : users) {
                                // Each item's getUser() must be non-null, since its user id
                                // becomes the primary key; a user returned again on a later page
                                // overwrites its row.
                                item.setPrimaryKey(item.getUser().getUserId());
                            }
                            realm.copyToRealmOrUpdate(users);
                        }
                    });
                }
                Timber.d("mPeopleView != null: %s", peopleView != null);
                if (peopleView != null) {
                    peopleView.setLoading(false);
                }
                if (peopleView != null) {
                    // Shows the page just received, not the whole cache, together with the
                    // server's total.
                    peopleView.showUsers(users, usersResponse.getTotal());
                }
                // Only a non-empty response ends the first page; an empty one leaves isFirstPage
                // true, so the next load still clears the cache.
                setFirstPage(false);
            } else {
                if (peopleView != null) {
                    peopleView.showEmpty(true);
                }
                if (peopleView != null) {
                    peopleView.setLoading(false);
                }
            }
            setLoading(false);
        }

        @Override
        public void onFailure(Throwable t, RequestError error) {
            // A failed request frees the guard and shows the empty state with its error flag.
            setLoading(false);
            if (peopleView != null) {
                peopleView.showEmpty(true);
            }
            if (peopleView != null) {
                peopleView.setLoading(false);
            }
        }
    };

    public final PeopleView getPeopleView() {
        return peopleView;
    }

    public final void setLoading(boolean loading) {
        isLoading = loading;
    }

    public final boolean isLoading() {
        return isLoading;
    }

    public final Realm getRealm() {
        return realm;
    }

    public final void setFirstPage(boolean firstPage) {
        isFirstPage = firstPage;
    }

    public final boolean isFirstPage() {
        return isFirstPage;
    }

    public void setPeopleView(PeopleView peopleView) {
        this.peopleView = peopleView;
    }

    public void clearPeopleView() {
        peopleView = (PeopleView) null;
    }

    public final void setRealm(Realm realm) {
        this.realm = realm;
    }

    /**
     * Shows every cached LocalUser with the given total; loadUsers passes -1 because the real
     * total is not yet known.
     */
    private final void showLocalUsers(int total) {
        if (realm != null) {
            Realm realm = this.realm;
            if (!realm.isClosed()) {
                Realm realm2 = this.realm;
                RealmQuery query = realm2 != null ? realm2.where(LocalUser.class) : null;
                List c = query != null ? query.findAll() : null;
                if (c != null) {
                    List<LocalUser> list = c;
                    if (!list.isEmpty()) {
                        if (peopleView != null) {
                            peopleView.showEmpty(false);
                        }
                        if (peopleView != null) {
                            peopleView.showUsers(list, total);
                        }
                    } else if (!isFirstPage) {
                        if (peopleView != null) {
                            peopleView.showEmpty(true);
                        }
                    }
                }
            }
        }
    }

    public final void loadUsers(String locationId, ArrayMap<String, String> arrayMap, boolean showLoading) {
        if (isFirstPage) {
            showLocalUsers(-1);
        }
        // The cached list is shown even offline or while a request runs; only the network request
        // is guarded.
        if (NetworkUtils.isOnline() && !isLoading) {
            if (peopleView != null) {
                // showLoading lets a caller refresh without showing a spinner.
                peopleView.setLoading(showLoading);
            }
            isLoading = true;
            ServiceClient.getInstance().getLocationsService().getUsers(locationId, arrayMap).enqueue(usersCallback);
        }
    }
}
