/*
 * A black toolbar that inflates its own layout holding back, delete, filter, legal and read icons
 * and a folder spinner, each wired up by a show or set call from the host screen. Each show call
 * sets the icon's visibility and a click listener that runs the caller's action only if the icon
 * was requested visible in that same call. The filter icon and the spinner's window-focus changes
 * drive two shared callbacks, titleListener and dismissListener, which do nothing until their
 * setters are called.
 */
package com.ixtatia.mbreachmekit.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.ixtatia.mbreachmekit.R
import com.ixtatia.mbreachmekit.databinding.ZalridexToolbarBinding

class ZalriDexToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : Toolbar(context, attrs, defStyleAttr) {

    /**
     * Run when the spinner's window gains focus.
     */
    private var dismissListener: (() -> Unit)? = null
    /**
     * Run on a filter click while the filter icon is shown, and when the spinner's window loses
     * focus.
     */
    private var titleListener: (() -> Unit)? = null
    /**
     * Inflating with this as the parent adds the layout's views as children of the toolbar itself.
     */
    private val binding = ZalridexToolbarBinding.inflate(LayoutInflater.from(context), this)

    init {
        // This runs after the Toolbar constructor has applied attrs, so it replaces any background
        // given in XML.
        setBackgroundColor(ContextCompat.getColor(context, com.branovex.mbuidesignkit.R.color.fix_black))
    }

    // Focus returns to the window when the folder dropdown closes
    private fun onFolderFocusChanged(hasFocus: Boolean) {
        // Gaining window focus runs dismissListener and losing it runs titleListener; either one
        // is a no-op while unset.
        if (hasFocus) {
            dismissListener?.invoke()
        } else {
            titleListener?.invoke()
        }
    }

    private fun onLegalIconClick(
        showIcon: Boolean,
        action: (() -> Unit)?,
        view: View,
    ) {
        // showIcon is the value from the showLegalIcon call that set this listener, and both it
        // and action must hold for a click to do anything.
        if (showIcon && action != null) {
            action.invoke()
        }
    }

    private fun onReadIconClick(showIcon: Boolean, action: (() -> Unit)?, view: View) {
        if (showIcon && action != null) {
            action.invoke()
        }
    }

    /**
     * Unlike the other icons, back runs its action whenever one is given, with no visibility flag
     * to check.
     */
    private fun onBackClick(action: (() -> Unit)?, view: View) {
        action?.invoke()
    }

    private fun onDeleteClick(showIcon: Boolean, action: (() -> Unit)?, view: View) {
        if (showIcon && action != null) {
            action.invoke()
        }
    }

    /**
     * The spinner opens on every click, and titleListener runs first only when the icon was shown.
     */
    private fun onFilterClick(showIcon: Boolean, self: ZalriDexToolbar, view: View) {
        if (showIcon) {
            self.titleListener?.invoke()
        }
        self.binding.spFolder.performClick()
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun setDropdown(
        action: (() -> AdapterView.OnItemSelectedListener?)? = null,
    ) {
        // A new adapter is built from the folders_options array on each call, replacing the
        // spinner's previous items.
        val adapter = ArrayAdapter.createFromResource(context, R.array.folders_options, R.layout.spinner_layout)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        binding.spFolder.adapter = adapter
        // action is called once, right here; a null action or a null result leaves the spinner
        // with no item listener.
        binding.spFolder.onItemSelectedListener = action?.invoke()
        // Each call adds one more focus listener, so calling setDropdown n times makes every focus
        // change run onFolderFocusChanged n times.
        binding.spFolder.viewTreeObserver?.addOnWindowFocusChangeListener(::onFolderFocusChanged)
    }

    fun setTitleListener(listener: () -> Unit) {
        titleListener = listener
    }

    fun showBackNavigation(backNavigation: Boolean, action: (() -> Unit)? = null) {
        // Back uses GONE so a hidden button frees its space, while the other icons use INVISIBLE
        // and keep their slot in the layout.
        binding.ivBackBt.visibility = if (backNavigation) VISIBLE else GONE
        binding.ivBackBt.setOnClickListener { onBackClick(action, it) }
    }

    fun showDeleteIcon(showIcon: Boolean, action: (() -> Unit)? = null) {
        binding.ivDelete.visibility = if (showIcon) VISIBLE else INVISIBLE
        binding.ivDelete.setImageResource(com.branovex.mbuidesignkit.R.drawable.ic_subscription_delete)
        binding.ivDelete.setOnClickListener { onDeleteClick(showIcon, action, it) }
    }

    fun showFilterIcon(showIcon: Boolean) {
        binding.ivFilterAction.visibility = if (showIcon) VISIBLE else INVISIBLE
        binding.ivFilterAction.setOnClickListener { onFilterClick(showIcon, this, it) }
    }

    fun showLegalIcon(showIcon: Boolean, action: (() -> Unit)? = null) {
        binding.ivActionButton.visibility = if (showIcon) VISIBLE else INVISIBLE
        binding.ivActionButton.setImageResource(R.drawable.ic_legal_2)
        binding.ivActionButton.setOnClickListener { onLegalIconClick(showIcon, action, it) }
    }

    fun showReadIcon(showIcon: Boolean, action: (() -> Unit)? = null) {
        binding.ivRead.visibility = if (showIcon) VISIBLE else INVISIBLE
        binding.ivRead.setImageResource(com.branovex.mbuidesignkit.R.drawable.ic_email)
        binding.ivRead.setOnClickListener { onReadIconClick(showIcon, action, it) }
    }
}
