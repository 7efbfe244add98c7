/*
 * Shows a list that mixes users with a load-more marker. getItemViewType maps each element's
 * runtime class to a view type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills it. User rows get the full name and a Picasso-loaded avatar, while the
 * load-more row only has its progress view made visible. Clicks are not wired here; the fragment's
 * OnItemClickListener is passed to UserViewHolder.create instead.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.torvevan.user.model.realm.User;

import java.util.List;
import com.squareup.picasso.Picasso;

public final class MixedItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Object> items;

    private OnItemClickListener listener;
    private Context context;

    public MixedItemsAdapter(Fragment fragment, List<Object> items) {
        this.items = items;

        try {
            this.listener = (OnItemClickListener) fragment;
        } catch (ClassCastException cce) {
            throw new ClassCastException(fragment + " must implements OnItemClickListener");
        }
    }

    /**
     * Example: a User element gives type 2 and a LoadMoreItem gives 1; a null element, a position
     * past the end or any other class falls back to the base value 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            if (position < items.size()) {
                Object item = items.get(position);
                if (item != null) {
                    if (item instanceof User) return 2;
                    if (item instanceof LoadMoreItem) return 1;
                }
            }
        }

        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Saved for Picasso when binding.
        context = parent.getContext();

        return (viewType == 1)
                ? FooterViewHolder.create(parent)
                : (viewType == 2) ? UserViewHolder.create(parent, listener) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (items != null) {
            if (position < items.size()) {
                Object item = items.get(position);
                if (item != null) {
                    // The holder type picks the branch; a user holder also checks that the element
                    // really is a User before casting it.
                    if (holder instanceof FooterViewHolder) {

                        ((FooterViewHolder) holder).progressView.setVisibility(View.VISIBLE);
                    } else if (holder instanceof UserViewHolder) {
                        if (item instanceof User) {
                            ((UserViewHolder) holder).usernameView.setText(((User) item).getFullname());

                            String avatarUrl = ((User) item).getAvatar();
                            // The gender's default avatar is Picasso's error image and the direct
                            // image when there is no URL; no loading placeholder is set here.
                            final int placeholderId = ((UserViewHolder) holder)
                                    .avatarView.getDefaultAvatarResource(((User) item).getGender());

                            if (!TextUtils.isEmpty(avatarUrl)) {
                                Picasso.with(context)
                                        .load(avatarUrl)
                                        .error(placeholderId)
                                        .into(((UserViewHolder) holder).avatarView.getTarget());
                            } else {
                                ((UserViewHolder) holder)
                                        .avatarView.getTarget().setImageResource(placeholderId);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
