package com.ixvolix.unseenbasic.browsing.amp.qs

import android.graphics.drawable.Icon
import core.common.app.shared.tile.QsTile
import com.ixvolix.unseenbasic.R

class AmpTile : QsTile() {
    override fun getActiveIcon() = Icon.createWithResource(this, R.drawable.ic_action_amp_icon)
    override fun getInactiveIcon() = Icon.createWithResource(this, R.drawable.ic_action_amp_icon)
    override fun getActiveLabel() = getString(R.string.amp_mode)
    override fun getInactiveLabel() = getString(R.string.amp_mode)

    override fun isActive() = settings().isAmpModeEnabled

    override fun toggle() {
        // Writes the inverse of the current state; the key must be the one isAmpModeEnabled reads, or the
        // tile never changes.
        settings().sharedPreferences.edit().putBoolean("amp_mode_pref", !settings().isAmpModeEnabled).apply()
    }
}
