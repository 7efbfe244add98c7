/*
 * Binds a tag list in which each row shows the tag name and a selection icon, except that a tag
 * whose id equals the banner marker string gets a footer row. getItemViewType decides between the
 * two types. onCreateViewHolder builds a TagViewHolder for type 0, handing it the fragment's click
 * listener, or a FooterViewHolder for type 1. onBindViewHolder fills tag rows only.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.torvevan.R;
import com.torvevan.tags.model.TagItem;
import com.torvevan.tags.model.realm.Tag;

import java.util.List;

/**
 * Класс-адаптер для списка доступных для подписки и уже подписанных тегов.
 */
public final class TagsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<TagItem> tags;

    private OnItemClickListener listener;
    private Drawable checkedIcon;
    private Drawable uncheckedIcon;

    public TagsAdapter(Fragment fragment, List<TagItem> tags) {
        this.tags = tags;

        try {
            this.listener = (OnItemClickListener) fragment;
        } catch (ClassCastException cce) {
            throw new ClassCastException(fragment + " must implements OnItemClickListener");
        }

        checkedIcon = VectorDrawableCompat.create(fragment.getResources(),
                R.drawable.ic_people_checked, null);
        uncheckedIcon = VectorDrawableCompat.create(fragment.getResources(),
                R.drawable.ic_people_unchecked, null);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a TagItem whose tag id is the banner marker gives 1; every other position,
        // including null items and null tags, gives the base value 0.
        if (position >= 0 && position < tags.size()) {
            if (position >= 0 && position < tags.size()) {
                TagItem tagItem = tags.get(position);
                if (tagItem != null) {
                    Tag tag = tagItem.getTag();
                    if (tag != null) {
                        String tagId = tag.getId();
                        if (!TextUtils.isEmpty(tagId) && tagId.equals("ViralManager#FAKE_USER_ID_BANNER")) {
                            return 1;
                        }
                    }
                }
            }
        }

        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Click handling lives in the holder, which receives the listener here.
            return TagViewHolder.create(parent, listener);
        } else if (viewType == 1) {
            return FooterViewHolder.create(parent);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Footer rows carry no data, so only tag rows are bound.
        if (holder instanceof TagViewHolder) {
            TagItem item = tags.get(position);
            if (item != null) {
                Tag tag = item.getTag();
                if (tag != null) {
                    ((TagViewHolder) holder).nameView.setText(tag.getName());
                    // Supertags color their name with the tag's circle color parsed by
                    // Color.parseColor, e.g. "#FF8800"; an empty or unparsable value leaves the
                    // view's current color, and the parse error is only printed. Ordinary tags are
                    // black.
                    if (tag.isSupertag()) {
                        String color = tag.getCircleColor();
                        if (!TextUtils.isEmpty(color)) {
                            try {
                                ((TagViewHolder) holder).nameView.setTextColor(Color.parseColor(color));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ((TagViewHolder) holder).nameView.setTextColor(Color.BLACK);
                    }
                }

                // Set even when the tag is null, from the item's own selection flag.
                final boolean isSelected = item.isSelected();
                ((TagViewHolder) holder).iconView.setImageDrawable(isSelected ? checkedIcon : uncheckedIcon);
            }
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }
}
