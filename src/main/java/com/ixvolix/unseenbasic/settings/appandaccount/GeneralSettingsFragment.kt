/*
 * Shows two fixed settings lists in one fragment. The app list has a password row and an update
 * row. The account list has two rows that open web pages through Valvavex.controller and one that
 * clears WebView cookies. Both adapters inflate the same row template and bind its image, title
 * and subtitle through ButterKnife, picking each row's text and tinted icon by position. Each
 * holder's click handler switches on the adapter position again, so row order in onBindViewHolder
 * and onClick must stay in step with getItemCount.
 */
package com.ixvolix.unseenbasic.settings.appandaccount

import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.valvavex.dialog.PasswordChangeListener
import app.valvavex.dialog.util.openWebsite

import com.afollestad.materialdialogs.MaterialDialog

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.google.ads.consent.ConsentInformation
import com.google.android.material.textfield.TextInputEditText
import com.mikepenz.community_material_typeface_library.CommunityMaterial
import com.mikepenz.iconics.IconicsDrawable
import com.ixvolix.unseenbasic.Valvavex
import com.ixvolix.unseenbasic.R
import com.ixvolix.unseenbasic.data.website.model.Website

class GeneralSettingsFragment : Fragment() {

    /**
     * ButterKnife.bind in onCreateView fills these and the unbinder nulls them in onDestroyView,
     * so they are non-null only while the view exists.
     */
    @JvmField @BindView(R.id.fragment_about_general_list) var generalList: RecyclerView? = null
    @JvmField @BindView(R.id.fragment_about_app_list) var accountList: RecyclerView? = null

    /**
     * Kept from onCreateView so that onDestroyView can release the view references; it is null
     * until onCreateView has run.
     */
    private var unbinder: Unbinder? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_app_and_account, container, false)
        this.unbinder = ButterKnife.bind(this, view)

        generalList?.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            // Each adapter reads the fragment's activity with !!, so binding rows requires the
            // fragment to be attached.
            adapter = AppAdapter()
        }

        accountList?.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            adapter = AccountAdapter()
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The !! assumes onCreateView ran first. Unbinding drops the references to the destroyed
        // views so the fragment does not keep them after its view is gone.
        unbinder!!.unbind()
    }

    /**
     * Three fixed rows: rows 0 and 1 open web pages and row 2 clears cookies.
     */
    inner class AccountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(activity).inflate(R.layout.fragment_about_list_item_template, parent, false)
            return ItemHolder(view)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val itemHolder = viewHolder as ItemHolder
            // getItemCount returns 3, so only positions 0 to 2 are bound, and the when needs no
            // else branch.
            when (position) {
                0 -> {
                    itemHolder.title!!.setText(R.string.BackupAccount)
                    itemHolder.subtitle!!.setText(R.string.summary_backupaccount)
                    // The icon is set as the ImageView's background rather than its image, tinted
                    // per row and sized to 24dp.
                    itemHolder.imageView!!.background = IconicsDrawable(activity!!).apply {
                        icon(CommunityMaterial.Icon.cmd_backup_restore)
                        color(ContextCompat.getColor(activity!!, R.color.play_store_green))
                        sizeDp(24)
                    }
                }
                1 -> {
                    itemHolder.title!!.setText(R.string.RemoveAccount)
                    itemHolder.subtitle!!.setText(R.string.summary_removeaccount)
                    itemHolder.imageView!!.background = IconicsDrawable(activity!!).apply {
                        icon(CommunityMaterial.Icon.cmd_delete_forever)
                        color(ContextCompat.getColor(activity!!, R.color.md_red_900))
                        sizeDp(24)
                    }
                }
                2 -> {
                    itemHolder.title!!.setText(R.string.remove_browsing_data)
                    itemHolder.subtitle!!.setText(R.string.summary_remove_browsing_data)
                    itemHolder.imageView!!.background = IconicsDrawable(activity!!).apply {
                        icon(CommunityMaterial.Icon.cmd_logout)
                        color(ContextCompat.getColor(activity!!, R.color.md_red_400))
                        sizeDp(24)
                    }
                }
            }

        }

        override fun getItemCount(): Int {
            return 3
        }

        /**
         * The holder binds its own fields at construction and registers itself as the click
         * listener for the whole row.
         */
        inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
            @JvmField @BindView(R.id.about_row_item_image) var imageView: ImageView? = null
            @JvmField @BindView(R.id.about_app_title) var title: TextView? = null
            @JvmField @BindView(R.id.about_app_subtitle) var subtitle: TextView? = null

            init {

                ButterKnife.bind(this, itemView)
                itemView.setOnClickListener(this)
            }

            override fun onClick(view: View) {
                // adapterPosition can be NO_POSITION (-1) while the adapter is updating; that
                // value matches no branch, so the click does nothing.
                val position = adapterPosition
                if (position == 0) {
                    // When the controller is null the click is ignored; row 1 does the same
                    // through an early return.
                    val controller = Valvavex.controller
                    if (controller != null) {
                        controller.openWebsite(context!!, Website("https://m.facebook.com/your_information"))
                    }
                } else if (position == 1) {
                    val controller = Valvavex.controller ?: return
                    controller.openWebsite(context!!, Website("https://m.facebook.com/account/delete"))
                } else if (position == 2) {
                    // Clears all WebView cookies. API 21 and later use the asynchronous
                    // removeAllCookies with a callback that ignores the result, and older versions
                    // use the synchronous removeAllCookie.
                    val cookieManager = CookieManager.getInstance()

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        cookieManager.removeAllCookies(ValueCallback { })
                    else
                        cookieManager.removeAllCookie()
                }
            }
        }
    }

    /**
     * Two fixed rows: row 0 opens the password dialog and row 1 calls Valvavex.resetUpdateSkip.
     */
    inner class AppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(activity).inflate(R.layout.fragment_about_list_item_template, parent, false)

            return ItemHolder(view)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val itemHolder = viewHolder as ItemHolder
            val accent = ContextCompat.getColor(activity!!, R.color.accent)
            // Visibility is set on every bind so that a recycled holder always shows its subtitle.
            itemHolder.subtitle!!.visibility = View.VISIBLE
            when (position) {
                0 -> {
                    itemHolder.title!!.setText(R.string.SetAppPassword)
                    itemHolder.subtitle!!.text = getString(R.string.summary_set_password)
                    itemHolder.imageView!!.background = IconicsDrawable(activity!!).apply {
                        icon(CommunityMaterial.Icon.cmd_account_key)
                        color(accent)
                        sizeDp(24)
                    }
                }
                1 -> {
                    itemHolder.title!!.setText(R.string.StartCheckUpdateButton)
                    itemHolder.subtitle!!.text = "1.50"
                    itemHolder.imageView!!.background = IconicsDrawable(activity!!).apply {
                        icon(CommunityMaterial.Icon.cmd_update)
                        color(accent)
                        sizeDp(24)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            ConsentInformation.getInstance(activity!!).consentStatus
            return 2
        }

        /**
         * This holder mirrors the AccountAdapter one, with the same template ids and the same
         * self-registered click listener, but it has its own click actions.
         */
        inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
            @JvmField @BindView(R.id.about_row_item_image) var imageView: ImageView? = null
            @JvmField @BindView(R.id.about_app_title) var title: TextView? = null
            @JvmField @BindView(R.id.about_app_subtitle) var subtitle: TextView? = null

            init {

                ButterKnife.bind(this, itemView)
                itemView.setOnClickListener(this)
            }

            override fun onClick(view: View) {
                val position = adapterPosition
                when (position) {
                    1 -> Valvavex.resetUpdateSkip(activity) // Update
                    0 -> {
                        val context = activity!!
                        val unlocked = Valvavex.unlocked
                        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

                        val inflater = LayoutInflater.from(context)
                        // Inflated with a null parent because the view is handed to the dialog as
                        // its custom view.
                        val passwordView = inflater.inflate(R.layout.set_password, null)

                        val passwordHolder = passwordView.findViewById<LinearLayout>(R.id.PasswordHolder)
                        val oldPw = passwordView.findViewById<TextInputEditText>(R.id.editText_OldPassword)
                        val newPw = passwordView.findViewById<TextInputEditText>(R.id.editText_NewPassword)

                        // The stored password is read from the default shared preferences under
                        // "AppPassword"; a missing key falls back to the empty default before
                        // decoding.
                        val currentPassword = Valvavex.decodeBase64(prefs.getString("AppPassword", ""))
                        // If no current password is stored, the holder's first child is hidden and
                        // the listener is told the old password may be left blank.
                        val oldPasswordOptional = TextUtils.isEmpty(currentPassword)
                        if (oldPasswordOptional) {
                            passwordHolder!!.getChildAt(0).visibility = View.GONE
                        }

                        val builder = MaterialDialog.Builder(context)
                        builder.customView(passwordView, false)
                        // With autoDismiss off, pressing the positive button does not close the
                        // dialog by itself.
                        builder.autoDismiss(false)
                        builder.positiveText(context.getString(R.string.save_new_password))
                        // The listener receives both inputs, whether the old password is optional,
                        // the decoded current password, the context and the prefs to work with.
                        builder.onPositive(PasswordChangeListener(oldPw, newPw, oldPasswordOptional, currentPassword, context, prefs))
                        builder.show()
                    }
                }
            }
        }
    }
}
