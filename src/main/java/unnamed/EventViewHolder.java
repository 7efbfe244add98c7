/*
 * Caches the views of one event row for a RecyclerView adapter, and serves two layouts. createCard
 * inflates the card layout and create inflates the plain list layout, and both feed the same
 * private constructor. The constructor looks each view up by id once and also applies fixed icons,
 * so binding code only sets data. Either layout must provide every id the constructor
 * dereferences, or construction fails with a NullPointerException.
 */
package unnamed;

import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.views.TagsPicker;
import com.torvevan.views.UserAvatarView;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final ImageView picture;
    public final TextView dateDay;
    public final TextView dateMonth;
    public final TextView name;
    public final TextView datePeriod;
    public final TextView locationName;
    public final TextView placeName;
    public final TextView peopleCount;
    public final LinearLayout avatarWrapper;
    public final ImageView commentImage;
    public final TextView commentsCount;
    public final View goingButton;
    public final ImageView userAction;
    public final Button interestedButton;
    public final View tagsWrapper;
    public final TagsPicker tags;
    public final ImageButton moreButton;
    public final View authorWrapper;
    public final UserAvatarView authorAvatar;
    public final TextView authorName;

    private EventViewHolder(View parent) {
        super(parent);
        // root keeps the inflated view itself, the same object as itemView.
        root = parent;
        picture = (ImageView) parent.findViewById(R.id.picture);
        dateDay = (TextView) parent.findViewById(R.id.event_date_day);
        dateMonth = (TextView) parent.findViewById(R.id.event_date_month);
        name = (TextView) parent.findViewById(R.id.event_name);
        datePeriod = (TextView) parent.findViewById(R.id.event_date_period);
        locationName = (TextView) parent.findViewById(R.id.event_location_name);
        placeName = (TextView) parent.findViewById(R.id.event_place_name);
        peopleCount = (TextView) parent.findViewById(R.id.event_people_count);
        avatarWrapper = (LinearLayout) parent.findViewById(R.id.user_avatar_wrapper);
        commentImage = (ImageView) parent.findViewById(R.id.event_comment_image);
        // Setting the comment icon in code replaces any image the layout gives that view, in both
        // variants.
        commentImage.setImageResource(R.drawable.ic_comment);
        commentsCount = (TextView) parent.findViewById(R.id.comments_count);
        goingButton = parent.findViewById(R.id.btn_going);
        userAction = (ImageView) parent.findViewById(R.id.btn_user_action);
        interestedButton = (Button) parent.findViewById(R.id.btn_interested);
        tagsWrapper = parent.findViewById(R.id.tags_wrapper);
        tags = (TagsPicker) parent.findViewById(R.id.event_tags);
        moreButton = (ImageButton) parent.findViewById(R.id.btn_more);
        authorWrapper = parent.findViewById(R.id.event_author_wrapper);
        authorAvatar = (UserAvatarView) parent.findViewById(R.id.event_author_avatar);
        authorName = (TextView) parent.findViewById(R.id.post_author_name);
        // One vector drawable, loaded through the compat loader, becomes the left compound
        // drawable of both location labels. The first argument of
        // setCompoundDrawablesWithIntrinsicBounds is the left slot, and the nulls leave top, right
        // and bottom empty. Both TextViews hold this single drawable instance.
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(parent.getResources(), R.drawable.ic_feed_post_locations, null);
        locationName.setCompoundDrawablesWithIntrinsicBounds(vectorDrawableCompat, null, null, null);
        placeName.setCompoundDrawablesWithIntrinsicBounds(vectorDrawableCompat, null, null, null);
    }

    /**
     * The two factories differ only in the layout resource inflated. attachToRoot is false because
     * RecyclerView attaches item views itself.
     */
    public static EventViewHolder createCard(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_card_event, parent, false);
        return new EventViewHolder(view);
    }

    public static EventViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_event, parent, false);
        return new EventViewHolder(view);
    }
}
