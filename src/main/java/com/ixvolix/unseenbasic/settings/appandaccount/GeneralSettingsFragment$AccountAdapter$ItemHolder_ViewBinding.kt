/*
 * Fills an account row holder's imageView, subtitle and title fields from ids in the source view,
 * casting each with Utils.castView, and unbind nulls them again. Because target is cleared on the
 * first unbind, the binding can be released only once.
 */
package com.ixvolix.unseenbasic.settings.appandaccount

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.ixvolix.unseenbasic.R

class `GeneralSettingsFragment$AccountAdapter$ItemHolder_ViewBinding`(target: GeneralSettingsFragment.AccountAdapter.ItemHolder, source: View) : Unbinder {
    private var target: GeneralSettingsFragment.AccountAdapter.ItemHolder? = null

    init {
        this.target = target

        target.imageView = Utils.castView(
            source.findViewById<View>(R.id.about_row_item_image),
            R.id.about_row_item_image,
            "field 'imageView'",
            ImageView::class.java)
        target.subtitle = Utils.castView(
            source.findViewById<View>(R.id.about_app_subtitle),
            R.id.about_app_subtitle,
            "field 'subtitle'",
            TextView::class.java)
        target.title = Utils.castView(
            source.findViewById<View>(R.id.about_app_title),
            R.id.about_app_title,
            "field 'title'",
            TextView::class.java)
    }

    override fun unbind() {
        // Reading and clearing target first makes a repeated unbind throw instead of nulling the
        // fields of a holder that was already released.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.imageView = null
        target.subtitle = null
        target.title = null
    }
}
