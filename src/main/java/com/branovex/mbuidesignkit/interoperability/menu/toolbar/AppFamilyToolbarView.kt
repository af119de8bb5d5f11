package com.branovex.mbuidesignkit.interoperability.menu.toolbar

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.databinding.ViewAppfamilyToolbarV2Binding

/**
 * This is the implementation of the AppFamilyToolbar.
 * The AppFamilyToolbarView wraps an android:Toolbar view.
 * It changes the layout to include a logo an add a text element to it (e.g. for title of the app).
 * And it sets up the trailing icon layout.
 *
 * Logo and title view may overlap depending on the logo size.
 *
 * The overall toolbar layout is defined by the view_appfamily_toolbar_v2.xml.
 */
class AppFamilyToolbarView : Toolbar, AppFamilyToolbar {

    private lateinit var binding: ViewAppfamilyToolbarV2Binding
    lateinit var toolbarIcons: ViewGroup
    private val itemPadding =
        context.resources.getDimensionPixelSize(R.dimen.mb_margin_small)

    private var longClickListener: View.OnLongClickListener? = null

    // the bitmap of the logo. It is replaced as soon as a new logo is set
    private var toolbarLogoBitmap: Bitmap? = null

    //region Constructor
    @Suppress("unused")
    constructor(context: Context) : super(context) {
        initialize()
    }

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize()
    }

    private fun initialize() {
        // Passing this as root attaches the layout to the toolbar itself; every constructor runs
        // this before any binding is used.
        binding = ViewAppfamilyToolbarV2Binding.inflate(LayoutInflater.from(context), this)
        toolbarIcons = binding.rootToolbarIcons

        // The listener field is read on each long press, so later set or remove calls take effect
        // without re-registering; with none set, returning false leaves the press unconsumed.
        binding.imageLogo.setOnLongClickListener {
            longClickListener?.onLongClick(binding.imageLogo) ?: false
        }
    }
    //endregion

    //region AppFamilyToolbar Interface Implementation
    override fun showToolbarTitle(title: String) {
        binding.textTitle.text = title
        binding.textTitle.visibility = View.VISIBLE
        // Title and logo are exclusive: showing the title hides the logo until showToolbarLogo is
        // called.
        binding.imageLogo.visibility = View.GONE
    }

    override fun setCustomToolbarLogoBitmap(logo: Bitmap) {
        toolbarLogoBitmap = logo
        binding.imageLogo.setImageBitmap(toolbarLogoBitmap)
    }

    /**
     * Show the toolbar logo and hide the toolbar title.
     *
     * This method can also be called by developers to switch back from title to logo.
     */
    fun showToolbarLogo() {
        // Re-applies the last logo that was set; if none was ever set, the image is cleared.
        binding.imageLogo.setImageBitmap(toolbarLogoBitmap)
        binding.imageLogo.visibility = View.VISIBLE
        binding.textTitle.visibility = View.GONE
    }

    override fun setToolbarLogoClickListener(action: () -> Unit) {
        longClickListener = View.OnLongClickListener {
            action()
            // Returning true consumes the long press.
            true
        }
    }

    override fun removeLogoLongClickListener() {
        longClickListener = null
    }

    override fun addToolbarIcon(toolbarIcon: MBAppFamilyToolbarIcon, tag: String?, index: Int?) {
        // Any icon with the same tag is removed first, so each tag appears at most once.
        findAndRemoveViewWithTag(tag ?: toolbarIcon.toString())
        val toolbarIconView = toolbarIcon.toToolbarView(context, itemPadding, tag)
        toolbarIconView.id = toolbarIcon.id

        if (index != null) {
            // A negative index appends the icon; an index greater than the current child count
            // makes addView throw.
            binding.rootToolbarIcons.addView(toolbarIconView, index)
        } else {
            binding.rootToolbarIcons.addView(toolbarIconView)
        }
    }

    override fun removeToolbarIcon(tag: String) {
        binding.rootToolbarIcons.findViewWithTag<View>(tag)?.let { childView ->
            binding.rootToolbarIcons.removeView(childView)
        }
    }

    override fun setLeadingNavigationToolbarIconContentDescription(content: String) {
        // The navigation icon belongs to the base Toolbar, not to the inflated layout.
        super.setNavigationContentDescription(content)
    }

    override fun setTrailingToolbarIconContentDescription(content: String) {
        binding.rootToolbarIcons.contentDescription = content
    }

    override fun showToolbarIcon(tag: String) {
        binding.rootToolbarIcons.findViewWithTag<View>(tag)?.let { childView ->
            childView.visibility = View.VISIBLE
        }
    }

    override fun hideToolbarIcon(tag: String) {
        binding.rootToolbarIcons.findViewWithTag<View>(tag)?.let { childView ->
            childView.visibility = View.GONE
        }
    }

    override fun removeToolbarIcons() {
        binding.rootToolbarIcons.removeAllViews()
    }
    //endregion

    //region Helper
    private fun findAndRemoveViewWithTag(tag: String?) {
        binding.rootToolbarIcons.findViewWithTag<View>(tag)?.let {
            binding.rootToolbarIcons.removeView(it)
        }
    }

    private fun MBAppFamilyToolbarIcon.toToolbarView(
        context: Context,
        padding: Int,
        customTag: String? = null
    ): View {
        val imageView = ImageView(context)
        // Without a custom tag, the icon's toString() becomes the tag, and the tag-based show,
        // hide and remove calls then need that string.
        imageView.tag = customTag ?: this.toString()
        imageView.setImageDrawable(this.drawable)
        imageView.contentDescription = this.contentDescription
        imageView.setPadding(padding, padding, padding, padding)
        imageView.setOnClickListener {
            this.onClick()
        }
        return imageView
    }
    //endregion

}
