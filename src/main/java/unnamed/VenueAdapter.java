/*
 * Binds VenueItem entries to rows built from list_item_venues, showing each venue's name,
 * first-category icon, address, distance and follower count. Two venue ids get special handling:
 * "ViralManager#FAKE_USER_ID_BANNER" turns the row into a no-locations message with clicks
 * removed, and "my_location_id" starts from a share-location icon and an empty distance. Each
 * item's main value then picks the title color and may replace the address text with a
 * current-neighbourhood or current-city label. Taps on ordinary rows go to the fragment's
 * OnItemClickListener with the row position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.locations.model.VenueItem;
import com.torvevan.locations.model.VenueLocation;
import com.torvevan.locations.model.VenueObject;
import com.torvevan.locations.model.realm.Category;
import com.torvevan.locations.model.realm.Icon;

import java.util.List;
import com.squareup.picasso.Picasso;

public final class VenueAdapter extends RecyclerView.Adapter {

    private OnItemClickListener listener;
    private final List<VenueItem> venues;
    private Context context;

    @Override
    public int getItemCount() {
        return venues.size();
    }

    /**
     * Fails at construction, with a message naming OnItemClickListener, when the fragment does not
     * implement it.
     */
    public VenueAdapter(Fragment fragment, List<VenueItem> venues) {
        this.venues = venues;
        try {
            listener = (OnItemClickListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment + " must implements " + OnItemClickListener.class.getSimpleName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVenueHolder(parent, viewType);
    }

    /**
     * The Context is saved for Picasso and for color and string lookups during binding.
     * attachToRoot is false so the parent supplies the layout params while RecyclerView attaches
     * the view.
     */
    public VenueViewHolder createVenueHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_venues, parent, false);
        return new VenueViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createVenueHolder is the only way this adapter makes holders.
        bindVenueHolder((VenueViewHolder) holder, position);
    }

    public void bindVenueHolder(final VenueViewHolder holder, int position) {
        final VenueItem venueItem = venues.get(position);
        if (venueItem != null) {
            VenueObject venue = venueItem.getVenueObject();
            if (venue != null) {
                // The id is dereferenced directly, so every venue must carry a non-null id.
                String venueId = venue.getId();
                if (venueId.equals("ViralManager#FAKE_USER_ID_BANNER")) {
                    holder.noLocationsView.setVisibility(View.VISIBLE);
                    holder.mainView.setVisibility(View.GONE);
                    // Holders are reused, so the listener is cleared here; otherwise a banner row
                    // bound into a holder that last showed a venue would keep that venue's click
                    // handler.
                    holder.itemView.setOnClickListener(null);
                } else {
                    // The icon and the empty distance set here stay only when later steps find no
                    // category icon URL and no location to replace them.
                    if (venueId.equals("my_location_id")) {
                        holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.base_blue));
                        holder.iconView.setImageResource(R.drawable.ic_share_location);
                        holder.distanceView.setText("");
                    }
                    // Visibility is reset in both directions because this holder may last have
                    // shown the banner.
                    holder.noLocationsView.setVisibility(View.GONE);
                    holder.mainView.setVisibility(View.VISIBLE);
                    holder.titleView.setText(venue.getName());
                    // Holds the first category's name for the switch below, which compares it with
                    // "Neighborhood" and "City".
                    String categoryName = null;
                    List<Category> categories = venue.getCategories();
                    if (categories != null && categories.size() >= 1) {
                        Category category = categories.get(0);
                        if (category != null) {
                            categoryName = category.getName();
                            Icon icon = category.getIcon();
                            if (icon != null) {
                                String url = icon.getLargeIcon();
                                // A null or empty URL starts no load.
                                if (!TextUtils.isEmpty(url)) {
                                    Picasso.with(context)
                                            .load(url)
                                            .placeholder(R.drawable.ic_venue_placeholder)
                                            .error(R.drawable.ic_venue_placeholder)
                                            .into(holder.iconView);
                                }
                            }
                        }
                    }
                    VenueLocation location = venue.getLocation();
                    if (location != null) {
                        String address = location.getAddress();
                        // A null or empty address hides the address line, though cases 2 and 3
                        // below make it visible again.
                        if (address != null && !address.equals("")) {
                            holder.addressView.setVisibility(View.VISIBLE);
                            holder.addressView.setText(address);
                        } else {
                            holder.addressView.setVisibility(View.GONE);
                        }
                        // The integer distance is passed to distance_in_metres as text, so a
                        // distance of 250 fills the resource's placeholder with "250".
                        holder.distanceView.setText(context.getString(R.string.distance_in_metres, Integer.toString(location.getDistance())));
                    }
                    int followers = venue.getFollowers();
                    holder.followersView.setText(String.valueOf(followers));
                    // With main 1, the title is blue. With 2 or 3, the title is blue and the
                    // address is forced visible; its text becomes the current-neighbourhood label
                    // for a Neighborhood category (2) or the current-city label for a City
                    // category (3). Any other value gives a blue title only for those two
                    // categories and gray #bcbcc2 otherwise. For example, main 2 with category
                    // "City" gives a blue title and keeps the location's address text.
                    switch (venueItem.getMain()) {
                        case 1:
                            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.base_blue));
                            break;
                        case 2:
                            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.base_blue));
                            holder.addressView.setVisibility(View.VISIBLE);
                            if (categoryName != null && categoryName.equals("Neighborhood")) {
                                holder.addressView.setText(context.getString(R.string.current_neighbourhood));
                            }
                            break;
                        case 3:
                            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.base_blue));
                            holder.addressView.setVisibility(View.VISIBLE);
                            if (categoryName != null && categoryName.equals("City")) {
                                holder.addressView.setText(context.getString(R.string.current_city));
                            }
                            break;
                        default:
                            if ((categoryName != null && categoryName.equals("Neighborhood")) || (categoryName != null && categoryName.equals("City"))) {
                                holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.base_blue));
                            } else {
                                holder.titleView.setTextColor(Color.parseColor("#bcbcc2"));
                            }
                            break;
                    }
                    // A fresh listener is set on every bind, and it reads the position when
                    // clicked so later moves are reflected.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle data = new Bundle();
                            data.putInt("position", holder.getAdapterPosition());
                            listener.onItemClick(holder.itemView, data);
                        }
                    });
                }
            }
        }
    }

    /**
     * Looks up every row view once so binding only fills them in.
     */
    public final class VenueViewHolder extends RecyclerView.ViewHolder {

        private final View itemView;

        private final View mainView;
        private final ImageView iconView;
        private final TextView titleView;
        private final TextView addressView;
        private final TextView followersView;
        private final TextView distanceView;
        /**
         * Made visible only for the banner row, and hidden for every other row.
         */
        private final TextView noLocationsView;

        public VenueViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            mainView = this.itemView.findViewById(R.id.main_view);
            iconView = (ImageView) this.itemView.findViewById(R.id.venue_icon);
            titleView = (TextView) this.itemView.findViewById(R.id.venue_title);
            addressView = (TextView) this.itemView.findViewById(R.id.venue_address);
            followersView = (TextView) this.itemView.findViewById(R.id.followers_count);
            distanceView = (TextView) this.itemView.findViewById(R.id.venue_distance);
            noLocationsView = (TextView) this.itemView.findViewById(R.id.no_locations);
        }
    }
}
