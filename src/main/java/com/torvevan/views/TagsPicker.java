/*
 * Turns a list of TagItems into chip views and lays them out in wrapping rows. Each setter stores
 * its state and calls layoutItems, which rebuilds every child from items, maxTags, totalCount and
 * editable. onMeasure wraps the chips by width, and onLayout repeats the same wrapping to place
 * each row through placeRow with the chosen gravity. Click handlers read items, checkable,
 * superTagMode, postId and listener when tapped, not when built.
 */
package com.torvevan.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.events.model.realm.EventTag;
import com.torvevan.feed.FeedPostTagsActivity;
import com.torvevan.tags.model.TagItem;
import com.torvevan.tags.model.realm.SuperTag;
import com.torvevan.tags.model.realm.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.OnItemClickListener;

/**
 * Tag chips that wrap into rows. A tap on a chip reports its "position" (with "super_tag_mode"
 * for super tags) and the chip (id background) or its remove button (id remove_tag). Tags beyond
 * the shown ones get a "+N" chip and an editable picker an add chip: for a post these open all
 * its tags, otherwise they report no extras. Given TagItems (setItems) the chips toggle.
 */
public class TagsPicker extends ViewGroup {

    /**
     * Replaced by setTags, addSuperTags and clearItems; setItems keeps the caller's list, so
     * toggles show up there.
     */
    private List<TagItem> items = new ArrayList<>();
    private OnItemClickListener listener;
    private boolean editable;
    private boolean checkable;
    private boolean superTagMode;
    /**
     * The full tag count, which may exceed items; it only feeds the "+N" chip.
     */
    private int totalCount;
    private int maxTags = Integer.MAX_VALUE;
    private String postId;
    private int gravity = Gravity.START;
    /**
     * Margin on each side of every chip, so neighbours sit two spacings apart; at density 2 it is
     * 8 px per side.
     */
    private final int spacing;

    public TagsPicker(Context context) {
        this(context, null);
    }

    public TagsPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Tags, or event tags (EventTag), which are shown the same way. */
    public void setTags(List<?> tags) {
        items = new ArrayList<>();
        if (tags != null) {
            for (Object tag : tags) {
                // Any element that is not an EventTag is cast to Tag, so another type throws
                // ClassCastException; a null element gives a chip with empty text.
                items.add(new TagItem(tag instanceof EventTag ? toTag((EventTag) tag) : (Tag) tag, false));
            }
        }
        // Resets modes so chips from an earlier setItems or addSuperTags stop toggling or flagging
        // super tags.
        checkable = false;
        superTagMode = false;
        layoutItems();
    }

    private static Tag toTag(EventTag eventTag) {
        Tag tag = new Tag();
        tag.setId(eventTag.getId());
        tag.setName(eventTag.getName());
        tag.setSupertag(eventTag.isSupertag());
        tag.setCircleColor(eventTag.getCircleColor());
        return tag;
    }

    /** Chips for these items toggle their selection; the list is shared with the caller. */
    public void setItems(List<TagItem> items) {
        this.items = items;
        checkable = true;
        superTagMode = false;
        layoutItems();
    }

    /**
     * superTags is iterated directly, so it must not be null.
     */
    public void addSuperTags(List<SuperTag> superTags) {
        items = new ArrayList<>();
        for (SuperTag superTag : superTags) {
            items.add(new TagItem(superTag.getTag(), false));
        }
        checkable = false;
        superTagMode = true;
        layoutItems();
    }

    /**
     * Keyed by tag id: two selected items with the same id leave only the later one, and items
     * without a tag are skipped.
     */
    public HashMap<String, TagItem> getCheckedItems() {
        HashMap<String, TagItem> checked = new HashMap<>();
        for (TagItem item : items) {
            if (item.isSelected() && item.getTag() != null) {
                checked.put(item.getTag().getId(), item);
            }
        }
        return checked;
    }

    public void setSelectedTag(Tag tag) {
        for (TagItem item : items) {
            // Selects only items whose tag equals the given one and clears all others; null clears
            // every item.
            item.setSelected(tag != null && tag.equals(item.getTag()));
        }
        layoutItems();
    }

    public void setTotalCounts(int totalCount) {
        this.totalCount = totalCount;
        layoutItems();
    }

    public void setMaxFeedTags(int maxTags) {
        this.maxTags = maxTags;
        layoutItems();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        layoutItems();
    }

    public void setPostId(String postId) {
        this.postId = postId;
        layoutItems();
    }

    public void addFeedPostTags(String postId) {
        setPostId(postId);
    }

    public void render(String postId) {
        setPostId(postId);
    }

    /** Gravity.START, CENTER_HORIZONTAL or END place the rows; anything else means START. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        // Only requestLayout, since the children stay the same and placeRow reads gravity.
        requestLayout();
    }

    public void clearItems() {
        items = new ArrayList<>();
        // No layoutItems here, so neither the "+N" nor the add chip remains until a setter
        // rebuilds.
        removeAllViews();
    }

    public void clearTags() {
        clearItems();
    }

    public void clear() {
        clearItems();
    }

    public void layoutItems() {
        removeAllViews();
        // Example: 7 items, maxTags 5, totalCount 10 give 5 chips and more = max(10, 7) - 5 = 5,
        // so "+5"; with totalCount 0 it would be "+2".
        int shown = Math.min(items.size(), maxTags);
        for (int i = 0; i < shown; i++) {
            addView(createChip(i));
        }
        int more = Math.max(totalCount, items.size()) - shown;
        if (more > 0) {
            addView(createLabel(getContext().getString(R.string.plus_more, more)));
        }
        if (editable) {
            addView(createLabel("+"));
        }
    }

    private View inflateChip(String text) {
        View chip = LayoutInflater.from(getContext()).inflate(R.layout.list_item_feed_tag, this, false);
        ((TextView) chip.findViewById(R.id.tag_name)).setText(text);
        // Labels keep circle and remove button hidden; createChip shows them again where needed.
        chip.findViewById(R.id.tag_circle).setVisibility(GONE);
        chip.findViewById(R.id.remove_tag).setVisibility(GONE);
        return chip;
    }

    private View createChip(final int position) {
        final TagItem item = items.get(position);
        final Tag tag = item.getTag();
        final View chip = inflateChip(tag == null ? "" : tag.getName());
        // Every chip has the id background, so the listener tells a chip tap from a remove-button
        // tap by the view's id.
        chip.setId(R.id.background);
        if (tag != null && tag.isSupertag()) {
            SuperTagCircleView circle = (SuperTagCircleView) chip.findViewById(R.id.tag_circle);
            circle.setVisibility(VISIBLE);
            try {
                circle.setColor(tag.getCircleColor());
            } catch (Exception e) {
                // A tag without a valid colour keeps the default dot.
            }
        }
        if (checkable) {
            // Unselected chips in a checkable picker are dimmed to 40% opacity.
            chip.setAlpha(item.isSelected() ? 1f : 0.4f);
        }
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling comes before the report, so the listener sees the new state.
                if (checkable) {
                    item.setSelected(!item.isSelected());
                    chip.setAlpha(item.isSelected() ? 1f : 0.4f);
                }
                if (listener != null) {
                    Bundle args = new Bundle();
                    // position is the item's index in items when the chip was built; chips are
                    // added in item order.
                    args.putInt("position", position);
                    if (superTagMode) {
                        args.putBoolean("super_tag_mode", true);
                    }
                    listener.onItemClick(view, args);
                }
            }
        };
        chip.setOnClickListener(click);
        if (editable) {
            // The remove button shares the chip's handler, so in a checkable picker it also
            // toggles the item.
            View remove = chip.findViewById(R.id.remove_tag);
            remove.setVisibility(VISIBLE);
            remove.setOnClickListener(click);
        }
        return chip;
    }

    private View createLabel(String text) {
        View label = inflateChip(text);
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A post id takes precedence, and both the "+N" and the add label act the same;
                // the listener gets a null bundle.
                if (postId != null) {
                    Intent intent = new Intent(view.getContext(), FeedPostTagsActivity.class);
                    intent.putExtra("postId", postId);
                    view.getContext().startActivity(intent);
                } else if (listener != null) {
                    listener.onItemClick(view, null);
                }
            }
        });
        return label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width means chips never wrap.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int width = child.getMeasuredWidth() + 2 * spacing;
            // x > 0 keeps a chip wider than the row from opening an empty row first; it sits alone
            // on its own row.
            if (x > 0 && x + width > maxWidth) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += width;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + 2 * spacing);
            widest = Math.max(widest, x);
        }
        // Example: two chips 100 px wide with spacing 8 are 116 each; at maxWidth 200, 232
        // overflows, giving two rows and widest 116.
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the actual width, so wrapping matches onMeasure only when the measured width was
        // granted.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int rowStart = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        // Runs one past the last child so the child == null branch places the final row; with no
        // children it places an empty range.
        for (int i = 0; i <= getChildCount(); i++) {
            View child = i < getChildCount() ? getChildAt(i) : null;
            int width = child == null ? 0 : child.getMeasuredWidth() + 2 * spacing;
            if (child == null || (rowWidth > 0 && rowWidth + width > maxWidth)) {
                // maxWidth - rowWidth is the row's free space, used by placeRow for centring or
                // right alignment.
                placeRow(rowStart, i, maxWidth - rowWidth, top);
                top += rowHeight;
                rowStart = i;
                rowWidth = 0;
                rowHeight = 0;
            }
            if (child != null) {
                rowWidth += width;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + 2 * spacing);
            }
        }
    }

    private void placeRow(int from, int to, int freeSpace, int top) {
        // getAbsoluteGravity turns START and END into LEFT or RIGHT by layout direction, so START
        // in right-to-left layout places rows on the right.
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        // Example: 60 px free and centred gravity start the row 30 px past the left padding.
        int x = getPaddingLeft() + (horizontal == Gravity.CENTER_HORIZONTAL ? freeSpace / 2
                : horizontal == Gravity.RIGHT ? freeSpace : 0);
        for (int i = from; i < to; i++) {
            View child = getChildAt(i);
            child.layout(x + spacing, top + spacing, x + spacing + child.getMeasuredWidth(), top + spacing + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + 2 * spacing;
        }
    }
}
