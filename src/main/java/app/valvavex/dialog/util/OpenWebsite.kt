package app.valvavex.dialog.util

import android.content.Context

import app.websites.BrowserController
import com.ixvolix.unseenbasic.data.website.model.Website

/**
 * Opens the website in the app's browser: the current tab, not private.
 */
fun BrowserController.openWebsite(context: Context, website: Website): Boolean =
    openWebsite(context, website, false, false)
