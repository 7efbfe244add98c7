/*
 * Shows nearby users in a paged four-column grid, with a banner and a load-more entry mixed into
 * the same list. PeoplePresenter loads the users, and results come back through the PeopleView
 * methods showUsers, showEmpty and setLoading. Each load is started by buildRequestParams, which
 * builds its parameters from the last known location, the shared range preference and, for later
 * pages, the users already in items. Pull to refresh and a changed filter reload the first page,
 * while the endless scroll listener fetches later pages. The presenter's view is set in onStart
 * and cleared in onStop.
 */
package com.torvevan.feed.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.util.ArrayMap
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.torvevan.R
import com.torvevan.RealmActivity
import com.torvevan.TorveVanFragment
import com.torvevan.feed.model.realm.LocalUser
import com.torvevan.filter.FilterActivity
import com.torvevan.utils.models.BannerView
import com.torvevan.views.utils.EndlessRecyclerOnScrollListener
import unnamed.AndroidUtils
import unnamed.FeedPreferences
import unnamed.LoadMoreItem
import unnamed.LocationTracker
import unnamed.NetworkUtils
import unnamed.PeoplePresenter
import unnamed.PeopleView
import unnamed.UserListAdapter
import timber.log.Timber

class PeopleFragment : TorveVanFragment(), PeopleView {
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var emptyContainer: View? = null
    private var token: String? = null
    private var rangeMenuItem: MenuItem? = null
    private val defaultRange: Float = FeedPreferences.getInstance().getDefaultRange();
    /**
     * items is the list the adapter shows, so it must be changed only together with a matching
     * adapter notify call.
     */
    private val presenter = PeoplePresenter()
    private val items: MutableList<Any> = ArrayList()
    private val adapter = UserListAdapter(items)
    /**
     * The same map is cleared and refilled on every build and passed to the presenter. Its
     * "radius" value from the last build is what onActivityResult compares against.
     */
    private val requestParams = ArrayMap<String, String>()


    companion object {
        fun newInstance(): PeopleFragment {
            return PeopleFragment()
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        adapter.setHasStableIds(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_people, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = activity.findViewById(R.id.toolbar) as Toolbar
        toolbar.logo = null
        toolbar.title = getString(R.string.activity_title_locals)
        token = currentUser.token

        emptyContainer = view.findViewById(R.id.empty_users_container)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout) as SwipeRefreshLayout

        swipeRefreshLayout!!.setColorSchemeResources(R.color.base_green)
        // The isLoading check stops a pull from starting a second request while one is running.
        swipeRefreshLayout!!.setOnRefreshListener {
            if (!presenter.isLoading) {
                presenter.setFirstPage(true)
                presenter.loadUsers(token, buildRequestParams(true), true)
            }
        }

        recyclerView = view.findViewById(R.id.people_recycler_view) as RecyclerView
        val gridLayoutManager = GridLayoutManager(context, 4)
        // A LoadMoreItem takes all four columns and every other entry takes one. Positions outside
        // items fall back to 1.
        val lookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position >= 0 && position < items.size && items[position] is LoadMoreItem) 4 else 1
            }
        }
        gridLayoutManager.spanSizeLookup = lookup
        recyclerView!!.layoutManager = gridLayoutManager
        scrollListener.setLayoutManager(gridLayoutManager)
        recyclerView!!.addOnScrollListener(scrollListener)
        recyclerView!!.adapter = adapter


        Timber.d("ON VIEW CREATED")
        // The presenter gets the view, the first-page flag and the Realm before the first load,
        // and the host activity must be a RealmActivity for the cast to succeed.
        presenter.setPeopleView(this)
        presenter.setFirstPage(true)
        val realm = (context as RealmActivity).realmInstance
        presenter.setRealm(realm)
        presenter.loadUsers(token, buildRequestParams(true), true)
    }

    override fun onStart() {
        super.onStart()
        presenter.setPeopleView(this)
        updateRangeTitle()
    }

    override fun onStop() {
        super.onStop()
        presenter.clearPeopleView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val menuRes = R.menu.menu_home
        inflater.inflate(menuRes, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val filterMenuItem = menu.findItem(R.id.menu_filter)
        filterMenuItem.setIcon(R.drawable.ic_filter_default)
        rangeMenuItem = menu.findItem(R.id.menu_range)
        updateRangeTitle()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both the range item and the filter item open FilterActivity, and onActivityResult
            // matches request code 123.
            R.id.menu_range,
            R.id.menu_filter -> {
                val intent = Intent(activity, FilterActivity::class.java)
                startActivityForResult(intent, 123)
            }
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            // The new range becomes a string, such as 10.0 becoming "10.0", and is compared with
            // the radius sent last time, so an unchanged range does no reload. A null data gives
            // null, which differs from any stored radius, so a reload happens if the device is
            // online.
            if (data?.getFloatExtra("default_range", 0f)?.toString() != requestParams["radius"] && NetworkUtils.isOnline()) {
                presenter.setFirstPage(true)
                swipeRefreshLayout?.setRefreshing(true)
                presenter.loadUsers(token, buildRequestParams(true), true)
            }
        }
    }

    fun updateRangeTitle() {
        rangeMenuItem?.title = FeedPreferences.getInstance().getRangeLabel(context)
    }

    override fun showEmpty(showEmpty: Boolean) {
        // The empty view shows only when the presenter reports no results and no entries are left
        // in items.
        if (showEmpty && items.isEmpty()) {
            emptyContainer?.visibility = View.VISIBLE
        } else {
            emptyContainer?.visibility = View.GONE
        }
    }

    override fun showUsers(userLists: List<Any>, total: Int) {
        // A first page replaces everything, so the old entries are removed before the new users
        // are added.
        if (presenter.isFirstPage) {
            val size = items.size
            items.clear()
            adapter.notifyItemRangeRemoved(0, size)
        }

        // The entry at the index findLastMarkerIndex returns is removed before appending, provided
        // that index is inside the list.
        val lastPosition = AndroidUtils.findLastMarkerIndex(items)

        if (lastPosition >= 0 && lastPosition < items.size) {
            items.removeAt(lastPosition)
            adapter.notifyItemRemoved(lastPosition)
        }

        // Banner goes at a random position among the newly added users
        val offset = AndroidUtils.randomInRange(0, userLists.size)
        val bannerPosition: Int = items.size + offset

        items.addAll(userLists)

        // For example, with 20 entries and 10 new users, an offset of 4 puts the banner at 24,
        // inside the 30 entries. An offset of 10 gives 30, which is not below 30, so no banner is
        // added.
        if (bannerPosition < items.size) {
            items.add(bannerPosition, BannerView())
        }

        Timber.d("total: %s / items size: %s", total, items.size)
        // More pages may follow, so a load-more item is appended
        if (total == -1 || total >= 19) {
            items.add(LoadMoreItem())
        }
        adapter.notifyDataSetChanged()
    }

    override fun setLoading(isLoading: Boolean) {
        Timber.v("setSwipeRefreshLayoutState: %s", isLoading)
        swipeRefreshLayout?.setRefreshing(isLoading)
    }

    /**
     * Later pages are requested here. Page 0, and any page that comes while a request is running,
     * is ignored.
     */
    private val scrollListener = object : EndlessRecyclerOnScrollListener() {
        override fun onLoadMore(currentPage: Int) {
            if (currentPage > 0 && !presenter.isLoading) {
                presenter.loadUsers(token, buildRequestParams(false), false)
            }
        }
    }

    /**
     * Returns the shared requestParams map, not a copy. When there is no last location, latitude
     * and longitude become the string "null".
     */
    fun buildRequestParams(isFirstPage: Boolean): ArrayMap<String, String> {
        requestParams.clear()
        val tracker = LocationTracker.getInstance(context)
        val location = tracker.lastLocation
        requestParams.put("latitude", location?.latitude.toString())
        requestParams.put("longitude", location?.longitude.toString())

        if (isFirstPage) {
            requestParams.put("offset", 0.toString())
        } else {
            val position = AndroidUtils.findLastMarkerIndex(items)
            Timber.v("pos: %s", position)
            // With no marker the last user is the final entry. Otherwise it sits just before the
            // trailing marker, at size - 2.
            val lastIndex = (if (position == -1) items.size - 1 else items.size - 2)
            if (lastIndex >= 0 && lastIndex <= items.size) {
                val item = items[lastIndex]
                // When that entry is a LocalUser, its user's last activity date is sent as the
                // paging cursor.
                if (item is LocalUser) {
                    val lastDateActivity = item.user?.lastActivityDate
                    requestParams.put("lastActivityDate", lastDateActivity)
                }
            }
            // The offset counts only the users in items, not the banner or load-more entries.
            requestParams.put("offset", items.count { it !is BannerView && it !is LoadMoreItem }.toString())
        }

        // This radius is stored as a string so that onActivityResult can compare it with the range
        // returned by the filter.
        requestParams.put("radius", FeedPreferences.getInstance().defaultRange.toString())
        return requestParams
    }
}
