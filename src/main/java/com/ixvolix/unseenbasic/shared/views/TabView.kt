package com.ixvolix.unseenbasic.shared.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife

/**
 * One open tab: its icon and its title. The children come from the layout; the binding finds them.
 */
class TabView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
{
    @JvmField var tabIcon: ImageView? = null
    @JvmField var text: TextView? = null

    override fun onFinishInflate()
    {
        super.onFinishInflate()
        ButterKnife.bind(this)
    }
}
