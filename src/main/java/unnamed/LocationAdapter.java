/*
 * Binds a list of LocationItem entries to RecyclerView rows built by LocationViewHolder, showing
 * each saved user place's name, address and first-category icon. The fragment passed in must
 * implement both click-listener interfaces, and they are handed to every holder when it is
 * created, so row and button taps reach the fragment. The Context captured in onCreateViewHolder
 * is the one onBindViewHolder later gives to Picasso, so binding depends on creation having run
 * first. Rows whose place is missing or no longer valid are hidden rather than removed, so
 * getItemCount still counts them.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torvevan.R;
import com.torvevan.locations.model.LocationItem;
import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.Direction;
import com.torvevan.locations.model.realm.Icon;
import com.torvevan.user.model.realm.UserPlace;

import io.realm.RealmList;

import java.util.List;
import com.squareup.picasso.Picasso;

public final class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener itemListener;
    private OnButtonClickListener buttonListener;
    private final List<LocationItem> locations;
    private Context context;

    /**
     * Casts the fragment to both listener types up front, so a fragment that lacks either one
     * fails here with a message naming the missing interface, not on the first tap.
     */
    public LocationAdapter(Fragment fragment, List<LocationItem> locations) {
        // The caller's list is kept by reference, so later additions or removals by the caller are
        // what getItemCount and binding see.
        this.locations = locations;
        try {
            itemListener = (OnItemClickListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment + " must implements " + OnItemClickListener.class.getSimpleName());
        }
        try {
            buttonListener = (OnButtonClickListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment + " must implements " + OnButtonClickListener.class.getSimpleName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored because onBindViewHolder has no parent to read a Context from, and Picasso needs
        // one there.
        context = parent.getContext();
        return LocationViewHolder.create(parent, itemListener, buttonListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof LocationViewHolder) {
            LocationItem item = locations.get(position);
            // The background selector is set after the place branch, so even a hidden row reflects
            // getIsChecked: 1 picks the selected selector, and any other value picks the normal
            // one.
            if (item != null) {
                UserPlace userPlace = item.getUserPlace();
                // Realm's isValid is false for an object that was deleted or whose realm was
                // closed, so such rows collapse with GONE instead of reading stale data.
                if (userPlace != null && userPlace.isValid()) {
                    ((LocationViewHolder)holder).mainView.setVisibility(View.VISIBLE);
                    ((LocationViewHolder)holder).titleView.setText(userPlace.getName());
                    Direction direction = userPlace.getDirection();
                    if (direction != null) {
                        String address = direction.getAddress();
                        // A null or empty address hides the address line instead of showing blank
                        // text, and so does a place with no direction at all.
                        if (address != null && !address.equals("")) {
                            ((LocationViewHolder)holder).addressView.setVisibility(View.VISIBLE);
                            ((LocationViewHolder)holder).addressView.setText(address);
                        } else {
                            ((LocationViewHolder)holder).addressView.setVisibility(View.GONE);
                        }
                    } else {
                        ((LocationViewHolder)holder).addressView.setVisibility(View.GONE);
                    }
                    // Only the first category's large icon is used. A break anywhere in the
                    // category, icon or URL chain leaves url null, and the placeholder is then set
                    // directly, so a reused row does not keep its previous icon.
                    String url = null;
                    RealmList<Category> categories = userPlace.getCategories();
                    if (categories != null && !categories.isEmpty()) {
                        Category category = categories.get(0);
                        if (category != null) {
                            Icon icon = category.getIcon();
                            if (icon != null) {
                                url = icon.getLargeIcon();
                            }
                        }
                    }
                    if (url != null) {
                        // The same placeholder is shown while the image loads and when loading
                        // fails.
                        Picasso.with(context)
                                .load(url)
                                .placeholder(R.drawable.ic_venue_placeholder)
                                .error(R.drawable.ic_venue_placeholder)
                                .into(((LocationViewHolder)holder).iconView);
                    } else {
                        ((LocationViewHolder)holder).iconView.setImageResource(R.drawable.ic_venue_placeholder);
                    }
                } else {
                    ((LocationViewHolder)holder).mainView.setVisibility(View.GONE);
                }
                ((LocationViewHolder)holder).mainView.setBackgroundResource(
                        item.getIsChecked() == 1 ? R.drawable.ic_recycler_view_selected_item_selector : R.drawable.ic_recycler_view_item_selector);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every item, including those whose rows bind as hidden.
        return locations.size();
    }
}
