/*
 * Adapts a mixed list of LocalUser, FavUser, BannerView and LoadMoreItem entries to a
 * RecyclerView. getItemViewType sorts each entry into a view type, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills user rows and banners; footer and placeholder
 * holders get no binding here. getItemId, getItemViewType and onBindViewHolder all read the same
 * mItems list by position. User rows open a profile screen and the banner opens a share screen
 * when tapped.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.torvevan.R
import com.torvevan.feed.model.realm.FavUser
import com.torvevan.feed.model.realm.LocalUser
import com.torvevan.user.ProfileActivity
import com.torvevan.user.model.realm.CurrentUser
import com.torvevan.user.model.realm.User
import com.torvevan.utils.models.BannerView
import com.torvevan.views.UserAvatarView
import com.torvevan.viral.ShareItemActivity
import com.squareup.picasso.Picasso
import org.parceler.Parcels

class UserListAdapter(private val mItems: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The three view-type constants only need to be distinct from each other and from the
     * adapter's default type of 0, because onCreateViewHolder compares against them directly.
     */
    private val viewTypeUser = 23
    private val viewTypeBanner = 24
    private val viewTypeCard = 25

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * The size check guards positions past the end of the list. An out-of-range position, or any
     * entry of an unlisted class, falls through to the base adapter's default of 0, which
     * onCreateViewHolder turns into an empty placeholder view.
     */
    override fun getItemViewType(position: Int): Int {
        if (mItems.size > position) {
            val item = mItems[position]
            if (item is LocalUser || item is FavUser) {
                return viewTypeUser
            } else if (item is BannerView) {
                return viewTypeBanner
            } else if (item is LoadMoreItem) {
                return viewTypeCard
            }
        }

        return super.getItemViewType(position)
    }

    /**
     * A row holding a valid LocalUser or FavUser whose user has a non-null userId gets the user's
     * hashCode as its id. Every other case falls back to the position, so an invalid entry at
     * position 3 gets id 3.
     */
    override fun getItemId(position: Int): Long {
        if (mItems.size > position) {
            val item = mItems[position]
            if (item is LocalUser || item is FavUser) {
                val user = if (item is LocalUser && item.isValid) {
                    item.user
                } else if (item is FavUser && item.isValid) {
                    item.user
                } else {
                    null
                }

                if (user != null && null != user.userId) {
                    return user.hashCode().toLong()
                }
            }
        }

        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        if (viewType == viewTypeUser) {
            val root = LayoutInflater.from(parent.context).inflate(R.layout.list_item_people, parent, false)
            viewHolder = UserViewHolder(root)
        } else if (viewType == viewTypeBanner) {
            val banner = LayoutInflater.from(parent.context).inflate(R.layout.grid_item_people_banner, parent, false)
            viewHolder = BannerViewHolder(banner)
        } else if (viewType == viewTypeCard) {
            viewHolder = FooterViewHolder.create(parent)
        } else {
            viewHolder = PlaceholderViewHolder(View(parent.context))
        }

        return viewHolder
    }

    /**
     * Only user and banner holders are bound. A user holder whose entry is not valid is left
     * exactly as it was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserViewHolder) {
            val item = mItems[position]
            if ((item is LocalUser && item.isValid) || (item is FavUser && item.isValid)) {
                val user = if (item is LocalUser) {
                    item.user
                } else if (item is FavUser) {
                    item.user
                } else {
                    null
                }

                holder.bindUser(user)
            }
        } else if (holder is BannerViewHolder) {
            holder.bind()
        }
    }

    /**
     * The current user is fetched from AccountManager2 once, when the holder is created, and bind
     * reads that same reference on every click.
     */
    class BannerViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val bannerIcon: ImageView
        val currentUser: CurrentUser

        init {
            bannerIcon = rootView.findViewById(R.id.people_banner_icon) as ImageView
            currentUser = AccountManager2.getInstance().currentUser
        }

        /**
         * Visibility is forced back to VISIBLE on each bind. The click listener passes the current
         * user's name and avatar to ShareItemActivity and sets the share type before starting it.
         */
        fun bind(): Unit {
            rootView.visibility = View.VISIBLE
            rootView.setOnClickListener { view ->
                val shareIntent = Intent(view.context, ShareItemActivity::class.java)
                shareIntent.putExtra("ViralManager#KEY_USER_NAME", currentUser.fullname)
                shareIntent.putExtra("ViralManager#KEY_USER_AVATAR", currentUser.avatar)
                ShareItemActivity.setShareType(23)
                view.context.startActivity(shareIntent)
            }
        }

    }

    class UserViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val metrics: DisplayMetricsHelper
        private val avatarSize: Float
        private val avatarView: UserAvatarView
        private val nameView: TextView

        /**
         * The avatar size is worked out once per holder. With screenWidth 1080 and dpToPx(10f)
         * returning 30, itemSize is 270 and avatarSize is 240.
         */
        init {
            avatarView = rootView.findViewById(R.id.grid_user_avatar) as UserAvatarView
            nameView = rootView.findViewById(R.id.grid_user_name) as TextView
            metrics = DisplayMetricsHelper(rootView.context)
            val itemSize = (metrics.screenWidth / 4)
            avatarSize = itemSize - metrics.dpToPx(10f)
        }

        /**
         * A null user leaves the row's avatar, name and click listener unchanged.
         */
        fun bindUser(user: User?): Unit {
            if (user != null) {
                // Fallback avatar resource chosen by the view from the user's gender
                val defaultAvatar = avatarView.getDefaultAvatarRes(user.gender)
                val profilePicture = user.avatar

                // A non-empty avatar URL is loaded with Picasso, which shows the default avatar
                // while loading and if the load fails. A null or empty URL sets the default
                // resource directly, with no request made.
                if (!TextUtils.isEmpty(profilePicture)) {
                    Picasso.with(itemView.context)
                            .load(profilePicture)
                            .placeholder(defaultAvatar)
                            .error(defaultAvatar)
                            .into(avatarView.getTarget())
                } else {
                    avatarView.getTarget().setImageResource(defaultAvatar)
                }

                // The cast assumes the avatar view's parent is a LinearLayout. Width and height
                // both become avatarSize, truncated to an Int.
                val params = avatarView.layoutParams as LinearLayout.LayoutParams
                params.width = avatarSize.toInt()
                params.height = avatarSize.toInt()

                nameView.text = user.fullname
                // The user is wrapped with Parcels and sent to ProfileActivity for a result, which
                // requires the view's context to be an Activity.
                itemView.setOnClickListener { view ->
                    val intent = Intent(view.context, ProfileActivity::class.java)
                    intent.putExtra("key_user_object", Parcels.wrap(user))
                    (view.context as Activity).startActivityForResult(intent, 500)
                }
            }
        }

    }

}
