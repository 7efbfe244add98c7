/*
 * Shows and edits the signed-in user's privacy settings as a four-row list, keeping a UserPrivacy
 * record in the activity's Realm in step with the server. onAttach borrows the Realm, onCreate
 * loads or creates the record for the user's token, and onStart builds the rows from it and then
 * asks the server for fresh values, which overwrite the record and redraw the list. Choosing an
 * option in a dialog or flipping the seen-status switch writes the record in a Realm transaction
 * first, then posts every field to the server, whose reply is copied back into the record.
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
import com.torvevan.api.ServiceClient
import com.torvevan.api.torvevan.WrappedCallback
import com.torvevan.api.torvevan.model.RequestError
import com.torvevan.eventbus.EventNoInternetConnection
import com.torvevan.settings.model.SettingsItem
import com.torvevan.settings.model.realm.UserPrivacy
import com.torvevan.views.utils.WrapperLinearLayoutManager
import java.net.UnknownHostException
import retrofit2.Response
import unnamed.AndroidUtils
import unnamed.DividerDecoration
import unnamed.OnItemCheckedListener
import unnamed.OnItemClickListener
import unnamed.SettingsAdapter
import okhttp3.ResponseBody
import com.google.gson.GsonBuilder
import de.greenrobot.event.EventBus
import io.realm.Realm

/**
 * Serves as both the click and the check listener for SettingsAdapter: row 0 is a switch, and rows
 * 1 to 3 open an option dialog.
 */
class PrivacyFragment : TorveVanFragment(), OnItemClickListener, OnItemCheckedListener {
    private val usersService = ServiceClient.getInstance().usersService

    private val items = ArrayList<SettingsItem>()
    private var recyclerView: RecyclerView? = null
    private var adapter: SettingsAdapter? = null
    /**
     * A stored setting value is an index into this array, the same array the option dialog lists.
     */
    private var settingLabels: Array<out String>? = null
    private var realm: Realm? = null
    /**
     * Also the primary key of the UserPrivacy record; while null, nothing is loaded, fetched or
     * saved.
     */
    private var token: String? = null
    private var privacy: UserPrivacy? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host activity must be a RealmActivity, or this cast throws ClassCastException.
        realm = (context as RealmActivity).realm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        settingLabels = resources.getStringArray(R.array.privacy_settings)

        val user = currentUser()
        token = user?.token
        token?.let { authToken ->
            val realm = realm
            privacy = realm?.where(UserPrivacy::class.java)?.equalTo("token", authToken)?.findFirst()
            if (privacy == null) {
                // No stored settings for this user yet: create them with defaults.
                realm?.executeTransaction { realm ->
                    privacy = realm!!.createObject(UserPrivacy::class.java, token)
                    // These defaults match the fallbacks used by populateItems and saveUserPrivacy
                    // when privacy is null.
                    privacy!!.isSendSeenStatus = true
                    privacy!!.feedsFollowingOnly = 0
                    privacy!!.photosFollowingOnly = 0
                    privacy!!.locationsFollowingOnly = 0
                    realm.insertOrUpdate(privacy!!)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater!!.inflate(R.layout.fragment_with_recycler_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.recycler_view) as RecyclerView
        val linearLayoutManager = WrapperLinearLayoutManager(activity)
        recyclerView!!.layoutManager = linearLayoutManager
        val dividerDecoration = DividerDecoration.Builder(activity).build()
        recyclerView!!.addItemDecoration(dividerDecoration)
    }

    override fun onStart() {
        super.onStart()

        // Rows are built from the local record first, so stored values are visible before the
        // server replies; the adapter is rebuilt on every start.
        populateItems()
        adapter = SettingsAdapter(this, items)
        recyclerView!!.adapter = adapter

        fetchUserPrivacy()
    }

    private fun populateItems() {
        // Also runs from network callbacks, which may arrive after the fragment is detached, when
        // getString cannot resolve resources.
        if (isAdded) {
            items.clear()
            // Row order fixes the positions used elsewhere: 0 seen status, 1 photos, 2 posts, 3
            // following, matching showSettingDialog's when branches.
            items.add(
                SettingsItem(
                    getString(R.string.settings_privacy_seen_status), 1,
                    if (privacy?.isSendSeenStatus ?: true) 1 else 0
                )
            )
            items.add(
                SettingsItem(
                    getString(R.string.settings_privacy_photos),
                    getSettingTitle(privacy?.photosFollowingOnly ?: 0),
                    3
                )
            )
            items.add(
                SettingsItem(
                    getString(R.string.settings_posts),
                    getSettingTitle(privacy?.feedsFollowingOnly ?: 0),
                    3
                )
            )
            items.add(
                SettingsItem(
                    getString(R.string.settings_privacy_following),
                    getSettingTitle(privacy?.privateFollowing ?: 0),
                    3
                )
            )
        }
    }

    private fun fetchUserPrivacy() {
        token?.let { authToken ->
            usersService.getUserPrivacy(authToken)
                .enqueue(object : WrappedCallback<UserPrivacy>() {
                    override fun onResponse(response: Response<UserPrivacy>) {
                        // A null body leaves the record and the list unchanged.
                        response.body()?.let { privacyValue ->
                            realm!!.executeTransaction { realm ->
                                privacy = privacyValue
                                // The server object carries no usable token, so it is set before
                                // storing; insertOrUpdate then replaces the row with the same key.
                                privacy!!.token = authToken
                                realm.insertOrUpdate(privacy!!)
                            }
                            populateItems()
                            adapter!!.notifyDataSetChanged()
                        }
                    }

                    override fun onFailure(throwable: Throwable, error2: RequestError?) {
                        if (isAdded) {
                            showRequestError(error2)
                        }
                    }
                })
        }
    }

    /**
     * Maps a stored index to its label: with three labels, 1 gives labels[1], 3 gives labels[2],
     * and any negative value gives null.
     */
    private fun getSettingTitle(value: Int): String? {
        var title: String? = null
        if (value >= 0) {
            if (value >= settingLabels!!.size) {
                if (value - 1 >= 0 && value - 1 < settingLabels!!.size) {
                    return settingLabels!![value - 1]
                }
            }
            title = settingLabels!![value]
        }
        return title
    }

    /**
     * Sends all five fields, including locationsFollowingOnly, which has no row here, so its
     * stored value is resent unchanged.
     */
    private fun saveUserPrivacy() {
        token?.let { authToken ->
            usersService.updateUserPrivacy(
                authToken,
                privacy?.isSendSeenStatus ?: true,
                privacy?.photosFollowingOnly ?: 0,
                privacy?.feedsFollowingOnly ?: 0,
                privacy?.locationsFollowingOnly ?: 0,
                privacy?.privateFollowing ?: 0
            )
                .enqueue(object : WrappedCallback<ResponseBody>() {
                    override fun onResponse(response: Response<ResponseBody>) {
                        if (isAdded) {
                            // The body is read into a string once because it is needed twice, for
                            // the success check and for parsing.
                            val body = AndroidUtils.readBody(response.body())
                            if (AndroidUtils.isSuccessResponse(body)) {
                                // Update user privacy preference locally.
                                realm?.executeTransaction {
                                    // Realm's transaction block is where the parsed reply is
                                    // applied: its fields are copied into privacy so the in-memory
                                    // object matches the server, then the reply itself is stored
                                    // under the token.
                                    val result =
                                        GsonBuilder().create().fromJson(body, UserPrivacy::class.java)
                                    if (result != null) {
                                        privacy?.dateLastUpdate = result.dateLastUpdate
                                        privacy?.feedsFollowingOnly = result.feedsFollowingOnly
                                        privacy?.locationsFollowingOnly =
                                            result.locationsFollowingOnly
                                        privacy?.photosFollowingOnly = result.photosFollowingOnly
                                        privacy?.isSendSeenStatus = result.isSendSeenStatus
                                        privacy?.privateFollowing = result.privateFollowing
                                        result.token = authToken
                                        it.insertOrUpdate(result)
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailure(throwable: Throwable, error2: RequestError?) {
                        if (isAdded) {
                            // An unresolved host is treated as being offline; it is posted sticky
                            // so subscribers that register later still receive it.
                            if (throwable is UnknownHostException) {
                                EventBus.getDefault()
                                    .postSticky(EventNoInternetConnection())
                            } else {
                                showRequestError(error2)
                            }
                        }
                    }
                })
        }
    }

    /**
     * position picks which field to change, and which is the chosen label's index, stored as is.
     * Position 0 never reaches here.
     */
    private fun showSettingDialog(position: Int) {
        val builder = AlertDialog.Builder(activity)
        builder.setItems(
            resources.getStringArray(R.array.privacy_settings),
            DialogInterface.OnClickListener { _, which ->
                realm!!.executeTransaction {
                    when (position) {
                        1 -> {
                            privacy?.photosFollowingOnly = which
                        }

                        2 -> {
                            privacy?.feedsFollowingOnly = which
                        }

                        3 -> {
                            privacy?.privateFollowing = which
                        }
                    }
                    // Each edit is written back by key inside the same transaction.
                    privacy?.let { priv -> it.insertOrUpdate(priv) }
                }
                // The list is redrawn from the local change before the server call, so the screen
                // does not wait for the network.
                populateItems()
                adapter!!.notifyDataSetChanged()
                saveUserPrivacy()
            })
        val alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onItemClick(view: View, args: Bundle) {
        val position = args.getInt("position")
        // Row 0 is the switch and is handled by onItemChecked.
        if (position != 0) {
            showSettingDialog(position)
        }
    }

    override fun onItemChecked(view: View, checked: Boolean, position: Int) {
        if (position == 0) {
            // Acts only on a real change, so reports of the current state send no request.
            if (checked != privacy?.isSendSeenStatus) {
                realm?.executeTransaction {
                    privacy?.isSendSeenStatus = checked
                    privacy?.let { priv -> it.insertOrUpdate(priv) }
                }
                saveUserPrivacy()
            }
        }
    }
}
