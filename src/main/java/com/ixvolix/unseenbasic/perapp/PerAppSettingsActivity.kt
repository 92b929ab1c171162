/*
 * Screen for the per-app settings list. The injected factory builds a PerAppViewModel scoped to
 * this activity, and the injected adapter fills the RecyclerView. The adapter's two change streams
 * are subscribed to observers that get this activity. Those subscriptions sit in a
 * CompositeSubscription that onDestroy clears. Three LiveData values go to PerAppSettingsObserver
 * instances told apart by their first argument. Every onCreate checks usage access, may show a
 * dialog asking for it, and then triggers a refresh, which is also what refreshApps does.
 */
package com.ixvolix.unseenbasic.perapp

import android.app.AppOpsManager
import android.os.Bundle
import android.os.Process
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.common.di.activity.ActivityComponent
import app.core.common.ui.base.activity.BaseActivity
import app.perapp.BlackListSelectionObserver
import app.perapp.IncognitoSelectionObserver
import app.perapp.PerAppViewModel
import app.perapp.RefreshListener
import app.perapp.UsageAccessRequestListener
import com.afollestad.materialdialogs.MaterialDialog
import com.ixvolix.unseenbasic.R
import app.perapp.PerAppSettingsObserver
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class PerAppSettingsActivity : BaseActivity()
{
    /**
     * Filled by activityComponent.inject, like adapter. Both must be set before onCreate reads
     * them.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var adapter: PerAppListAdapter

    lateinit var perAppViewModel: PerAppViewModel

    /**
     * Holds the switch-change subscriptions so onDestroy can drop them together.
     */
    private val subscriptions = CompositeSubscription()

    override fun getLayoutRes() = R.layout.activity_per_app_settings

    override fun inject(activityComponent: ActivityComponent)
    {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setTitle(R.string.per_app_settings_title)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Scoped to the activity, so it survives a rotation. onCreate still ends in refreshApps,
        // so each recreation asks for a reload anyway.
        perAppViewModel = ViewModelProviders.of(this, viewModelFactory).get(PerAppViewModel::class.java)

        // The same view is looked up twice, once for the layout manager and once for the adapter.
        findViewById<RecyclerView>(R.id.perAppRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.perAppRecyclerView).adapter = adapter
        // The refresh listener gets this activity rather than a callback.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(RefreshListener(this))

        // asObservable hides the subject, so the observer can only receive changes and cannot emit
        // them.
        subscriptions.add(adapter.blackListChanges.asObservable().subscribe(BlackListSelectionObserver(this)))
        subscriptions.add(adapter.incognitoChanges.asObservable().subscribe(IncognitoSelectionObserver(this)))

        // One observer class serves all three values. The first argument, which differs per value,
        // tells the instances apart.
        perAppViewModel.loading.observe(this, PerAppSettingsObserver<Boolean>(0, this))
        perAppViewModel.apps.observe(this, PerAppSettingsObserver<Any>(1, this))
        perAppViewModel.updatedApp.observe(this, PerAppSettingsObserver<Any>(2, this))

        // Per-app settings rest on knowing the foreground app, which needs usage access.
        val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        // Any mode other than MODE_ALLOWED, MODE_DEFAULT included, counts as no access. The check
        // runs on every onCreate, so the dialog comes back after a rotation until access is
        // granted.
        if (appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), packageName) != AppOpsManager.MODE_ALLOWED)
        {
            MaterialDialog.Builder(this)
                    .title(R.string.usage_access_title)
                    .content(R.string.usage_access_content)
                    .positiveText(R.string.usage_access_grant)
                    .negativeText(android.R.string.cancel)
                    .onPositive(UsageAccessRequestListener(this))
                    .show()
        }

        // Runs whether or not usage access is granted.
        refreshApps()
    }

    fun refreshApps()
    {
        // Loading happens in the view model. This only pushes the trigger.
        perAppViewModel.refreshSubject.onNext(0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // The up arrow simply finishes this screen, returning to whatever started it.
        return if (item.itemId == android.R.id.home)
        {
            finish()
            true
        }
        else super.onOptionsItemSelected(item)
    }

    override fun onDestroy()
    {
        // Unsubscribes both change streams before the activity goes away. The composite itself
        // stays usable.
        subscriptions.clear()
        super.onDestroy()
    }
}
