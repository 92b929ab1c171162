package com.ixvolix.unseenbasic.settings.appandaccount

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.Unbinder

import com.ixvolix.unseenbasic.R

import e.b.c_2

class GeneralSettingsFragment_ViewBinding(target: GeneralSettingsFragment, source: View) : Unbinder {
    private var target: GeneralSettingsFragment? = null

    init {
        this.target = target

        target.generalList = c_2.a(
            source.findViewById<View>(R.id.fragment_about_general_list),
            R.id.fragment_about_general_list,
            "field 'generalList'",
            RecyclerView::class.java)
        target.accountList = c_2.a(
            source.findViewById<View>(R.id.fragment_about_app_list),
            R.id.fragment_about_app_list,
            "field 'accountList'",
            RecyclerView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.generalList = null
        target.accountList = null
    }
}
