/*
 * A Toolbar that inflates its own layout with a title text, a logo image and a container of icon
 * views, and lets callers manage icons by view tag. Icons are built as padded ImageViews whose tag
 * is the key later used to replace, show, hide or remove them. Every constructor runs initialize,
 * which must happen before any other method because binding is lateinit. The logo's long press
 * goes through the mutable longClickListener field, so setting or clearing that field changes
 * behaviour without touching the view's listener. Title and logo exclude each other: showing one
 * sets the other to GONE.
 */
package com.ixtatia.mbuikit.menu.toolbar

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.databinding.ViewAppfamilyToolbarBinding

/**
 * Toolbar for AppFamily. Layout of toolbarIcons with Id [R.id.root_toolbar_icons]
 *
 */
class AppFamilyToolbarView : Toolbar, AppFamilyToolbar {

    private lateinit var binding: ViewAppfamilyToolbarBinding
    /**
     * Applied on all four sides of every icon view built in toToolbarView.
     */
    private val itemPadding = context.resources.getDimensionPixelSize(R.dimen.mb_margin_small)

    /**
     * Kept so showToolbarLogo can re-apply the last custom bitmap after the title has been shown;
     * null until setCustomToolbarLogoBitmap is called.
     */
    private var toolbarLogoBitmap: Bitmap? = null
    private var longClickListener: View.OnLongClickListener? = null

    lateinit var toolbarIcons: ViewGroup

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize()
    }

    private fun initialize() {
        binding = ViewAppfamilyToolbarBinding.inflate(LayoutInflater.from(context), this)
        toolbarIcons = binding.rootToolbarIcons
        // Registered once; the lambda reads longClickListener on each press, so with no listener
        // it returns false and the long press is left unconsumed.
        binding.imageLogo.setOnLongClickListener {
            longClickListener?.onLongClick(binding.imageLogo) ?: false
        }
    }

    /***
     * Sets a custom bitmap as the toolbar logo
     * @param logo bitmap shown as toolbar logo
     */
    override fun setCustomToolbarLogoBitmap(logo: Bitmap) {
        toolbarLogoBitmap = logo
        binding.imageLogo.setImageBitmap(toolbarLogoBitmap)
    }


    override fun setToolbarLogoClickListener(action: () -> Unit) {
        // The wrapped action is run on a long press of the logo, and returning true consumes that
        // press.
        longClickListener = OnLongClickListener {
            action()
            true
        }
    }

    override fun removeLogoLongClickListener() {
        longClickListener = null
    }

    /***
     * Set toolbar title with given string
     * @param title shown toolbar title
     */
    override fun showToolbarTitle(title: String) {
        binding.textTitle.text = title
        binding.textTitle.visibility = VISIBLE
        binding.imageLogo.visibility = GONE
    }

    override fun addToolbarIcon(toolbarIcon: MBAppFamilyToolbarIcon, tag: String?, index: Int?) {
        // An existing view carrying the same tag is removed first, so adding an icon again
        // replaces it instead of duplicating it.
        findAndRemoveViewWithTag(tag)
        val view = toToolbarView(toolbarIcon, context, itemPadding, tag)
        view.id = toolbarIcon.id
        // With a null index the icon is appended after the existing children; otherwise it is
        // inserted at that child position.
        if (index != null) {
            binding.rootToolbarIcons.addView(view, index)
        } else {
            binding.rootToolbarIcons.addView(view)
        }
    }

    override fun removeToolbarIcon(tag: String) {
        // Does nothing when no view carries the tag.
        binding.rootToolbarIcons.findViewWithTag<View?>(tag)?.let {
            binding.rootToolbarIcons.removeView(it)
        }
    }

    override fun setLeadingNavigationToolbarIconContentDescription(content: String) {
        super.setNavigationContentDescription(content)
    }

    override fun setTrailingToolbarIconContentDescription(content: String) {
        // Sets one description on the whole icon container, not on the single icons.
        binding.rootToolbarIcons.contentDescription = content
    }

    override fun showToolbarIcon(tag: String) {
        binding.rootToolbarIcons.findViewWithTag<View?>(tag)?.also { it.visibility = VISIBLE }
    }

    override fun hideToolbarIcon(tag: String) {
        // GONE frees the icon's space; showToolbarIcon makes the same view visible again.
        binding.rootToolbarIcons.findViewWithTag<View?>(tag)?.also { it.visibility = GONE }
    }

    /***
     * Show application logo instead of title
     *
     */
    fun showToolbarLogo() {
        // Re-applies the stored bitmap, so a logo set earlier comes back after showToolbarTitle
        // hid it.
        binding.imageLogo.setImageBitmap(toolbarLogoBitmap)
        binding.imageLogo.visibility = VISIBLE
        binding.textTitle.visibility = GONE
    }

    override fun removeToolbarIcons() {
        binding.rootToolbarIcons.removeAllViews()
    }

    private fun findAndRemoveViewWithTag(tag: String?) {
        binding.rootToolbarIcons.findViewWithTag<View?>(tag)?.let {
            binding.rootToolbarIcons.removeView(it)
        }
    }

    private fun toToolbarView(
        icon: MBAppFamilyToolbarIcon,
        context: Context,
        padding: Int,
        customTag: String? = null
    ): View {
        val view = ImageView(context)
        // Without a custom tag the icon's toString becomes the key that showToolbarIcon,
        // hideToolbarIcon and removeToolbarIcon must be given.
        view.tag = customTag ?: icon.toString()
        view.setImageDrawable(icon.getDrawable())
        view.contentDescription = icon.contentDescription
        view.setPadding(padding, padding, padding, padding)
        // Each tap is forwarded to the icon's own onClick.
        view.setOnClickListener { icon.onClick() }
        return view
    }

}
