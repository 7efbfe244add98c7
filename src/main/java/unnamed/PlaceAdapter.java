/*
 * Binds PlaceItem entries to RecyclerView rows, using each item's own type to choose between a
 * place row and a footer row. A place row shows the place name, its first category's icon through
 * Picasso, and its address, and its background selector reflects whether the item is checked. The
 * activity must implement OnItemClickListener, and it receives each tap with the row position. The
 * Context saved in onCreateViewHolder is the one used for image loading during binding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.locations.model.PlaceItem;
import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.Icon;
import com.torvevan.locations.model.realm.Place;

import io.realm.RealmList;

import java.util.ArrayList;
import com.squareup.picasso.Picasso;

public final class PlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener listener;
    private final ArrayList<PlaceItem> places;
    private Context context;

    /**
     * Fails at construction when the activity does not implement OnItemClickListener, before any
     * row can be tapped.
     */
    public PlaceAdapter(final Activity activity, final ArrayList<PlaceItem> places) {
        this.places = places;
        try {
            listener = (OnItemClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("16843491 must implements OnItemClickListener");
        }
    }

    /**
     * The item's own type picks the row: 0 gives a place row and 1 gives a footer. An out-of-range
     * position or a null item falls back to the superclass type, which is 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (places != null && places.size() > position) {
            PlaceItem item = places.get(position);
            if (item != null) {
                return item.getType();
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        // Type 0 inflates list_item_venues with attachToRoot false, because RecyclerView attaches
        // the view itself; type 1 uses FooterViewHolder.create.
        if (viewType == 0) {
            holder = new PlaceViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_venues, parent, false));
        } else if (viewType == 1) {
            holder = FooterViewHolder.create(parent);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders need no binding.
        if (holder instanceof PlaceViewHolder) {
            PlaceItem item = places.get(position);
            // The background is set from isChecked before the place is read, so it applies even
            // when the place is null.
            if (item != null) {
                ((PlaceViewHolder)holder).itemView.setBackgroundResource(
                        item.isChecked() ? R.drawable.ic_recycler_view_selected_item_selector : R.drawable.ic_recycler_view_item_selector);
                Place place = item.getPlace();
                if (place != null) {
                    ((PlaceViewHolder)holder).nameView.setText(place.getName());
                    // Only the first category's icon is used. When no category exists or its URL
                    // is null, no load starts.
                    RealmList<Category> categories = place.getCategories();
                    if (categories != null && categories.size() >= 1) {
                        Category category = categories.get(0);
                        if (category != null) {
                            Icon icon = category.getIcon();
                            if (icon != null) {
                                String url = icon.getLargeIcon();
                                if (url != null) {
                                    Picasso.with(context)
                                            .load(url)
                                            .placeholder(R.drawable.ic_venue_placeholder)
                                            .error(R.drawable.ic_venue_placeholder)
                                            .into(((PlaceViewHolder)holder).iconView);
                                }
                            }
                        }
                    }
                    String address = place.getAddress();
                    // TextUtils.isEmpty is true for both null and "", and either case hides the
                    // address line.
                    if (!TextUtils.isEmpty(address)) {
                        ((PlaceViewHolder)holder).addressView.setVisibility(View.VISIBLE);
                        ((PlaceViewHolder)holder).addressView.setText(address);
                    } else {
                        ((PlaceViewHolder)holder).addressView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Footer items are counted as well, since they sit in the same list.
        return places.size();
    }

    /**
     * Looks up the row's views once and sends taps to the activity with the row position.
     */
    public final class PlaceViewHolder extends RecyclerView.ViewHolder {

        private final View itemView;

        private final ImageView iconView;
        private final TextView nameView;
        private final TextView addressView;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle data = new Bundle();
                    data.putInt("position", getAdapterPosition());
                    // Passes the row's root view, which is the clicked view here, with the
                    // position read at click time.
                    listener.onItemClick(PlaceViewHolder.this.itemView, data);
                }
            });
            iconView = (ImageView) this.itemView.findViewById(R.id.venue_icon);
            nameView = (TextView) this.itemView.findViewById(R.id.venue_title);
            addressView = (TextView) this.itemView.findViewById(R.id.venue_address);

            // last_layout belongs to the list_item_venues layout, which VenueAdapter also
            // inflates, and it is hidden on every place row.
            View view = this.itemView.findViewById(R.id.last_layout);
            view.setVisibility(View.GONE);
        }
    }
}
