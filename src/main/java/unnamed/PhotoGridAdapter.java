/*
 * Shows GalleryItem photos as square thumbnails in a RecyclerView grid, loading each image with
 * Picasso and overlaying a check mark on checked items while selection mode is on. The constructor
 * computes the thumbnail side once from the screen width, and every holder applies it to its own
 * layout params. Taps and long taps both go to the fragment's OnItemClickListener with a bundle
 * holding the adapter position and an on_long_click flag, so the fragment decides what each
 * gesture means. Item ids are derived from the hash of the photo id when one exists.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvevan.R;
import com.torvevan.gallery.model.GalleryItem;
import com.torvevan.photo.realm.Photo;

import java.util.ArrayList;
import com.squareup.picasso.Picasso;

public final class PhotoGridAdapter extends RecyclerView.Adapter {

    private OnItemClickListener listener;
    private final ArrayList<GalleryItem> items;
    /**
     * Side length in pixels shared by every cell; it is fixed at construction and never
     * recomputed.
     */
    private int thumbnailSize;
    /**
     * Read only at bind time, so after it changes the rows must be rebound before the overlays
     * change.
     */
    private boolean selectionMode;
    private Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the hashCode of the photo id, and falls back to the superclass value, NO_ID, for an
     * out-of-range position, a null item or photo, or an empty id. RecyclerView uses these ids
     * only when stable ids are enabled, and two different photo ids with equal hashes would share
     * an id.
     */
    @Override
    public long getItemId(int position) {
        if (position >= 0 && position < items.size()) {
            GalleryItem item = items.get(position);
            if (item != null) {
                Photo photo = item.getPhoto();
                if (photo != null) {
                    String id = photo.getId();
                    if (!TextUtils.isEmpty(id)) {
                        return id.hashCode();
                    }
                }
            }
        }
        return super.getItemId(position);
    }

    /**
     * Fails early, with a message naming OnItemClickListener, when the fragment does not implement
     * it.
     */
    public PhotoGridAdapter(final Fragment fragment, final ArrayList<GalleryItem> items) {
        this.items = items;
        try {
            listener = (OnItemClickListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment + " must implements " + OnItemClickListener.class.getSimpleName());
        }
        DisplayMetricsHelper helper = new DisplayMetricsHelper(fragment.getActivity());
        int width = helper.getScreenWidth();
        // Worked example: if dpToPx(5) returns 15 on a 1080 px wide screen, thumbnailSize is 1080
        // / 3 - 15 = 345 px; the division is integer division, so a 1000 px screen gives 333 - 15
        // = 318.
        int spaces = (int) helper.dpToPx(5.0F);
        // three thumbnails per row, minus the spacing
        thumbnailSize = width / 3 - spaces;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoHolder(parent, viewType);
    }

    /**
     * The Context is saved here for Picasso. Because a non-null root is passed without
     * attachToRoot, inflate attaches grid_item_photo to the new FrameLayout and returns that
     * FrameLayout, so the holder's itemView is a wrapper, and findViewById still reaches the
     * children inside it.
     */
    public PhotoViewHolder createPhotoHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.grid_item_photo, new FrameLayout(context));
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createPhotoHolder is the only way this adapter makes holders.
        bindPhotoHolder((PhotoViewHolder) holder, position);
    }

    public void bindPhotoHolder(PhotoViewHolder holder, int position) {
        GalleryItem item = items.get(position);
        if (item != null) {
            Photo photo = item.getPhoto();
            if (photo != null) {
                String url = photo.getPhoto();
                // An empty or missing URL starts no load and leaves photoView as it is.
                if (!TextUtils.isEmpty(url)) {
                    Picasso.with(context)
                            .load(url)
                            .error(R.drawable.ic_image_placeholder)
                            .placeholder(R.drawable.ic_image_placeholder)
                            .into(holder.photoView);
                }
            }
            // The overlay shows only when selection mode is on and the item is checked. Every
            // other case hides it, which also clears the overlay on reused holders.
            if (selectionMode) {
                if (item.isChecked()) {
                    holder.checkOverlay.setVisibility(View.VISIBLE);
                } else {
                    holder.checkOverlay.setVisibility(View.GONE);
                }
            } else {
                holder.checkOverlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sizes each cell to a thumbnailSize square and reports both tap kinds through the adapter's
     * listener.
     */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder {

        private final View itemView;
        private final ImageView photoView;
        private final RelativeLayout checkOverlay;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Square params taken from the enclosing adapter's thumbnailSize, so every cell has
            // the same side.
            this.itemView.setLayoutParams(new ViewGroup.LayoutParams(thumbnailSize, thumbnailSize));
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle data = new Bundle();
                    data.putBoolean("on_long_click", false);
                    // The position is read at click time, so it follows moves made after binding;
                    // it can be NO_POSITION (-1) while the adapter is updating.
                    data.putInt("position", getAdapterPosition());
                    listener.onItemClick(view, data);
                }
            });
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    Bundle data = new Bundle();
                    data.putBoolean("on_long_click", true);
                    data.putInt("position", getAdapterPosition());
                    listener.onItemClick(view, data);
                    // Returning true consumes the long press so the plain click handler does not
                    // also fire.
                    return true;
                }
            });
            photoView = (ImageView) itemView.findViewById(R.id.photo);
            checkOverlay = (RelativeLayout) itemView.findViewById(R.id.check);
        }
    }
}
