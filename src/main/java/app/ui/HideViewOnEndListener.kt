/*
 * When an animation ends, hides the given view with hideView and then runs the optional callback,
 * so the callback sees the view already hidden.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.web.util.WebUtilsKt.hideView

class HideViewOnEndListener(val view : View, val onEnd : (() -> Unit)?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        hideView(view)
        onEnd?.invoke()
    }
}
