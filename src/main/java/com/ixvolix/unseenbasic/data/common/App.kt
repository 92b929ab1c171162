package com.ixvolix.unseenbasic.data.common

/**
 * An installed app with its per-app flags. The flags are changed in place by the list rows.
 */
data class App(@JvmField val packageName: String,
               @JvmField val name: String,
               @JvmField var blackListed: Boolean,
               @JvmField var incognito: Boolean)
