/*
 * Assigns a GeneralSettingsFragment's generalList and accountList from the two list ids in the
 * source view, and unbind sets both back to null.
 */
package com.ixvolix.unseenbasic.settings.appandaccount

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.ixvolix.unseenbasic.R

class GeneralSettingsFragment_ViewBinding(target: GeneralSettingsFragment, source: View) : Unbinder {
    private var target: GeneralSettingsFragment? = null

    init {
        this.target = target

        target.generalList = Utils.castView(
            source.findViewById<View>(R.id.fragment_about_general_list),
            R.id.fragment_about_general_list,
            "field 'generalList'",
            RecyclerView::class.java)
        target.accountList = Utils.castView(
            source.findViewById<View>(R.id.fragment_about_app_list),
            R.id.fragment_about_app_list,
            "field 'accountList'",
            RecyclerView::class.java)
    }

    override fun unbind() {
        // Target is cleared on the first call, so a second unbind throws IllegalStateException.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.generalList = null
        target.accountList = null
    }
}
