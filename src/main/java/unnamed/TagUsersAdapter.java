/*
 * Lists users who can be tagged: each row shows a Picasso-loaded avatar, the full name and a check
 * icon reflecting the TagUser's checked state. The fragment must implement OnItemClickListener,
 * and a row click sends it a Bundle with the row's adapter position as read at click time. The
 * checked and unchecked icons are built once in the constructor from the fragment's resources and
 * shared by all rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.Fragment;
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
import com.torvevan.tagPeople.model.TagUser;
import com.torvevan.user.model.realm.User;
import com.torvevan.views.UserAvatarView;

import java.util.List;
import com.squareup.picasso.Picasso;

public final class TagUsersAdapter extends RecyclerView.Adapter {

    private final List<TagUser> tags;

    private OnItemClickListener onItemClickListener;
    private Context context;
    private Drawable checkedIcon;
    private Drawable uncheckedIcon;

    public TagUsersAdapter(Fragment fragment, List<TagUser> tags) {
        this.tags = tags;

        try {
            this.onItemClickListener = (OnItemClickListener) fragment;
        } catch (ClassCastException cce) {
            throw new ClassCastException(fragment + " must implements OnItemClickListener");
        }

        checkedIcon = VectorDrawableCompat.create(fragment.getResources(),
                R.drawable.ic_people_checked, null);
        uncheckedIcon = VectorDrawableCompat.create(fragment.getResources(),
                R.drawable.ic_people_unchecked, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        context = parent.getContext();

        // The throwaway RelativeLayout only supplies layout parameters; with attachToRoot false,
        // the inflated layout's own root becomes the item view.
        return new TagUserViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.list_item_tag_people, new RelativeLayout(context), false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder rawHolder, int position) {

        // The cast holds because onCreateViewHolder builds only TagUserViewHolder instances.
        TagUserViewHolder holder = (TagUserViewHolder) rawHolder;

        final TagUser tagUser = tags.get(position);
        // A null entry, or one without a user, skips binding entirely, including the click
        // handler.
        if (tagUser == null) return;

        final User user = tagUser.getUser();
        if (user != null) {

            String avatarUrl = user.getAvatar();

            // The gender's default avatar is the placeholder while loading, the error image on
            // failure, and the image itself when the URL is empty.
            final int placeholderId = holder.avatarView.getDefaultAvatarResource(user.getGender());
            if (!TextUtils.isEmpty(avatarUrl)) {
                Picasso.with(context)
                        .load(avatarUrl)
                        .placeholder(placeholderId)
                        .error(placeholderId)
                        .into(holder.avatarView.getTarget());

            } else {
                holder.avatarView.getTarget().setImageResource(placeholderId);
            }

            holder.usernameView.setText(user.getFullname());

            // Only the value 1 counts as checked: it turns the name green and shows the checked
            // icon, and any other value gives a black name and the unchecked icon. Both branches
            // set both properties, so a recycled row does not keep the previous user's look.
            final int isChecked = tagUser.getIsChecked();
            if (isChecked == 1) {
                holder.usernameView.setTextColor(ContextCompat.getColor(context, R.color.yl_green));
                holder.checkStateView.setImageDrawable(checkedIcon);
            } else {
                holder.usernameView.setTextColor(Color.BLACK);
                holder.checkStateView.setImageDrawable(uncheckedIcon);
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Read at click time so the index stays right after inserts or removals; it is
                    // -1 if the row is being removed.
                    bundle.putInt("position", rawHolder.getAdapterPosition());
                    onItemClickListener.onItemClick(view, bundle);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public final class TagUserViewHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        private final UserAvatarView avatarView;

        private final TextView usernameView;
        private final ImageView checkStateView;

        public TagUserViewHolder(View root) {
            super(root);
            this.rootView = root;

            avatarView = (UserAvatarView) rootView.findViewById(R.id.user_avatar);
            usernameView = (TextView) rootView.findViewById(R.id.username);
            checkStateView = (ImageView) rootView.findViewById(R.id.check_state);
        }
    }
}
