/*
 * Lists the active tabs and drives their loading through TabsViewModel. A swipe-down and every
 * resume push 0 into refreshSubject. The view model's loading and tabs LiveData flow back to the
 * swipe indicator and the adapter through observers.
 */
package app.websites.tabs

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.browser.core.di.fragment.FragmentComponent
import app.browser.core.shared.base.fragment.BaseFragment
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.tabs.ui.TabsAdapter
import javax.inject.Inject

class TabsFragment : BaseFragment()
{
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var tabsAdapter: TabsAdapter

    /**
     * This is nullable and exposed as a Java field because CloseAllTabsAction reads it and does
     * nothing while it is null.
     */
    @JvmField
    var viewModel: TabsViewModel? = null

    override fun getLayoutId(): Int
    {
        return R.layout.fragment_tabs
    }

    override fun inject(fragmentComponent: FragmentComponent)
    {
        fragmentComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the inflated layout lacks these ids.
        view.findViewById<RecyclerView>(R.id.tabsRecyclerView)!!.layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.tabsRecyclerView)!!.adapter = tabsAdapter
        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        swipeRefreshLayout.setOnRefreshListener(RefreshListener(this, swipeRefreshLayout))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProviders gives this fragment the same TabsViewModel across configuration
        // changes. viewModel stays null until here, so the ?. calls make earlier refreshes no-ops.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TabsViewModel::class.java)
        // Observers tied to viewLifecycleOwner stop receiving once the view is destroyed.
        viewModel?.loading?.observe(viewLifecycleOwner, RefreshingObserver(this))
        viewModel?.tabs?.observe(viewLifecycleOwner, TabsChangedObserver(this))
    }

    /**
     * Tabs come and go while this screen is away, so each return loads them again.
     */
    override fun onResume()
    {
        super.onResume()
        refreshTabs()
    }

    fun refreshTabs()
    {
        // The value itself is ignored by LoadingStartAction; only the emission matters.
        viewModel?.refreshSubject?.onNext(0)
    }
}
