/*
 * Shows a list of tagged users as avatar tiles and reports taps to the owning fragment as bundles.
 * Avatars load through Picasso from the user's URL, with a gender-based default image while
 * loading, on error, or when no URL is set.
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
import android.widget.RelativeLayout;

import com.torvevan.R;
import com.torvevan.user.model.realm.User;
import com.torvevan.views.UserAvatarView;

import java.util.List;
import com.squareup.picasso.Picasso;

public final class TaggedUserAdapter extends RecyclerView.Adapter<TaggedUserAdapter.TaggedUserViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, which always runs before onBindViewHolder uses
     * it for Picasso.
     */
    private Context context;
    private OnItemClickListener listener;
    private List<User> users;

    /**
     * The fragment must implement the item click listener; otherwise construction fails with a
     * ClassCastException naming it.
     */
    public TaggedUserAdapter(final Fragment fragment, List<User> tags) {
        users = tags;
        try {
            this.listener = (OnItemClickListener)fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment + " must implements OnItemClickListener");
        }
    }

    @Override
    public TaggedUserViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        context = parent.getContext();
        // A throwaway RelativeLayout gives the inflated row RelativeLayout layout parameters
        // without attaching it anywhere.
        return new TaggedUserViewHolder(LayoutInflater.from(context).inflate(R.layout
                .list_item_tagged_user, new RelativeLayout(context), false));
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the user id; positions past the end, null users and users without
        // an id all map to 0.
        if (users != null && users.size() > position) {
            final User user = users.get(position);
            if (user != null) {
                final String userId = user.getUserId();
                if (userId != null) {
                    return userId.hashCode();
                }
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final TaggedUserViewHolder holder, int position) {
        final User user = users.get(position);
        if (user != null) {
            final String avatarUrl = user.getAvatar();
            final int defaultAvatarResource = holder.avatarView.getDefaultAvatarResource(user.getGender());
            if (!TextUtils.isEmpty(avatarUrl)) {
                Picasso.with(context)
                        .load(avatarUrl)
                        .placeholder(defaultAvatarResource)
                        .error(defaultAvatarResource)
                        .into(holder.avatarView.getTarget());
            } else {
                holder.avatarView.getTarget().setImageResource(defaultAvatarResource);
            }
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("tagged_user_mode", true);
                    bundle.putInt("position", holder.getAdapterPosition());
                    listener.onItemClick(view, bundle);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Replaces the list and redraws every row, since no item-level change is known.
     */
    public void setUsers(final List<User> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    public final class TaggedUserViewHolder extends RecyclerView.ViewHolder {

        private final UserAvatarView avatarView;
        private final View rootView;

        public TaggedUserViewHolder(final View root) {
            super(root);
            this.rootView = root;
            this.avatarView = (UserAvatarView)root.findViewById(R.id.user_avatar);
        }
    }
}
