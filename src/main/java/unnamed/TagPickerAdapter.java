/*
 * Shows selectable tags mixed with plain text rows, which are BannerView items such as a
 * choose-post-type heading, in a RecyclerView. Super tags show a coloured circle and are dimmed to
 * 40% opacity unless selected; other tags show a remove icon. Every tap, whether on a tag, its
 * remove icon or a text row, goes to the owning fragment as a Bundle holding tag_mode true and the
 * adapter position. The fragment must therefore implement OnItemClickListener and look the item up
 * in its own list.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.tags.model.TagItem;
import com.torvevan.tags.model.realm.Tag;
import com.torvevan.utils.models.BannerView;
import com.torvevan.views.SuperTagCircleView;

import java.util.List;

public final class TagPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the caller and read directly; the positions reported in clicks index into this
     * list.
     */
    private final List<Object> items;
    private OnItemClickListener itemClickListener;
    /**
     * Resolved once so each banner title can be compared with the choose-post-type string while
     * binding.
     */
    private final String chooseTypeTitle;

    /**
     * Read only when a text-row holder is created, so it must be set before those holders are
     * built; existing holders keep their padding.
     */
    private boolean indented = false;

    public TagPickerAdapter(final Fragment fragment,
                         final List<Object> items) {
        this.items = items;
        chooseTypeTitle = fragment.getString(R.string.choose_post_type);
        // A fragment that does not implement the listener fails here, at construction, with a
        // message naming the fragment.
        try {
            itemClickListener = (OnItemClickListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment + " must implements OnItemClickListener");
        }
    }

    public void setIndented(final boolean indented) {
        this.indented = indented;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < items.size()) {
            final Object item = items.get(position);
            if (item != null) {
                // TagItem rows are type 0 and text rows type 1. Anything else gets the base
                // default of 0, and binding then skips it because the item-class checks fail.
                if (item instanceof TagItem) {
                    return 0;
                } else if (item instanceof BannerView) {
                    return 1;
                }
            }
        }

        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        if (viewType == 0) {
            // Inflating with a fresh RelativeLayout as root and no attach flag attaches the layout
            // to that root and returns it, so the holder's itemView is this wrapper.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_feed_tag, new RelativeLayout(parent.getContext()));
            vh = new TagViewHolder(view);
        } else if (viewType == 1) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_single_textview, parent, false);
            vh = new SingleTextViewHolder(view);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Object item = items.get(position);
        if (item != null) {
            if (item instanceof TagItem) {
                final Tag tag = ((TagItem) item).getTag();
                if (tag != null && holder instanceof TagViewHolder) {
                    ((TagViewHolder) holder).tagName.setText(tag.getName());

                    if (tag.isSupertag()) {
                        ((TagViewHolder) holder).tagCircle.setVisibility(View.VISIBLE);
                        ((TagViewHolder) holder).removeTag.setVisibility(View.GONE);
                        // A failure while setting the circle colour is only printed, and the tag
                        // still shows.
                        try {
                            ((TagViewHolder) holder).tagCircle.setColor(tag.getCircleColor());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The selected state only changes the opacity of super tags; regular tags
                        // are always fully opaque.
                        if (((TagItem) item).isSelected()) {
                            ((TagViewHolder) holder).root.setAlpha(1f);
                        } else {
                            ((TagViewHolder) holder).root.setAlpha(0.4f);
                        }
                    } else {
                        ((TagViewHolder) holder).removeTag.setVisibility(View.VISIBLE);
                        ((TagViewHolder) holder).tagCircle.setVisibility(View.GONE);
                        ((TagViewHolder) holder).root.setAlpha(1f);
                    }
                }
            } else if (item instanceof BannerView
                    && holder instanceof SingleTextViewHolder) {

                final String bannerTitle = ((BannerView) item).getTitle();
                // Titles other than the choose-post-type heading shrink the text view to its
                // content width; the heading keeps the width it already has.
                if (bannerTitle != null
                        && !bannerTitle.equals(chooseTypeTitle)) {
                    ((SingleTextViewHolder) holder).singleText.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                ((SingleTextViewHolder) holder).singleText.setText( ((BannerView) item).getTitle());
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    final class TagViewHolder extends RecyclerView.ViewHolder {

        private final View root;
        private final View innerBackground;
        private final TextView tagName;
        private final SuperTagCircleView tagCircle;
        private final ImageView removeTag;

        TagViewHolder(final View itemView) {
            super(itemView);

            root = itemView;
            innerBackground = itemView.findViewById(R.id.inner_background);
            innerBackground.setBackgroundResource(R.drawable.btn_white_gray_border_rounded_ripple);
            tagName = (TextView)itemView.findViewById(R.id.tag_name);
            tagCircle = (SuperTagCircleView)itemView.findViewById(R.id.tag_circle);

            removeTag = (ImageView) itemView.findViewById(R.id.remove_tag);
            // The remove icon and the whole row send identical arguments, so the listener can tell
            // them apart only by the view passed in.
            removeTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // getAdapterPosition returns -1 while a layout is pending, and the range check
                    // drops such taps.
                    final int position = getAdapterPosition();
                    if (position >= 0 && position < items.size()) {
                        final Bundle args = new Bundle();
                        args.putBoolean("tag_mode", true);
                        args.putInt("position", position);
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(view, args);
                        }
                    }
                }
            });

            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    final int position = getAdapterPosition();
                    if (position >= 0 && position < items.size()) {
                        final Bundle args = new Bundle();
                        args.putBoolean("tag_mode", true);
                        args.putInt("position", position);
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(view, args);
                        }
                    }
                }
            });
        }
    }

    final class SingleTextViewHolder extends RecyclerView.ViewHolder {

        private final TextView singleText;
        private final View container;

        SingleTextViewHolder(final View itemView) {
            super(itemView);

            container = itemView;
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    final int position = getAdapterPosition();
                    if (position >= 0 && position < items.size()) {
                        final Bundle args = new Bundle();
                        args.putBoolean("tag_mode", true);
                        args.putInt("position", position);
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(view, args);
                        }
                    }
                }
            });
            singleText = (TextView)itemView.findViewById(R.id.single_text_view);

            if (indented) {
                // The left padding is 15 raw pixels, not density-scaled.
                singleText.setPadding(15, 0, 0, 0);
            }
        }
    }
}
