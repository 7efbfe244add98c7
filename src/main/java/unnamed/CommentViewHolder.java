/*
 * Holds direct references to every view of one comment row, so an adapter can bind data without
 * searching the view tree again. The static create method is the only way to build one: it
 * inflates the comment layout and hands the root to the private constructor. The constructor then
 * looks each view up once by id and stores it in a public final field.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.torvevan.R;
import com.torvevan.views.UserAvatarView;

public final class CommentViewHolder extends RecyclerView.ViewHolder {

    public final UserAvatarView avatar;
    public final TextView authorName;
    public final TextView time;
    public final TextView text;
    public final TextView locationTitle;
    public final TextView locationAddress;
    public final RoundedImageView media;
    public final ImageView videoPlay;
    public final View likeWrapper;
    public final ImageButton positiveButton;
    public final ImageButton negativeButton;
    public final TextView likesCount;
    public final View reply;
    public final ImageButton moreButton;
    public final View separator;

    private CommentViewHolder(View parent) {
        super(parent);

        // Each cast assumes the layout declares that widget type at that id. A different type
        // throws ClassCastException here, and an id missing from the layout leaves the field null.
        avatar = (UserAvatarView) parent.findViewById(R.id.user_comment_avatar);
        authorName = (TextView) parent.findViewById(R.id.comment_author_name);
        time = (TextView) parent.findViewById(R.id.comment_time);
        text = (TextView) parent.findViewById(R.id.comment_text);
        locationTitle = (TextView) parent.findViewById(R.id.label_location_title);
        locationAddress = (TextView) parent.findViewById(R.id.label_location_address);
        media = (RoundedImageView) parent.findViewById(R.id.comment_media);
        videoPlay = (ImageView) parent.findViewById(R.id.video_play);
        likeWrapper = parent.findViewById(R.id.comment_like_wrapper);
        positiveButton = (ImageButton) parent.findViewById(R.id.btn_comment_positive);
        negativeButton = (ImageButton) parent.findViewById(R.id.btn_comment_negative);
        likesCount = (TextView) parent.findViewById(R.id.likes_count);
        reply = parent.findViewById(R.id.comment_reply);
        moreButton = (ImageButton) parent.findViewById(R.id.comment_more);
        separator = parent.findViewById(R.id.separator);
    }

    public static CommentViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent supplies layout params, and false leaves attaching to RecyclerView,
        // which adds item views itself.
        View view = inflater.inflate(R.layout.list_item_comment, parent, false);
        return new CommentViewHolder(view);
    }
}
