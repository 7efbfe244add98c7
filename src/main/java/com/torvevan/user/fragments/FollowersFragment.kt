/*
 * Shows a scrolling, paged list of users: followers when the list type is 0, or followed users for
 * any other value. onCreate reads the list type, the access token and the selected user id.
 * onViewCreated wires the RecyclerView and requests the first page. The endless-scroll listener
 * requests further pages while no request is in flight. The shared callback appends each page,
 * manages the trailing LoadMoreItem and updates the progress and empty-state views. The loading
 * flag, set by fetchUsers and cleared by both callback paths, is the only guard against
 * overlapping requests.
 */
package com.torvevan.user.fragments

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.torvevan.R
import com.torvevan.TorveVanFragment
import com.torvevan.api.ServiceClient
import com.torvevan.api.torvevan.WrappedCallback
import com.torvevan.api.torvevan.model.RequestError
import com.torvevan.api.torvevan.response.user.FavouriteUsersListResponse
import com.torvevan.user.ProfileActivity
import com.torvevan.user.model.realm.User
import com.torvevan.views.utils.EndlessRecyclerOnScrollListener
import retrofit2.Response
import unnamed.AndroidUtils
import unnamed.DividerDecoration
import unnamed.LoadMoreItem
import unnamed.MixedItemsAdapter
import unnamed.NetworkUtils
import unnamed.OnItemClickListener
import org.parceler.Parcels

class FollowersFragment : TorveVanFragment(), OnItemClickListener {
    /**
     * The value 0 selects the followers endpoint and the empty-contacts text. Any other value
     * selects the following endpoint and its text.
     */
    private var listType: Int = 0
    private var accessToken: String? = null
    private var selectedUserId: String? = null
    private var loading = false
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var emptyTextView: TextView? = null
    private var adapter: MixedItemsAdapter? = null
    /**
     * The adapter is built over this same list. Every add or remove must therefore be followed by
     * the matching notify call, or the RecyclerView falls out of step.
     */
    private val items = ArrayList<Any>()

    private val scrollListener = object : EndlessRecyclerOnScrollListener() {
        // The page number is ignored. Paging relies only on the id of the last User already in
        // items.
        override fun onLoadMore(current_page: Int) {
            if (!isLoading()) {
                fetchUsers()
            }
        }
    }

    private val responseCallback = object : WrappedCallback<FavouriteUsersListResponse>() {
        override fun onResponse(response: Response<FavouriteUsersListResponse>?) {


            // Responses that arrive after the fragment is detached are dropped, because getString
            // and the views need a host.
            if (isAdded()) {

                // The body is assumed present. A null response or null body throws here.
                val responseData = response!!.body()!!
                val total = responseData.totalUsersCount
                val data = responseData.getFavouriteUserItems()

                val itemCount = getItems().size
                val markerIndex = AndroidUtils.findLastMarkerIndex(getItems())
                // The marker index reported by AndroidUtils.findLastMarkerIndex is removed first,
                // so new users are appended after the existing users and not after the old marker.
                if (markerIndex >= 0 && markerIndex <= itemCount) {
                    getItems().removeAt(markerIndex)
                    getAdapter()!!.notifyItemRemoved(markerIndex)
                }
                val insertStart = getItems().size
                if (data != null && !data.isEmpty()) {
                    //unpack data and get users
                    for (i in 0..data.size - 1) {
                        val dto = data[i]
                        if (dto != null) {
                            getItems().add(dto.getUser())
                        }
                    }
                    // Example: 20 users plus a marker become 20 after the removal, so insertStart
                    // is 20. Adding 20 users gives 40, and with total 55 a new LoadMoreItem makes
                    // 41. The adapter is then told 21 items were inserted at 20.
                    if (getItems().size < total) {
                        //more users to load
                        getItems().add(LoadMoreItem())
                    }
                    getAdapter()?.notifyItemRangeInserted(insertStart, getItems().size - insertStart)
                }

                getProgressBar()?.visibility = View.GONE

                // Only the text is set here; the empty view's visibility is not changed.
                if (getItems().isEmpty()) {
                    if (getListType() == 0) {
                        getEmptyTextView()?.text = getString(R.string.empty_contacts)
                    } else {
                        getEmptyTextView()?.text = getString(R.string.empty_following)
                    }
                }
                // The flag is cleared last, so the scroll listener cannot start another fetch
                // while this page is still being merged.
                setLoading(false)
            }
        }

        override fun onFailure(t: Throwable?, error: RequestError?) {
            if (isAdded) {
                setLoading(false)
                getProgressBar()?.visibility = View.GONE
                val errorCodeValue = error?.getCode()
                val errorText = error?.getError()
                // The server's error text is shown only for code 65. Any other failure just hides
                // the progress bar, leaving the list as it was.
                if (errorCodeValue == 65) {
                    getEmptyTextView()?.visibility = View.VISIBLE
                    getEmptyTextView()?.text = errorText
                }
            }
        }
    }


    fun setListType(listType: Int) {
        this.listType = listType
    }

    fun getListType(): Int {
        return listType
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun getProgressBar(): ProgressBar? {
        return progressBar
    }

    fun getEmptyTextView(): TextView? {
        return emptyTextView
    }

    fun getItems(): ArrayList<Any> {
        return items
    }

    fun getAdapter(): MixedItemsAdapter? {
        return adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = MixedItemsAdapter(this, items)
        // The value stored by newInstance wins. Without it, the field keeps its current value.
        listType = getArguments()?.getInt("list_type", listType) ?: listType
        val user = getUserProfile()
        accessToken = user?.getToken()

        // The selected user id comes from the host activity's intent, not from the fragment
        // arguments. It stays null when the extras are missing.
        val arguments = activity!!.intent.extras
        if (arguments != null) {
            selectedUserId = arguments.getString("selected_user_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_with_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar = view.findViewById(R.id.progress_bar) as ProgressBar
        progressBar?.setVisibility(View.VISIBLE)

        emptyTextView = view.findViewById(R.id.empty_text_view) as TextView

        recyclerView = view.findViewById(R.id.recycler_view) as RecyclerView
        val layoutManager = LinearLayoutManager(context)
        recyclerView?.setLayoutManager(layoutManager)
        // The listener needs the same layout manager to tell when the last rows are visible.
        scrollListener.setLayoutManager(layoutManager)
        recyclerView?.setAdapter(adapter)
        recyclerView?.addOnScrollListener(scrollListener)
        val dividerItemDecoration = DividerDecoration.Builder(context).build()
        recyclerView?.addItemDecoration(dividerItemDecoration)

        // The first page is requested directly, without the isLoading check that guards
        // scroll-triggered loads.
        fetchUsers()
    }

    private fun fetchUsers() {
        if (NetworkUtils.isOnline()) {

            // This cursor stays null on the first fetch. Later it is the id of the last User,
            // skipping any trailing LoadMoreItem: for [u1, u2, LoadMoreItem] it is u2's id.
            var lastItemId: String? = null
            //find last user id
            for (i in items.size - 1 downTo 0) {
                val item = items.get(i)
                if (item is User) {
                    //get user id
                    lastItemId = item.getUserId()
                    break
                }
            }
            loading = true
            val usersService = ServiceClient.getInstance().usersService
            if (listType == 0) {
                usersService.getFollowers(accessToken, "", selectedUserId, lastItemId).enqueue(responseCallback)
            } else {
                usersService.getFollowingUsers(accessToken, "", selectedUserId, lastItemId).enqueue(responseCallback)
            }

        } else {
            // The offline path leaves loading false, so a later scroll can retry.
            progressBar?.visibility = View.GONE
            Toast.makeText(context, getString(R.string.err_no_internet_check_settings), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onItemClick(view: View, data: Bundle) {
        val position = data.getInt("position")
        // Positions outside the list are ignored. The item at a valid position is cast to User
        // before being parcelled for ProfileActivity.
        if (position >= 0 && position < items.size) {
            val item = items.get(position)
            val user = item as User
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra("key_user_object", Parcels.wrap(user))
            startActivity(intent)
        }
    }

    companion object {
        /**
         * The list type is set directly and also stored in the arguments. onCreate reads it back
         * from there when the fragment is recreated.
         */
        fun newInstance(listType: Int): FollowersFragment {
            val fragment = FollowersFragment()
            fragment.setListType(listType)
            val args = Bundle()
            args.putInt("list_type", listType)
            fragment.arguments = args
            return fragment
        }
    }
}
