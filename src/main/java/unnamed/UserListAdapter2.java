/*
 * Binds a list of users to rows showing a name and an avatar, and reports row taps to the owning
 * fragment. The fragment must implement OnItemClickListener; each tap sends a Bundle holding the
 * row's current adapter position under "position".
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
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.user.model.realm.User;
import com.torvevan.views.UserAvatarView;

import java.util.List;
import com.squareup.picasso.Picasso;

public final class UserListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<User> users;
    private OnItemClickListener listener;
    private Context context;

    public UserListAdapter2(Fragment fragment, List<User> users) {
        this.users = users;
        try {
            // A fragment of the wrong type fails here, with a message naming it, rather than at
            // the first tap.
            this.listener = (OnItemClickListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment + " must implements OnItemClickListener");
        }
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for Picasso in onBindViewHolder.
        this.context = parent.getContext();
        return new UserViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_recycler_view_user, new RelativeLayout(context)));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, int position) {
        // The cast holds because onCreateViewHolder only creates UserViewHolder.
        final UserViewHolder holder = (UserViewHolder) h;
        final User user = users.get(position);
        if (user != null) {
            holder.usernameView.setText(user.getFullname());
            final String avatar = user.getAvatar();
            // The gender-based default image serves as Picasso's placeholder while a URL loads,
            // and is set directly when the user has no avatar.
            final int defaultAvatar = holder.avatarView.getDefaultAvatarResource(user.getGender());
            if (!TextUtils.isEmpty(avatar)) {
                Picasso.with(context).load(avatar).placeholder(defaultAvatar).into(holder.avatarView.getTarget());
            } else {
                holder.avatarView.getTarget().setImageResource(defaultAvatar);
            }
            // A new listener replaces the previous one on every bind; reading getAdapterPosition
            // at tap time gives the row's position then, not at bind time.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Bundle bundle = new Bundle();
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

    public final class UserViewHolder extends RecyclerView.ViewHolder {

        private final UserAvatarView avatarView;
        private final TextView usernameView;
        private final View rootView;

        public UserViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.avatarView = (UserAvatarView) itemView.findViewById(R.id.user_avatar);
            this.usernameView = (TextView) itemView.findViewById(R.id.lbl_username);
        }
    }
}
