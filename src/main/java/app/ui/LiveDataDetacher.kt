/*
 * Removes an observer from its LiveData when one given activity is destroyed, and unregisters
 * itself from the application's lifecycle callbacks at the same moment.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.browsing.ActivityCallbacks

class LiveDataDetacher<T>(val activity: Activity, val liveData: LiveData<T>, val observer: Observer<T>) : ActivityCallbacks() {

    override fun onActivityDestroyed(activity: Activity) {
        // Destroy events for any other activity are ignored.
        if (activity != this.activity) return

        activity.application?.unregisterActivityLifecycleCallbacks(this)
        liveData.removeObserver(observer)
    }
}
