/*
 * Shows a tabbed pager whose first tab is labelled with the followers count and every other tab
 * with the following count, both read from the launching intent. The optional initial_tab extra
 * picks both the starting page and the first toolbar title. A tab listener then keeps the title
 * matched to the selected tab. The pages come from FollowersPagerAdapter.
 */
package com.torvevan.user

import android.os.Bundle
import android.support.design.widget.TabLayout
import com.torvevan.R
import com.torvevan.YLActivity
import com.torvevan.views.ViewPagerFix
import unnamed.FollowersPagerAdapter

class FollowersActivity : YLActivity() {
    private lateinit var viewPager: ViewPagerFix
    private lateinit var tabLayout: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_followers)
        setupToolBar(this)
        // The !! makes the activity throw if it is started without extras. Missing counts default
        // to 0.
        val arguments = intent.extras!!
        val followingCount: Int = arguments.getInt("following_count")
        val followersCount: Int = arguments.getInt("followers_count")
        val initialTab: Int = arguments.getInt("initial_tab", 0)

        if (initialTab == 0) {
            setToolbarTitle(getString(R.string.title_activity_followers), this)
        } else {
            setToolbarTitle(getString(R.string.title_activity_following), this)
        }

        viewPager = findViewById(R.id.view_pager) as ViewPagerFix
        tabLayout = findViewById(R.id.tab_layout) as TabLayout

        val adapter = FollowersPagerAdapter(supportFragmentManager)
        viewPager.adapter = adapter
        // Tab 0 means followers and any other value means following. The same rule picked the
        // toolbar title above.
        viewPager.setCurrentItem(initialTab, true)
        tabLayout.setupWithViewPager(viewPager)

        var i = 0
        val count = tabLayout.tabCount
        while (i < count) {
            val tab = tabLayout.getTabAt(i)
            // Tab 0 gets the followers count and every later tab gets the following count. For
            // example, followersCount 12 fills the followers tab string with 12.
            if (i == 0) {
                tab?.text = getString(R.string.user_followers_tab_title, followersCount)
            } else {
                tab?.text = getString(R.string.user_following_tab_title, followingCount)
            }
            i++
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // This uses the same 0-versus-other rule as onCreate, so the title follows the user's
            // tab changes after the initial choice.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    toolbar.title = getString(R.string.title_activity_followers)
                } else {
                    toolbar.title = getString(R.string.title_activity_following)
                }
            }


        })
    }

}
