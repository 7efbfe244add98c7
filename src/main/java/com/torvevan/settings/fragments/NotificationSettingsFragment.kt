/*
 * Shows a notification-settings list backed by a per-token UserPushSettings record kept in the
 * host activity's Realm, and keeps that record in step with a remote notifications service.
 * onAttach takes the Realm, onCreate loads the record or creates it with each boolean flag set to
 * true, and onStart builds the rows, attaches the adapter and asks the server for the current
 * settings, which replace the local record and refresh the rows. Toggling a switch or choosing an
 * activity option writes the change locally inside a Realm transaction, then sends the whole set
 * of values to the server and stores its reply.
 */
package com.torvevan.settings.fragments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torvevan.R
import com.torvevan.RealmActivity
import com.torvevan.TorveVanFragment
import com.torvevan.api.APIs
import com.torvevan.api.ServiceClient
import com.torvevan.api.torvevan.WrappedCallback
import com.torvevan.api.torvevan.model.RequestError
import com.torvevan.api.torvevan.response.settings.UserPushResponse
import com.torvevan.eventbus.EventNoInternetConnection
import com.torvevan.settings.model.SettingsItem
import com.torvevan.settings.model.realm.UserPushSettings
import com.torvevan.views.utils.WrapperLinearLayoutManager
import java.net.UnknownHostException
import retrofit2.Response
import unnamed.DividerDecoration
import de.greenrobot.event.EventBus
import unnamed.OnItemCheckedListener
import unnamed.OnItemClickListener
import io.realm.Realm
import unnamed.SettingsAdapter

/**
 * Fragment for giving user ability to customize notifications
 * that will arrive to their phone.
 */
class NotificationSettingsFragment : TorveVanFragment(), OnItemClickListener, OnItemCheckedListener {

    /**
     * Obtained once, when the fragment is constructed, and used for both the fetch and the update
     * calls.
     */
    private val notificationsService = ServiceClient.getInstance().notificationsService

    private var recyclerView: RecyclerView? = null
    private var adapter: SettingsAdapter? = null

    private var realm: Realm? = null
    private var token: String? = null
    private var pushSettings: UserPushSettings? = null

    /**
     * The adapter holds this same list instance, so buildSettingsItems can clear and refill it in
     * place and a notifyDataSetChanged call is enough to show the new values.
     */
    private var settingsItems = ArrayList<SettingsItem>()

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The cast requires the host to be a RealmActivity; any other host throws
        // ClassCastException. The Realm belongs to the activity and is not closed here.
        realm = (context as RealmActivity).realm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingsItems = ArrayList()
        // With no token, no record is loaded or created, the network calls are skipped and every
        // row shows its default value.
        token = user?.token
        if (token != null) {
            // check if the model exists in Realm
            pushSettings = realm!!.where(UserPushSettings::class.java)
                    .equalTo("token", token).findFirst()
            // if it does not exist, create the new one,
            // and make all the settings by default
            if (pushSettings == null) {
                // Runs only when no record with this token exists, so the defaults below never
                // overwrite stored or server values.
                realm!!.executeTransaction(object : Realm.Transaction {
                    override fun execute(realm: Realm) {
                        // createObject takes the token as the primary key value, which is what
                        // later copyToRealmOrUpdate calls match on.
                        pushSettings = this@NotificationSettingsFragment.realm!!.createObject(UserPushSettings::class.java, token)
                        with(pushSettings!!) {
                            isRoomMention = true
                            isFavoriteNewFeed = true
                            isFeedCommentMention = true
                            isFeedLike = true
                            isFeedNewComment = true
                            isPhotoComment = true
                            isPrivateChat = true
                            // Same default as the fallback used in updatePushSettings when no
                            // record exists.
                            activityEventPost = 1
                            realm.copyToRealmOrUpdate(this)
                        }
                    }
                })
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_with_recycler_view, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        recyclerView = view!!.findViewById(R.id.recycler_view) as RecyclerView

        // set a new LayoutManager for the recycler view
        val layoutManager = WrapperLinearLayoutManager(activity)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.addItemDecoration(DividerDecoration.Builder(activity).build())
    }

    override fun onStart() {
        super.onStart()
        // Rebuilt and given a new adapter on every start, so coming back to the screen shows the
        // values stored since the last visit.
        buildSettingsItems()

        // create a new adapter and pass the list of settings items to it
        adapter = SettingsAdapter(this, settingsItems)
        recyclerView!!.adapter = adapter

        // Must follow the adapter assignment, because the response handler calls
        // adapter!!.notifyDataSetChanged.
        fetchPushSettings()
    }

    /**
     * Build the list of the settings items
     * for the static content
     * or get the current values from the push settings if they exist
     */
    private fun buildSettingsItems() {
        // Cleared first so repeated calls do not append duplicate rows. Row order matters:
        // positions 0 to 2 are the switches handled in onItemChecked and position 3 is the row
        // handled in onItemClick. The third argument is 1 when the flag is true or no record
        // exists (for example, pushSettings null gives 1), otherwise 0.
        settingsItems.clear()
        settingsItems.add(SettingsItem(getString(R.string.settings_notifications_private_chat),
                1, if (pushSettings?.isPrivateChat ?: true) 1 else 0))
        settingsItems.add(SettingsItem(getString(R.string.settings_notifications_feed_comment),
                1, if (pushSettings?.isFeedNewComment ?: true) 1 else 0))
        settingsItems.add(SettingsItem(getString(R.string.settings_notifications_feed_comment_mention),
                1, if (pushSettings?.isFeedCommentMention ?: true) 1 else 0))
        settingsItems.add(SettingsItem(getString(R.string.settings_notifications_nearby),
                0, 0))
    }

    private fun fetchPushSettings() {
        if (token != null) {
            notificationsService.getPushSettings(token)
                    .enqueue(object : WrappedCallback<UserPushResponse>() {

                        override fun onResponse(response: Response<UserPushResponse>) {
                            // The reply can arrive after the fragment is detached;
                            // buildSettingsItems calls getString, which needs an attached
                            // fragment.
                            if (isAdded) {
                                val body: UserPushResponse? = response.body()
                                if (body != null) {
                                    realm?.executeTransaction(object : Realm.Transaction {
                                        override fun execute(realm: Realm) {
                                            // The token is set before saving so the write updates
                                            // the existing record with that key. pushSettings
                                            // keeps the response object itself, not the managed
                                            // copy that copyToRealmOrUpdate returns.
                                            pushSettings = body.userPushSettings
                                            pushSettings!!.token = token
                                            realm.copyToRealmOrUpdate(pushSettings!!)
                                        }
                                    })
                                    // Runs after the transaction so the rows reflect the server
                                    // values.
                                    buildSettingsItems()
                                    adapter!!.notifyDataSetChanged()
                                }
                            }
                        }

                        override fun onFailure(t: Throwable, error: RequestError?) {
                            if (isAdded) {
                                handleRequestError(error)
                            }
                        }
                    })
        }
    }

    private fun updatePushSettings() {
        if (token != null) {
            // The service call takes the complete set at once, so every field is read, with true
            // and 1 as fallbacks when there is no record.
            val roomMention: Boolean = pushSettings?.isRoomMention ?: true
            val privateChat: Boolean = pushSettings?.isPrivateChat ?: true
            val feedNewComment: Boolean = pushSettings?.isFeedNewComment ?: true
            val feedCommentMention: Boolean = pushSettings?.isFeedCommentMention ?: true
            val feedLike: Boolean = pushSettings?.isFeedLike ?: true
            val favoriteNewFeed: Boolean = pushSettings?.isFavoriteNewFeed ?: true
            val photoComment: Boolean = pushSettings?.isPhotoComment ?: true
            val activityEventPost: Int = pushSettings?.activityEventPost ?: 1

            notificationsService.updatePushSettings(token, roomMention, privateChat,
                    feedNewComment, feedCommentMention, feedLike, favoriteNewFeed,
                    photoComment, activityEventPost)
                    .enqueue(object : WrappedCallback<UserPushResponse>() {

                        override fun onResponse(response: Response<UserPushResponse>) {
                            // if fragment is still attached
                            if (isAdded) {
                                val body: UserPushResponse? = response.body()
                                if (body != null) {
                                    realm?.executeTransaction(object : Realm.Transaction {
                                        override fun execute(realm: Realm) {
                                            val newPushSettings = body.userPushSettings
                                            newPushSettings.token = token
                                            // Stores the reply, then keeps a detached copy, so
                                            // later edits are plain field writes that
                                            // onItemChecked and onItemClick save with
                                            // copyToRealmOrUpdate. The rows are not rebuilt here;
                                            // they already show the value the user picked.
                                            pushSettings = realm.copyFromRealm(realm.copyToRealmOrUpdate(newPushSettings))
                                        }
                                    })
                                }
                            }
                        }

                        override fun onFailure(t: Throwable, error: RequestError?) {
                            if (isAdded) {
                                // if there is no Internet connection, notify about it
                                if (t is UnknownHostException) {
                                    EventBus.getDefault().post(EventNoInternetConnection())
                                } else {
                                    handleRequestError(error)
                                }
                            }
                        }
                    })
        }
    }

    /**
     * Positions follow the row order from buildSettingsItems. Any other position changes no field
     * but still saves the record and sends the full set to the server.
     */
    override fun onItemChecked(view: View, checked: Boolean, position: Int) {
        realm?.executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                when (position) {
                    0 -> pushSettings?.isPrivateChat = checked
                    1 -> pushSettings?.isFeedNewComment = checked
                    2 -> pushSettings?.isFeedCommentMention = checked
                }
                // pushSettings is null when there is no token; updatePushSettings then returns
                // without a call as well.
                if (pushSettings != null)
                    realm.copyToRealmOrUpdate(pushSettings!!)
            }
        })
        updatePushSettings()
    }

    override fun onItemClick(view: View, data: Bundle) {
        val position: Int = data.getInt("position")
        // Only the row at position 3 opens a dialog; clicks on the other rows do nothing here.
        if (position == 3) {
            val builder: android.support.v7.app.AlertDialog.Builder = android.support.v7.app.AlertDialog.Builder(activity)
            builder.setItems(R.array.notifications_activity, object : DialogInterface.OnClickListener {
                // This position shadows the outer one: it is the index of the entry chosen from
                // R.array.notifications_activity, stored directly as activityEventPost. For
                // example, choosing the third entry stores 2.
                override fun onClick(di: DialogInterface, position: Int) {
                    realm?.executeTransaction(object : Realm.Transaction {
                        override fun execute(realm: Realm) {
                            pushSettings?.activityEventPost = position
                            realm.copyToRealmOrUpdate(pushSettings!!)
                        }
                    })
                    // Sent after the local transaction so the server receives the newly chosen
                    // value along with all the current flags.
                    updatePushSettings()
                }
            })
            val dialog: android.support.v7.app.AlertDialog = builder.create()
            dialog.show()
        }
    }
}
