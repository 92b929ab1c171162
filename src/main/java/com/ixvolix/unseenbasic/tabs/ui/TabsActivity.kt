/*
 * Hosts the tab list in a TabsFragment under a toolbar with an up button. onCreate reuses a
 * TabsFragment already in the container or adds a new one with commitNow, so tabsFragment is set
 * before any fab click. onFabClick asks for confirmation and passes the fragment to
 * CloseAllTabsAction. The home item finishes the activity.
 */
package com.ixvolix.unseenbasic.tabs.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.core.common.di.activity.ActivityComponent
import app.core.common.ui.base.activity.BaseActivity
import app.websites.tabs.CloseAllTabsAction
import app.websites.tabs.TabsFragment
import com.afollestad.materialdialogs.MaterialDialog
import butterknife.ButterKnife
import com.ixvolix.unseenbasic.R

class TabsActivity : BaseActivity()
{
    lateinit var tabsFragment: TabsFragment

    override fun getLayoutRes() = R.layout.activity_tabs

    /**
     * Left empty: this screen takes nothing from the activity component.
     */
    override fun inject(activityComponent: ActivityComponent)
    {
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // TabsActivity_ViewBinding: the fab calls onFabClick
        ButterKnife.bind(this)
        setTitle(R.string.tabs_title)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // After a configuration change the fragment manager restores the earlier fragment, so
        // adding another would stack two in the container.
        val shown = supportFragmentManager.findFragmentById(R.id.tabsFragmentContainer)
        if (shown is TabsFragment)
        {
            tabsFragment = shown
        }
        else
        {
            tabsFragment = TabsFragment()
            // commitNow runs the transaction synchronously, so the fragment is attached before
            // onCreate returns.
            supportFragmentManager.beginTransaction().add(R.id.tabsFragmentContainer, tabsFragment).commitNow()
        }
    }

    /**
     * Bound to the fab: asks before closing every open tab.
     */
    fun onFabClick()
    {
        MaterialDialog.Builder(this)
                .title(R.string.tabs_close_all)
                .content(R.string.tabs_close_all_content)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive(CloseAllTabsAction(tabsFragment))
                .show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        return if (item.itemId == android.R.id.home)
        {
            finish()
            true
        }
        else super.onOptionsItemSelected(item)
    }
}
