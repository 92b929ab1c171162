package app.valvavex.dialog.util

import android.content.Context
import app.websites.TabOpener
import com.ixvolix.unseenbasic.data.website.model.Website

// Opens the site in its usual tab, watching no other domains.
fun TabOpener.openWebsite(context: Context, website: Website): Boolean = openWebsite(context, website, null)
