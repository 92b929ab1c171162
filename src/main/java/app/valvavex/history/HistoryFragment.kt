/*
 * Runs the history screen, which holds a list of history rows and switches for history recording
 * and full incognito mode. onViewCreated wires up the list, pull-to-refresh, swipe handling and
 * the switch listeners, and passes this fragment to each helper so it can reach viewModel and
 * historyAdapter. onActivityCreated gets the HistoryViewModel, observes its refreshing and
 * historyCursor LiveData, and then requests a load. onResume requests another load. historyAdapter
 * exists only after onViewCreated and viewModel only after onActivityCreated, so helpers must run
 * after both.
 */
package app.valvavex.history

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.browser.core.di.fragment.FragmentComponent
import app.browsing.TypedEventBus
import app.settings.ui.AppSettings
import app.browser.core.shared.Clearable
import app.browser.core.shared.base.Snackable
import app.browser.core.shared.base.fragment.BaseFragment
import com.mikepenz.community_material_typeface_library.CommunityMaterial
import com.mikepenz.iconics.IconicsDrawable
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.history.HistoryAdapter
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject

class HistoryFragment : BaseFragment(), Snackable, Clearable {
    /**
     * Filled by fragmentComponent.inject in inject(). viewModelFactory must be set before
     * onActivityCreated builds the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var preferences: AppSettings
    @Inject
    lateinit var rxEventBus: TypedEventBus

    @JvmField
    internal var viewModel: HistoryViewModel? = null
    /**
     * Assigned in onViewCreated. Reading it earlier, as showDeleteConfirmation or the scroll
     * listener would, throws UninitializedPropertyAccessException.
     */
    lateinit var historyAdapter: HistoryAdapter

    /**
     * Built on first use in onViewCreated and needs an attached context. It is a 24 dp icon in the
     * accent colour.
     */
    private val historyImg by lazy {
        IconicsDrawable(context!!).apply {
            icon(CommunityMaterial.Icon.cmd_history)
            colorRes(R.color.accent)
            sizeDp(24)
        }
    }

    /**
     * Same pattern as historyImg, but it gets its context and colour through the activity, so it
     * also needs the fragment to be attached.
     */
    val incognitoImg by lazy {
        IconicsDrawable(activity!!).apply {
            icon(CommunityMaterial.Icon.cmd_incognito)
            color(ContextCompat.getColor(activity!!, R.color.accent))
            sizeDp(24)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_history
    }

    override fun showMessage(message: String) {
        (activity as Snackable).showMessage(message)
    }

    /**
     * With zero items no dialog appears. A confirmed choice goes to ClearHistoryListener.
     */
    override fun showDeleteConfirmation() {
        if (historyAdapter.items.count != 0) {
            MaterialDialog.Builder(activity!!)
                    .title(R.string.are_you_sure)
                    .content(R.string.history_deletion_confirmation_content)
                    .positiveText(android.R.string.yes)
                    .negativeText(android.R.string.no)
                    .onPositive(ClearHistoryListener(this))
                    .show()
        }
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * Does nothing while viewModel is still null, so calls made before onActivityCreated are
     * dropped.
     */
    fun reloadHistory() {
        viewModel?.reloadHistory()
    }

    /**
     * The view model is scoped to this fragment, and both observers are registered before the
     * first reload request.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(
                HistoryViewModel::class.java)
        viewModel?.refreshing?.observe(this,
                RefreshingObserver(this))
        viewModel?.historyCursor?.observe(this,
                HistoryCursorObserver(this))
        reloadHistory()
    }

    override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)
        if (!isHidden) {
            activity?.setTitle(R.string.title_history)
        }
    }

    /**
     * Re-queries history each time the screen resumes. IncognitoCheckListener is already attached
     * in onViewCreated, so setting isChecked here fires it whenever the stored preference differs
     * from the switch.
     */
    override fun onResume() {
        super.onResume()
        reloadHistory()
        // The history switch is on while incognito mode is off
        requireView().findViewById<Switch>(R.id.historySwitch)!!.isChecked = !preferences.sharedPreferences.getBoolean("incognito_mode_pref", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.historyList)!!.apply {
            this.layoutManager = layoutManager
            historyAdapter = HistoryAdapter(activity!!, layoutManager)
            this.adapter = historyAdapter
            addOnScrollListener(HistoryScrollListener(this@HistoryFragment))
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.apply {
                setColorSchemeColors(
                    ContextCompat.getColor(this.context!!, R.color.colorPrimary),
                    ContextCompat.getColor(this.context!!, R.color.accent)
                )
            setOnRefreshListener(HistoryRefreshListener(this@HistoryFragment))
        }


        // Drag directions are zero in the callback, so rows can only be swiped left or right,
        // never dragged.
        val swipeCallback = SwipeToDeleteCallback(this, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
        ItemTouchHelper(swipeCallback).attachToRecyclerView(requireView().findViewById(R.id.historyList))

        requireView().findViewById<RelativeLayout>(R.id.historyCard)!!.setOnClickListener(HistorySwitchClickListener(this))
        requireView().findViewById<Switch>(R.id.historySwitch)!!.setOnCheckedChangeListener(IncognitoCheckListener(this))

        requireView().findViewById<TextView>(R.id.enableHistorySubtitle)!!.text = getString(R.string.enable_history_subtitle)

        requireView().findViewById<ImageView>(R.id.historyIcon)!!.setImageDrawable(historyImg)
        requireView().findViewById<ImageView>(R.id.fullIncognitoIcon)!!.setImageDrawable(incognitoImg)

        requireView().findViewById<RelativeLayout>(R.id.fullIncognitoModeCard)!!.setOnClickListener(IncognitoSwitchClickListener(this))

        // The initial state is set before the listener below is attached, so it does not fire
        // FullIncognitoCheckListener.
        requireView().findViewById<Switch>(R.id.fullIncognitoModeSwitch)!!.isChecked = preferences.isFullIncognito

        requireView().findViewById<Switch>(R.id.fullIncognitoModeSwitch)!!.setOnCheckedChangeListener(FullIncognitoCheckListener(this))
    }
}
