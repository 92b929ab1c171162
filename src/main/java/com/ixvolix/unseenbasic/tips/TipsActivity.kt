/*
 * Shows a closable screen of tip cards in a vertical list. The activity gets a Glide
 * RequestManager during injection, sets up the toolbar and the list in onCreate, and hands the
 * list a TipsAdapter. The adapter builds an ordered list of integer tip codes once. It adds some
 * codes only when bottom bars are supported or the device runs Android N or later. It then maps
 * the code at each position to the title, description, picture and icon of one card. Every card
 * uses the same layout and a TipsItemHolder, whose view fields ButterKnife fills when the holder
 * is built.
 */
package com.ixvolix.unseenbasic.tips

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.common.di.activity.ActivityComponent
import app.core.common.di.activity.RequestManagerProvider
import app.core.common.di.app.AppComponentImpl
import app.core.common.ui.base.activity.BaseActivity
import app.core.common.util.Utils
import app.shared.icons.helpers.IconHelper

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.RequestManager
import com.mikepenz.community_material_typeface_library.CommunityMaterial
import com.mikepenz.iconics.IconicsDrawable
import com.ixvolix.unseenbasic.R

class TipsActivity : BaseActivity() {
    /**
     * The adapter uses this to load each card's picture, so it must be set before any card is
     * bound, since reading an unset lateinit property throws.
     */
    lateinit var requestManager: RequestManager

    override fun getLayoutRes() = R.layout.activity_tips

    override fun inject(activityComponent: ActivityComponent) {
        // Casts the component to AppComponentImpl.ActivityComponentImpl to reach its appComponent,
        // so any other ActivityComponent implementation makes this throw ClassCastException.
        requestManager = RequestManagerProvider.provide(
            (activityComponent as AppComponentImpl.ActivityComponentImpl).appComponent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.tips)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            // The home button shows a close icon instead of the up arrow, and
            // onOptionsItemSelected finishes the activity when it is tapped.
            it.setHomeAsUpIndicator(R.drawable.article_ic_close)
        }

        // Vertical list in normal, non-reversed order; the same view is looked up again for each
        // of the three settings.
        findViewById<RecyclerView>(R.id.tips_recycler_view).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,
            false)

        findViewById<RecyclerView>(R.id.tips_recycler_view).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.tips_recycler_view).adapter = TipsAdapter()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home item closes the screen, and every other item goes to the base class.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Holds the four views of one tip card. The fields stay null until ButterKnife binds them in
     * init, and the adapter null-checks all of them except image.
     */
    class TipsItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        @BindView(R.id.icon)
        var iconView: ImageView? = null

        @JvmField
        @BindView(R.id.title)
        var title: TextView? = null

        @JvmField
        @BindView(R.id.subtitle)
        var subtitle: TextView? = null

        @JvmField
        @BindView(R.id.image)
        var image: ImageView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    inner class TipsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Codes that identify each tip. They are only compared in onBindViewHolder and are never
         * given to RecyclerView as view types.
         */
        private val storiesType = 1
        private val downloadType = 2
        private val browserType = 3
        private val perAppType = 4
        private val bottomBarType = 5
        private val articleType = 6
        private val quickSettingsType = 7

        /**
         * The order of this list is the display order, and the code at a position picks that
         * card's content.
         */
        private val itemTypes : MutableList<Int> = mutableListOf()

        init {
            // 0 is the seen mark tip
            itemTypes.add(0)
            itemTypes.add(storiesType)
            itemTypes.add(downloadType)
            itemTypes.add(browserType)
            itemTypes.add(perAppType)
            // Optional tips shift later positions. With no bottom bar support on Android N or
            // later, the list is 0,1,2,3,4,6,7 (seven cards), and with both conditions met it
            // holds eight.
            if (Utils.bottomBarSupported) {
                itemTypes.add(bottomBarType)
            }
            itemTypes.add(articleType)

            // Added only on Android N (API 24) or later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                itemTypes.add(quickSettingsType)
            }
        }

        /**
         * Between six and eight, depending on the two conditions in init.
         */
        override fun getItemCount() = itemTypes.size

        /**
         * viewType is ignored because getItemViewType is not overridden, so every card inflates
         * the same layout. The view is not attached to parent yet, so that RecyclerView can add it
         * itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return TipsItemHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_tips_card, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // This cast holds because onCreateViewHolder only ever creates TipsItemHolder.
            val tipsItemHolder = holder as TipsItemHolder
            // Switches on the stored code rather than on the position. For example, position 5 is
            // bottomBarType when bottom bars are supported and articleType otherwise.
            when (itemTypes[position]) {
                0 -> {
                    tipsItemHolder.title?.setText(R.string.tips_seen_mark)
                    tipsItemHolder.subtitle?.setText(R.string.tips_seen_mark_description)
                    // image is force-unwrapped, so a null image view throws here, while the other
                    // three views are simply skipped when null.
                    requestManager.load(R.drawable.intro7).into(tipsItemHolder.image!!)
                    tipsItemHolder.iconView?.setImageDrawable(
                        ContextCompat.getDrawable(this@TipsActivity, R.drawable.ic_messenger))
                }
                storiesType -> {
                    tipsItemHolder.title?.setText(R.string.intro_stories_title)
                    tipsItemHolder.subtitle?.setText(R.string.intro_stories_desc)
                    requestManager.load(R.drawable.howtouse_stories).into(tipsItemHolder.image!!)
                    tipsItemHolder.iconView?.setImageDrawable(
                        ContextCompat.getDrawable(this@TipsActivity, R.drawable.story_icon))
                }
                downloadType -> {
                    tipsItemHolder.title?.setText(R.string.tips_download)
                    tipsItemHolder.subtitle?.setText(R.string.tips_download_description)
                    requestManager.load(R.drawable.tips_download).into(tipsItemHolder.image!!)
                    tipsItemHolder.iconView
                        ?.setImageDrawable(ContextCompat.getDrawable(this@TipsActivity,
                            R.drawable.ic_download_new))
                }
                browserType -> {
                    tipsItemHolder.title?.setText(R.string.choose_secondary_browser)
                    tipsItemHolder.subtitle?.setText(R.string.tips_secondary_browser)
                    requestManager.load(R.drawable.tip_secondary_browser).into(tipsItemHolder
                        .image!!)
                    tipsItemHolder.iconView?.let {
                        // IconHelper applies the glyph and the accent colour to a fresh drawable
                        // before it is shown, and the remaining cases repeat this with other
                        // glyphs.
                        val iconicsDrawable = IconicsDrawable(this@TipsActivity)
                        IconHelper.applyIcon(iconicsDrawable, CommunityMaterial.Icon.cmd_earth,
                            R.color.accent, 24)
                        it.setImageDrawable(iconicsDrawable)
                    }
                }
                perAppType -> {
                    tipsItemHolder.title?.setText(R.string.per_app_settings)
                    tipsItemHolder.subtitle?.setText(R.string.per_app_settings_explanation)
                    requestManager.load(R.drawable.tips_per_app_settings).into(tipsItemHolder
                        .image!!)
                    tipsItemHolder.iconView?.let {
                        val iconicsDrawable = IconicsDrawable(this@TipsActivity)
                        IconHelper.applyIcon(iconicsDrawable, CommunityMaterial.Icon.cmd_apps, R.color.accent, 24)
                        it.setImageDrawable(iconicsDrawable)
                    }
                }

                bottomBarType -> {
                    tipsItemHolder.title?.setText(R.string.bottom_bar)
                    tipsItemHolder.subtitle?.setText(R.string.tips_bottom_bar)
                    requestManager.load(R.drawable.tips_bottom_bar).into(tipsItemHolder
                        .image!!)
                    tipsItemHolder.iconView?.let {
                        val iconicsDrawable = IconicsDrawable(this@TipsActivity)
                        IconHelper.applyIcon(iconicsDrawable, CommunityMaterial.Icon.cmd_drag_horizontal, R
                            .color.accent, 24)
                        it.setImageDrawable(iconicsDrawable)
                    }
                }

                articleType -> {
                    tipsItemHolder.title?.setText(R.string.article_mode)
                    tipsItemHolder.subtitle?.setText(R.string.tips_article_mode)
                    requestManager.load(R.drawable.tips_article_keywords).into(tipsItemHolder
                        .image!!)
                    tipsItemHolder.iconView?.let {
                        val iconicsDrawable = IconicsDrawable(this@TipsActivity)
                        IconHelper.applyIcon(iconicsDrawable, CommunityMaterial.Icon.cmd_file_document, R.color
                            .accent, 24)
                        it.setImageDrawable(iconicsDrawable)
                    }
                }

                // This is the last tip and exists only on Android N or later, so it is never bound
                // on older devices.
                quickSettingsType -> {
                    tipsItemHolder.title?.setText(R.string.quick_settings)
                    tipsItemHolder.subtitle?.setText(R.string.quick_settings_tip)
                    requestManager.load(R.drawable.tips_quick_settings).into(tipsItemHolder.image!!)
                    tipsItemHolder.iconView?.let {
                        val iconicsDrawable = IconicsDrawable(this@TipsActivity)
                        IconHelper.applyIcon(iconicsDrawable, CommunityMaterial.Icon.cmd_settings, R.color
                            .accent, 24)
                        it.setImageDrawable(iconicsDrawable)
                    }
                }
            }
        }
    }
}
