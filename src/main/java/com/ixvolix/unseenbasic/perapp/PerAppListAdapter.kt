/*
 * Adapter for the per-app settings list. Each row shows an App's name, its icon loaded through
 * Glide's requestManager, and two switches for the black-list and incognito flags. Switch clicks
 * go to listeners that hold the row's holder and this adapter. Changes leave through two
 * PublishSubjects that the hosting screen subscribes to. The items list is filled and changed from
 * outside the adapter.
 */
package com.ixvolix.unseenbasic.perapp

import android.app.Activity
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.perapp.BlackListToggleListener
import app.perapp.IncognitoToggleListener
import com.bumptech.glide.RequestManager
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.data.common.App
import rx.subjects.PublishSubject

class PerAppListAdapter(val activity: Activity, val requestManager: RequestManager) : RecyclerView.Adapter<PerAppListAdapter.AppItemViewHolder>()
{
    /**
     * Mutable and filled from outside. Whoever changes it must notify the adapter.
     */
    @JvmField val items = ArrayList<App>()
    // (package name, new flag) of each toggled row
    @JvmField val blackListChanges: PublishSubject<Pair<String, Boolean>> = PublishSubject.create()
    /**
     * Like blackListChanges, a PublishSubject: only subscribers present when a change is emitted
     * see it, and nothing is replayed later.
     */
    @JvmField val incognitoChanges: PublishSubject<Pair<String, Boolean>> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppItemViewHolder
    {
        return AppItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_per_app, parent, false))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AppItemViewHolder, position: Int)
    {
        holder.bind(items[position])
    }

    inner class AppItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        /**
         * The listeners are set once, when the holder is built, and get the holder, not an App.
         * The row a click refers to is whatever the holder is bound to at that moment.
         */
        init
        {
            // The !! throws if the row layout lacks the switch.
            itemView.findViewById<Switch>(R.id.blackListSwitch)!!.setOnClickListener(BlackListToggleListener(this, this@PerAppListAdapter))
            itemView.findViewById<Switch>(R.id.incognitoSwitch)!!.setOnClickListener(IncognitoToggleListener(this, this@PerAppListAdapter))
        }

        fun bind(app: App)
        {
            itemView.findViewById<TextView>(R.id.appName)!!.text = app.name
            // Setting isChecked from code does not fire an OnClickListener, so binding a row emits
            // nothing on the change subjects.
            itemView.findViewById<Switch>(R.id.blackListSwitch)!!.isChecked = app.blackListed
            itemView.findViewById<Switch>(R.id.incognitoSwitch)!!.isChecked = app.incognito
            val icon = itemView.findViewById<ImageView>(R.id.appIcon)!!
            try
            {
                // getApplicationIcon throws NameNotFoundException for a package that is not
                // installed.
                requestManager.load(activity.packageManager.getApplicationIcon(app.packageName)).into(icon)
            }
            catch (e: PackageManager.NameNotFoundException)
            {
                // Clearing the icon keeps a recycled row from still showing the previous app's
                // icon.
                icon.setImageDrawable(null)
            }
        }
    }
}
