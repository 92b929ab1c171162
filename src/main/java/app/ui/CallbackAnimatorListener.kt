/*
 * Runs an optional callback when an animation ends; with a null callback nothing else happens.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class CallbackAnimatorListener(val onEnd : (() -> Unit)?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        onEnd?.invoke()
    }
}
