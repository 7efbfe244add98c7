/*
 * Each cell is a padded ImageView showing an entry's drawable. The click handler is attached once,
 * when the holder is created, and the same holder is later rebound to other rows. The handler
 * reads the listener field on every click, so setListener can be called before or after the cells
 * exist.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * A grid of emoji; a tap reports the emoji's text as "emoticon_unicode_char".
 */
public class EmoticonsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<EmojiManager.EmojiEntry> emoticons;
    private OnItemClickListener listener;

    public EmoticonsAdapter(ArrayList<EmojiManager.EmojiEntry> emoticons) {
        this.emoticons = emoticons;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        int padding = AndroidUtils.dpToPx(parent.getContext(), 6);
        image.setPadding(padding, padding, padding, padding);
        image.setAdjustViewBounds(true);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The holder is an empty anonymous subclass because RecyclerView.ViewHolder is abstract.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(image) {
        };
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up when the tap happens, not when the holder is created,
                // because the holder is reused for other rows. NO_POSITION during a data change
                // drops the tap, and with no listener set the tap does nothing.
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    Bundle extras = new Bundle();
                    extras.putString("emoticon_unicode_char", emoticons.get(position).getText());
                    listener.onItemClick(view, extras);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(emoticons.get(position).getResId());
    }

    @Override
    public int getItemCount() {
        return emoticons.size();
    }
}
