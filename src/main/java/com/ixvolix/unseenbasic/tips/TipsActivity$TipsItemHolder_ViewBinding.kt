/*
 * Connects a TipsActivity.TipsItemHolder's four view fields to the views with matching ids in its
 * item view as soon as it is constructed, casting each view to its field's type, and clears those
 * fields again on unbind.
 */
package com.ixvolix.unseenbasic.tips

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.ixvolix.unseenbasic.R

class `TipsActivity$TipsItemHolder_ViewBinding`(target: TipsActivity.TipsItemHolder, view: View) : Unbinder {
    private var target: TipsActivity.TipsItemHolder? = target

    init {
        target.iconView = Utils.castView(view.findViewById<View>(R.id.icon), R.id.icon, "field 'iconView'", ImageView::class.java)
        target.title = Utils.castView(view.findViewById<View>(R.id.title), R.id.title, "field 'title'", TextView::class.java)
        target.subtitle = Utils.castView(view.findViewById<View>(R.id.subtitle), R.id.subtitle, "field 'subtitle'", TextView::class.java)
        target.image = Utils.castView(view.findViewById<View>(R.id.image), R.id.image, "field 'image'", ImageView::class.java)
    }

    override fun unbind() {
        val bindTarget = target ?: throw IllegalStateException("Bindings already cleared.")

        // Cleared before the fields are, so that a second unbind call reaches the throw above
        // instead of running again.
        target = null

        bindTarget.iconView = null
        bindTarget.title = null
        bindTarget.subtitle = null
        bindTarget.image = null
    }
}
