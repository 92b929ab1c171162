/*
 * Shows the open tabs as rows and updates them by diffing. Each list pushed onto tabsSubject is
 * mapped by TabsDiffMapper and handed to AdapterBinder, both built with this adapter. TabsDiff
 * compares the old and new lists. Rows are inflated as TabView, and each holder gets one
 * TabClickListener when it is created.
 */
package com.ixvolix.unseenbasic.tabs.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.websites.BrowserController
import app.websites.TabOpener
import app.websites.tabs.AdapterBinder
import app.websites.tabs.TabClickListener
import app.websites.tabs.TabsDiffMapper
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.shared.views.TabView
import rx.subjects.PublishSubject

class TabsAdapter(@JvmField val browserController: BrowserController) : RecyclerView.Adapter<TabsAdapter.TabsViewHolder>()
{
    @JvmField val tabs = ArrayList<TabOpener.Tab>()
    /**
     * The subscription is made in init, before anyone can push, so every emitted list reaches the
     * mapper.
     */
    @JvmField val tabsSubject: PublishSubject<List<TabOpener.Tab>> = PublishSubject.create()

    init
    {
        // Each new list is diffed against the shown one, then the changes reach the rows.
        tabsSubject.asObservable()
                .map(TabsDiffMapper(this))
                .subscribe(AdapterBinder(this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabsViewHolder
    {
        return TabsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tab, parent, false) as TabView)
    }

    override fun getItemCount() = tabs.size

    override fun onBindViewHolder(holder: TabsViewHolder, position: Int)
    {
        holder.bind(tabs[position])
    }

    inner class TabsDiff(val oldTabs: List<TabOpener.Tab>, val newTabs: List<TabOpener.Tab>) : DiffUtil.Callback()
    {
        override fun getOldListSize() = oldTabs.size

        override fun getNewListSize() = newTabs.size

        /**
         * Tabs are matched by url. Two positions whose tabs share a url count as the same item, so
         * a reorder shows as a move rather than a remove and an insert.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldTabs[oldItemPosition].url == newTabs[newItemPosition].url

        /**
         * Compared with the tab's equals; a matched pair that is not equal is reported as changed
         * and gets rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldTabs[oldItemPosition] == newTabs[newItemPosition]
    }

    inner class TabsViewHolder(val tabView: TabView) : RecyclerView.ViewHolder(tabView)
    {
        init
        {
            itemView.setOnClickListener(TabClickListener(this, this@TabsAdapter, itemView))
        }

        fun bind(tab: TabOpener.Tab)
        {
            val title = tab.website?.title
            // Example: a null website or a title of "" shows tab.url; a title "News" shows News.
            tabView.text?.text = if (title.isNullOrEmpty()) tab.url else title
        }
    }
}
