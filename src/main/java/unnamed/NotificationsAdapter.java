/*
 * RecyclerView adapter for a mixed list of notification items, a viral share banner and a
 * load-more footer. getItemViewType maps each item's class to view type 0, 1 or 2,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it. A notification
 * row combines a user-name line, text from the linked post, comment or action, an avatar and a
 * type icon, and reports clicks to the owning fragment. The current user's name and avatar are
 * read once at construction and feed the banner. The context captured in onCreateViewHolder serves
 * all later binding.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SimpleArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvevan.R;
import com.torvevan.feed.model.realm.Comment;
import com.torvevan.feed.model.realm.CommentItem;
import com.torvevan.feed.model.realm.FeedMessage;
import com.torvevan.feed.model.realm.FeedPost;
import com.torvevan.notifications.model.Notification;
import com.torvevan.notifications.model.NotificationItem;
import com.torvevan.user.model.realm.CurrentUser;
import com.torvevan.user.model.realm.User;
import com.torvevan.utils.models.BannerView;
import com.torvevan.views.CustomRoundedImageView;
import com.torvevan.views.UserAvatarView;
import com.torvevan.viral.ShareItemActivity;

import io.realm.RealmList;

import java.util.ArrayList;
import com.squareup.picasso.Picasso;

public final class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Implemented by the fragment passed to the constructor; position is the holder's adapter
     * position at click time.
     */
    public interface OnNotificationItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The caller's own list, stored by reference; it may hold NotificationItem, BannerView and
     * LoadMoreItem objects, other objects and null entries.
     */
    private final ArrayList<Object> items;
    private String currentUserName;
    private CurrentUser currentUser;
    private Context context;
    private OnNotificationItemClickListener listener;
    /**
     * Maps a notification type string to a vector drawable id; -1 marks a type that shows no icon.
     */
    private SimpleArrayMap<String, Integer> typeIcons;

    /**
     * The fragment must implement OnNotificationItemClickListener, or construction fails with a
     * ClassCastException naming it. The current user is read only while the fragment is attached
     * to an activity; otherwise the banner gets a null name and no avatar.
     */
    public NotificationsAdapter(Fragment fragment, ArrayList<Object> items) {
        this.items = items;
        initTypeIcons();
        try {
            this.listener = (NotificationsAdapter.OnNotificationItemClickListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment + " must implement OnNotificationItemClickListener");
        }

        if (fragment.getActivity() != null) {
            AccountManager2 am = AccountManager2.getInstance();
            currentUser = am.getCurrentUser();
            if (currentUser != null) {
                currentUserName = currentUser.getFullname();
            }
        }
    }

    /**
     * Type 0 is a notification row, 1 the banner and 2 the footer. Anything else, including null
     * items and NotificationItems that are not valid, falls back to 0, so it gets a notification
     * holder that onBindViewHolder leaves unfilled.
     */
    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            Object item = items.get(position);
            if (item != null) {
                if (item instanceof NotificationItem && ((NotificationItem) item).isValid()) {
                    return 0;
                } else {
                    if (item instanceof BannerView) {
                        return 1;
                    } else if (item instanceof LoadMoreItem) {
                        return 2;
                    }
                    return 0;
                }
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for binding, which needs it for strings, colors, resources and Picasso.
        this.context = parent.getContext();
        // View type 1 gets the banner layout, 2 the footer, and every other value a notification
        // row.
        return viewType == 1 ? new NotificationsAdapter.ViralBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_viral_banner_with_face, parent, false)) :
                viewType == 2 ?
                        FooterViewHolder.create(parent) :
                        new NotificationsAdapter.NotificationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notification_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NotificationHolder) {

            Object item = items.get(position);
            if (item == null) {
                return;
            }

            if (item instanceof NotificationItem && ((NotificationItem) item).isValid()) {
                Notification notification = ((NotificationItem) item).getNotification();
                // Without a Notification the row is left as it is and no click listener is set.
                if (notification == null) {
                    return;
                }
                // notification/feed row background
                ((NotificationHolder) holder).container.setBackgroundResource(notification.getIsRead() == 1 ?
                        R.drawable.ic_recycler_view_item_selector : R.drawable.ic_recycler_view_selected_item_selector);

                // time ago
                ((NotificationHolder) holder).timeLabel.setText(AndroidUtils.getRelativeTime(context, notification.getNotificationDate()));

                // set user names
                CharSequence usersText = buildUsersText(notification);
                if (usersText != null) {
                    ((NotificationHolder) holder).username.setText(usersText);
                }

                // set action text
                String actionText = getNotificationText(((NotificationItem) item));
                // The text comes from getNotificationText: the post or comment body for target 1,
                // otherwise the action text, then the description, then an empty string.
                EmojiManager.getInstance().setEmojiText(((NotificationHolder) holder).actionText, actionText);

                // load avatar
                bindAvatar(notification, ((NotificationHolder) holder).userAvatar);

                // load icon color type
                bindTypeIcon(notification, ((NotificationHolder) holder).actionLabel, ((NotificationHolder) holder).actionIcon);

                ((NotificationHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads getAdapterPosition at click time rather than the bound position,
                        // so the index is still right after items shift; while the row is being
                        // removed it can be RecyclerView.NO_POSITION.
                        listener.onItemClick(view, holder.getAdapterPosition());
                    }
                });
            }

        } else if (holder instanceof ViralBannerHolder) {
            ((ViralBannerHolder) holder).title.setText(context.getString(R.string.viral_notifications_banner_title, currentUserName));
            ((ViralBannerHolder) holder).subtitle.setText(context.getString(R.string.viral_notifications_banner_subtitle));
            // Without a current user the avatar view is not touched.
            if (currentUser != null) {
                int placeholderAvatar = currentUser.getPlaceholderAvatarResId();

                String avatarUrl = currentUser.getAvatar();
                // An empty or null URL goes straight to the placeholder; otherwise Picasso shows
                // the placeholder while loading and on error.
                if (!TextUtils.isEmpty(avatarUrl)) {
                    Picasso.with(context).load(avatarUrl)
                            .placeholder(placeholderAvatar)
                            .error(placeholderAvatar)
                            .into(((ViralBannerHolder) holder).avatar);
                } else {
                    ((ViralBannerHolder) holder).avatar.setImageResource(placeholderAvatar);
                }
            }
            ((ViralBannerHolder) holder).root.setVisibility(View.VISIBLE);
            ((ViralBannerHolder) holder).root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the share screen with the current user's name and avatar as extras,
                    // after setting the share type statically on ShareItemActivity.
                    Intent intent = new Intent(view.getContext(), ShareItemActivity.class);
                    // Pass the user's name and avatar URL to the share screen
                    intent.putExtra("ViralManager#KEY_USER_NAME", currentUser.getFullname());
                    intent.putExtra("ViralManager#KEY_USER_AVATAR", currentUser.getAvatar());
                    ShareItemActivity.setShareType(23);
                    view.getContext().startActivity(intent);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).root.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including the banner, the footer and null items.
        return items.size();
    }

    /**
     * Returns display text in priority order. For target 1 the linked post's message comes first;
     * the linked comment's text is used only when there is no post. If neither yields text, the
     * action text is used, then the description, then an empty string. Example: target 1 with a
     * post but no message falls through to the action text, not to the comment.
     */
    private String getNotificationText(NotificationItem item) {
        Notification notification = item.getNotification();
        if (notification != null) {
            int notificationTarget = notification.getNotificationTarget();
            switch (notificationTarget) {
                case 1:
                    FeedPost feedPost = item.getFeedPost();
                    CommentItem commentItem = item.getCommentItem();
                    if (feedPost != null) {
                        FeedMessage feedMessage = feedPost.getMessage();
                        if (feedMessage != null) {
                            return feedMessage.getMessage();
                        }
                    } else if (commentItem != null) {
                        Comment feedComment = commentItem.getComment();
                        if (feedComment != null) {
                            return feedComment.getComment();
                        }
                    }
                    break;
            }

            String actionText = item.getActionText();
            String notificationMessage = notification.getNotificationDescription();
            if (!TextUtils.isEmpty(actionText)) {
                return actionText;
            } else if (!TextUtils.isEmpty(notificationMessage)) {
                return notificationMessage;
            }
        }
        return "";
    }

    /**
     * Builds the name line. When the total is one, only that user's name is shown. When the list
     * holds all users, their names are joined with commas, e.g. Ann, Ben, Cy. When it holds fewer
     * than the total, the listed names are followed by a plural count of the others: a total of 5
     * with 2 listed gives Ann, Ben, then the notifications_others plural for 3.
     */
    private CharSequence buildUsersText(Notification notification) {
        CharSequence usersText = "";
        if (notification != null) {
            RealmList<User> users = notification.getUsers();
            if (users != null) {
                int usersTotal = notification.getUsersTotal();
                // The size check keeps get(0) from running on an empty list.
                if (usersTotal == 1 && users.size() > 0) {
                    User user = users.get(0);
                    return user != null ? user.getFullname() : "";
                }

                if (usersTotal == users.size()) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < usersTotal; i++) {
                        User user = users.get(i);
                        sb.append(user.getFullname());
                        if (i == usersTotal - 2) {
                            sb.append(", ");
                        } else if (i < usersTotal - 1) {
                            sb.append(", ");
                        }
                    }
                    usersText = sb.toString();
                } else {
                    StringBuilder sb = new StringBuilder();
                    int displayed = users.size();
                    for (int i = 0; i < displayed; i++) {
                        User user = users.get(i);
                        sb.append(user.getFullname());

                        if (i < displayed - 1) {
                            sb.append(", ");
                        }
                    }
                    int others = usersTotal - displayed;
                    // others is the total minus the listed names, e.g. 5 - 2 = 3; it picks the
                    // plural form and fills the placeholder.
                    sb.append(", ").append(context.getResources().getQuantityString(R.plurals.notifications_others, others, others));
                    usersText = sb.toString();
                }
            }
        }
        return usersText;
    }

    /**
     * Shows the first listed user's avatar through Picasso, with that user's placeholder used
     * while loading and on error. An empty URL shows the placeholder directly, and a notification
     * with no users shows the default male avatar. A null first user leaves the view untouched.
     */
    private void bindAvatar(Notification notification, UserAvatarView imageView) {
        RealmList<User> users = notification.getUsers();
        if (users != null && users.size() > 0) {
            User user = users.get(0);
            if (user != null) {
                int placeholderRes = user.getPlaceholderAvatarResId();
                if (TextUtils.isEmpty(user.getAvatar())) {
                    imageView.getTarget().setImageResource(placeholderRes);
                } else {
                    Picasso.with(context).load(user.getAvatar())
                            .placeholder(placeholderRes)
                            .error(placeholderRes)
                            .into(imageView.getTarget());
                }
            }
        } else {
            imageView.getTarget().setImageResource(R.drawable.ic_avatar_default_male);
        }
    }

    /**
     * Sets the label and icon only for a non-empty type. A type mapped to a drawable gets that
     * icon tinted base_blue and shown. A type mapped to -1, or missing from the map, hides the
     * icon.
     */
    private void bindTypeIcon(Notification notification, TextView typeLabel, ImageView iconView) {
        String type = notification.getNotificationType();
        if (!TextUtils.isEmpty(type)) {
            typeLabel.setText(notification.getNotificationTypeText());

            if (typeIcons != null) {
                Integer res = typeIcons.get(type);
                if (res != null && res != - 1) {
                    // If create returns null, the icon's visibility and image stay as they were.
                    VectorDrawableCompat iconDrawable = VectorDrawableCompat.create(context.getResources(), res, null);
                    if (iconDrawable != null) {
                        // SRC_ATOP paints the color over the drawable's visible pixels, keeping
                        // its shape.
                        iconDrawable.setColorFilter(ContextCompat.getColor(context, R.color.base_blue), PorterDuff.Mode.SRC_ATOP);
                        iconView.setVisibility(View.VISIBLE);
                        iconView.setImageDrawable(iconDrawable);
                    }
                } else {
                    iconView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only Comment has an icon; the other three types are listed with -1, which hides the icon
     * just as an unknown type does.
     */
    private void initTypeIcons() {
        typeIcons = new SimpleArrayMap<>();
        typeIcons.put("Comment", R.drawable.ic_comment);
        typeIcons.put("Comment mention", -1);
        typeIcons.put("New message", -1);
        typeIcons.put("Message mention", -1);
    }

    /**
     * Caches the notification row's child views so binding needs no repeated lookups.
     */
    final class NotificationHolder extends RecyclerView.ViewHolder {

        private final View rootView;
        private final RelativeLayout container;
        private final UserAvatarView userAvatar;
        private final TextView username;
        private final TextView actionLabel;
        private final ImageView actionIcon;
        private final TextView actionText;
        private final TextView timeLabel;

        NotificationHolder(View row) {
            super(row);

            this.rootView = row;

            this.container = (RelativeLayout) row.findViewById(R.id.notification_item_container);

            this.userAvatar = (UserAvatarView) row.findViewById(R.id.notifications_avatar);
            this.username = (TextView) row.findViewById(R.id.lbl_username);

            this.actionLabel = (TextView) row.findViewById(R.id.lbl_user_action);
            this.actionIcon = (ImageView) row.findViewById(R.id.user_action_icon);
            this.actionText = (TextView) row.findViewById(R.id.lbl_user_action_text);

            this.timeLabel = (TextView) row.findViewById(R.id.lbl_notification_time);
        }
    }

    /**
     * Caches the banner's root, face image and two text views for binding.
     */
    static final class ViralBannerHolder extends RecyclerView.ViewHolder {
        private final View root;
        private final CustomRoundedImageView avatar;
        private final TextView title;
        private final TextView subtitle;

        ViralBannerHolder(View v) {
            super(v);
            this.root = v;
            this.avatar = (CustomRoundedImageView) v.findViewById(R.id.viral_banner_face);
            this.title = (TextView) v.findViewById(R.id.viral_banner_text);
            this.subtitle = (TextView) v.findViewById(R.id.viral_banner_text_2);
        }
    }
}
