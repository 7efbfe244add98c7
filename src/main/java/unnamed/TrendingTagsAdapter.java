/*
 * Shows a list of tags in which one entry with a marker id is drawn as a "trending" heading and
 * every other entry as a followable tag row. getItemViewType picks the row kind, and
 * onCreateViewHolder inflates the matching layout and stores the parent's Context, which
 * onBindViewHolder and SingleTextViewHolder both read. Tapping a row's add button marks the tag
 * followed locally and sends its id to ProfileTagsUpdater; tapping the row opens
 * PreviewFeedTagActivity for that tag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.feed.PreviewFeedTagActivity;
import com.torvevan.tags.model.realm.Tag;

import java.util.ArrayList;
import java.util.List;
import org.parceler.Parcels;

final class TrendingTagsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Tag> tags;
    private Context context;

    TrendingTagsAdapter(List<Tag> tags) {
        this.tags = tags;
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and null tags fall back to the base class, whose default is 0, so
        // they get the regular tag row; an empty id is also 0.
        if (position < 0 || position >= tags.size()) return super.getItemViewType(position);
        final Tag tag = tags.get(position);
        if (tag != null) {
            final String id = tag.getId();
            if (TextUtils.isEmpty(id)) return 0;
            // 1 marks the fake tag that is shown as the "trending" header, 0 a regular tag
            return (id.equals("TrendingTagsAdapter#FAKE_TAG_ID") ? 1 : 0);
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored before any holder is built because SingleTextViewHolder reads it in its
        // constructor.
        context = parent.getContext();
        if (viewType == 0) {
            // The two-argument inflate attaches the layout to the new RelativeLayout and returns
            // that wrapper, so the wrapper becomes the item view.
            return new TrendingTagViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_tag_trending, new RelativeLayout(parent.getContext())));
        } else if (viewType == 1) {
            return new SingleTextViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_single_textview, new RelativeLayout(parent.getContext())));
        }
        // Only reached for a view type other than 0 or 1, which getItemViewType does not produce.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TrendingTagViewHolder) {
            final Tag tag = tags.get(position);
            if (tag != null) {
                ((TrendingTagViewHolder) holder).tagName.setText(tag.getName());
                // Followed tags hide the add button and get the green border; others show it with
                // a gray border and a freshly built add icon tinted white.
                if (tag.isFollowing()) {
                    ((TrendingTagViewHolder) holder).addTagButton.setVisibility(View.GONE);
                    ((TrendingTagViewHolder) holder).followLayout.setBackgroundResource(R.drawable.btn_white_green_border_rounded_ripple);
                } else {
                    ((TrendingTagViewHolder) holder).addTagButton.setVisibility(View.VISIBLE);
                    ((TrendingTagViewHolder) holder).followLayout.setBackgroundResource(R.drawable.btn_white_gray_border_rounded_ripple);
                    // The icon is created again on each bind; if VectorDrawableCompat returns null
                    // the button keeps its previous image.
                    final Drawable icon = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_add_tags, null);
                    if (icon != null) {
                        icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                        ((TrendingTagViewHolder) holder).addTagButton.setImageDrawable(icon);
                    }
                }
            }
        } else if (holder instanceof SingleTextViewHolder) {
            ((SingleTextViewHolder) holder).textView.setText(context.getString(R.string.trending));
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    final class TrendingTagViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        private final TextView tagName;
        private final ImageView addTagButton;
        private final RelativeLayout followLayout;

        TrendingTagViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.followLayout = (RelativeLayout) itemView.findViewById(R.id.follow_layout);
            this.tagName = (TextView) itemView.findViewById(R.id.tag_name);
            this.addTagButton = (ImageView) itemView.findViewById(R.id.btn_add_tag);
            this.addTagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is -1 when the row is not bound, so the range check also
                    // skips stale clicks.
                    final int position = getAdapterPosition();
                    if (position >= 0 && position < tags.size()) {
                        final Tag tag = tags.get(position);
                        // Offline taps do nothing; online, the row and the Tag object are updated
                        // before the server call, e.g. 41 followers become 42.
                        if (tag != null && NetworkUtils.isOnline()) {
                            addTagButton.setVisibility(View.GONE);
                            int followers = tag.getFollowers();
                            followers++;
                            followLayout.setBackgroundResource(R.drawable.btn_white_green_border_rounded_ripple);
                            tag.setFollowing(true);
                            tag.setFollowers(followers);
                            final List<String> tagIds = new ArrayList<>();
                            tagIds.add(tag.getId());
                            // The server receives the single id, joined by AndroidUtils.joinQuoted
                            // and wrapped in square brackets, with a null second argument.
                            final String tagsCsv = "[" + AndroidUtils.joinQuoted(tagIds) + "]";
                            new ProfileTagsUpdater().addTags(tagsCsv, null);
                        }
                    }
                }
            });
            this.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = getAdapterPosition();
                    if (position >= 0 && position < tags.size()) {
                        final Tag tag = tags.get(position);
                        if (tag != null) {
                            Intent intent = new Intent(view.getContext(), PreviewFeedTagActivity.class);
                            // Parceler wraps the tag so the activity receives it under the "tag"
                            // extra.
                            intent.putExtra("tag", Parcels.wrap(tag));
                            view.getContext().startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    final class SingleTextViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;

        SingleTextViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.single_text_view);
            // Styles the heading: dark gray text, size 14 in the default scaled-pixel unit, and a
            // left padding of 10 dp converted to pixels.
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_dark_gray));
            textView.setTextSize(14);
            textView.setPadding(AndroidUtils.dpToPx(context, 10), 0, 0, 0);
        }
    }
}
