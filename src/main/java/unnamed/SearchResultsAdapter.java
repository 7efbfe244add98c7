/*
 * Adapter over a mixed list of Place, Tag and User objects, plus other entries such as section
 * gaps, all drawn with the same single-text row. onBindViewHolder picks the text from the item's
 * runtime type. The click listener, set once per holder, reads the holder's current position at
 * tap time to choose which screen to start. The list is used as passed in, not copied, so its
 * owner must call the adapter's notify methods after changing it.
 */
package unnamed;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.feed.PreviewFeedActivity;
import com.torvevan.feed.PreviewFeedTagActivity;
import com.torvevan.locations.model.realm.Place;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.user.ProfileActivity;
import com.torvevan.user.model.realm.User;

import java.util.ArrayList;
import org.parceler.Parcels;

/**
 * Search results: places, tags and users by name, each section closed by a gap (ExtraItem). A
 * tap opens the place's feed, the tag's feed or the user's profile.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemCount, binding and the click handler all read this caller-owned list live.
     */
    private final ArrayList<Object> items;

    public SearchResultsAdapter(ArrayList<Object> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_single_textview, parent, false);
        // An empty anonymous subclass is made because RecyclerView.ViewHolder is abstract. There
        // is only one row type, so viewType is ignored.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not when the row is bound, so a tap stays
                // correct after items move. During a pending layout change the position is
                // NO_POSITION, and the tap is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Object item = items.get(position);
                Intent intent = null;
                if (item instanceof Place) {
                    intent = new Intent(view.getContext(), PreviewFeedActivity.class);
                    // Places and tags are passed whole, wrapped by Parceler, while users are
                    // passed by id only.
                    intent.putExtra("venue_id", Parcels.wrap(item));
                } else if (item instanceof Tag) {
                    intent = new Intent(view.getContext(), PreviewFeedTagActivity.class);
                    intent.putExtra("tag", Parcels.wrap(item));
                } else if (item instanceof User) {
                    intent = new Intent(view.getContext(), ProfileActivity.class);
                    intent.putExtra("userId", ((User) item).getUserId());
                }
                // Other item types, such as the section gaps, start nothing.
                if (intent != null) {
                    view.getContext().startActivity(intent);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // For example, a Tag named "music" shows "#music". Any other object shows empty text,
        // which gives a blank row.
        String text = item instanceof Place ? ((Place) item).getName()
                : item instanceof Tag ? "#" + ((Tag) item).getName()
                : item instanceof User ? ((User) item).getFullname() : "";
        ((TextView) holder.itemView.findViewById(R.id.single_text_view)).setText(text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
