package com.branovex.mbuidesignkit.interoperability.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.utils.extensions.setThrottledOnClickListener
import com.branovex.mbuidesignkit.interoperability.widgets.avatar.MBAvatar
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBTextView
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.utils.MBAvatarProperties
import com.branovex.mbuidesignkit.widgets.avatar.AvatarSize
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * A custom Toolbar component that provides a set of default components e.g start/end button, toolbar title
 * while enabling its customization via provision of API to target toolbar extension areas (header and content).
 *
 * This allows the children to use the default component while being customized in one of the several ways described in
 * the product documentation.
 */
class MBToolbar : Toolbar {

    private var startButtonListener: OnButtonClickedListener? = null

    @ButtonMode
    private var startButtonMode: Int = BUTTON_NONE

    private var endButtonListener: OnButtonClickedListener? = null

    private val startButton: ImageView by lazy { findViewById(R.id.iv_toolbar_btn_start) }
    private val endButton: ImageView by lazy { findViewById(R.id.iv_toolbar_btn_end) }
    private val endAvatar: MBAvatar by lazy { findViewById(R.id.iv_toolbar_btn_end_avatar) }

    // Picks the title view matching the current theme and hides the other one
    private val titleView: MBTextView by lazy {
        // The theme is read only once, on first access, so a later theme change does not switch
        // the title view. The first access also hides the unused title and makes the toolbar
        // itself visible.
        val title = if (MBUIDesignKit.isDefaultTheme()) {
            findViewById<MBTextView>(R.id.tv_toolbar_title_v2).visibility = GONE
            R.id.tv_toolbar_title
        } else {
            // Outside the default theme the unused title is INVISIBLE rather than GONE, so it
            // still takes up layout space.
            findViewById<MBTextView>(R.id.tv_toolbar_title).visibility = INVISIBLE
            R.id.tv_toolbar_title_v2
        }
        visibility = VISIBLE
        findViewById(title)
    }

    private val toolbarContentContainer: FrameLayout by lazy {
        findViewById(R.id.toolbar_content_container_v2)
    }

    private val toolbarHeaderLayout: ConstraintLayout by lazy {
        findViewById(R.id.toolbar_header_v2)
    }

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    /**
     * Initialize this Toolbar view with its child components
     */
    private fun initialize() {
        // The inflated layout is attached as children of this toolbar. This must run before any
        // lazy view lookup below, or findViewById would find nothing.
        LayoutInflater.from(context).inflate(R.layout.toolbar_default_v2, this, true)

        // Zero insets let the inflated layout start at the toolbar's edge instead of after the
        // default content inset.
        setContentInsetsRelative(0, 0)
        setContentInsetStartWithNavigation(0)

        // Click Listeners
        startButton.setThrottledOnClickListener {
            startButtonListener?.onButtonClicked()
        }
        endButton.setThrottledOnClickListener {
            endButtonListener?.onButtonClicked()
        }
        endAvatar.setOnSelectionChanged { isSelected ->
            endAvatar.onSelectionChanged.invoke(isSelected)
        }
    }

    /**
     * Customize header background or alpha based no [showHeader] value.
     */
    fun setUpHeaderBackground(showHeader: Boolean) {
        // The header is made transparent only when it is hidden in a non-default theme. The
        // default theme always keeps it fully opaque.
        if (!showHeader && !MBUIDesignKit.isDefaultTheme()) {
            toolbarHeaderLayout.background.alpha = 0
            return
        }
        toolbarHeaderLayout.background.alpha = 255
    }

    /**
     * Set a title string value for this Toolbar's MBTextView child
     */
    fun setToolbarTitle(title: String?) {
        titleView.text = title
    }

    /**
     * Set a view to this Toolbar's content container child's view, enabling a custom content to be rendered
     * inside its scope
     */
    fun setToolbarContentContainer(contentView: View) {
        toolbarContentContainer.apply {
            removeAllViews()
            addView(contentView)
        }
    }

    /**
     * Set a listener for startButton State being clicked
     */
    fun setStartButtonListener(listener: OnButtonClickedListener?) {
        startButtonListener = listener
    }

    /**
     * Set a listener for endButton
     */
    fun setEndButtonListener(listener: OnButtonClickedListener?) {
        endButtonListener = listener
    }

    /**
     * Sets the current mode for the start button. If null is passed, then it will set the button to [BUTTON_NONE].
     *
     * @param mode the new selected mode, [BUTTON_NONE], [BUTTON_BACK] or [BUTTON_CLOSE]
     *
     */
    fun setStartButton(@ButtonMode mode: Int?) {
        // The mode is stored even when it has no drawable.
        startButtonMode = mode ?: BUTTON_NONE
        if (startButtonMode != BUTTON_NONE) {
            val drawable = getButtonDrawable(startButtonMode)
            // For a mode with no drawable, the button keeps its previous image and visibility.
            if (drawable != null) {
                startButton.setImageResource(drawable)
                startButton.visibility = VISIBLE
            }
        } else {
            startButton.setImageDrawable(null)
            // INVISIBLE keeps the button's layout space.
            startButton.visibility = INVISIBLE
        }
        // Button visibility changes can affect the space around the title, so the title is laid
        // out again.
        titleView.requestLayout()
    }

    /**
     * Set End Button icon resource or avatar for usage of the End Button and Avatar. When [avatar] is passed then will be
     * used the avatar view and not the icon resource.
     *
     * @param iconRes the drawable icon to be set for the end button.
     * @param avatar the graphic attributes for the end avatar.
     */
    fun setEndButton(@DrawableRes iconRes: Int? = null, avatar: MBAvatarProperties? = null) {
        // The avatar is used only outside the default theme. In the default theme a given avatar
        // is ignored and only iconRes counts.
        if (avatar != null && MBUIDesignKit.isDefaultTheme().not()) {
            endAvatar.visibility = VISIBLE
            endButton.visibility = INVISIBLE
            // A null image resource keeps the avatar's previous image rather than clearing it.
            avatar.profileImageRes?.let { imageRes ->
                endAvatar.imageResId = imageRes
            }
            endAvatar.userInitials = avatar.userInitials
            // The end avatar is always shown at size M, whatever size the properties suggest.
            endAvatar.avatarSize = AvatarSize.M
            endAvatar.showBadge = avatar.showBadge
            endAvatar.badgeCount = avatar.badgeCount
            endAvatar.statusType = avatar.badgeStatusType
            endAvatar.isEnabled = avatar.enabled
            // A null callback keeps the previously set selection callback.
            avatar.onSelected?.let { onSelected ->
                endAvatar.setOnSelectionChanged(onSelected)
            }
        } else {
            if (iconRes != null) {
                endAvatar.visibility = INVISIBLE
                endButton.setImageResource(iconRes)
                endButton.visibility = VISIBLE
            } else {
                // With neither avatar nor icon, both end views are hidden but keep their layout
                // space.
                endAvatar.visibility = INVISIBLE
                endButton.setImageDrawable(null)
                endButton.visibility = INVISIBLE
            }
        }
        titleView.requestLayout()
    }

    /**
     * Sets a content description for voice over accessibility.
     *
     * @param stringResId should be a string resource id.
     */
    internal fun setEndButtonContentDescription(@StringRes stringResId: Int) {
        endButton.contentDescription = context.getString(stringResId)
    }

    /**
     * Sets a content description for voice over accessibility.
     *
     * @param stringResId should be a string resource id.
     */
    internal fun setStartButtonContentDescription(@StringRes stringResId: Int) {
        startButton.contentDescription = context.getString(stringResId)
    }

    /**
     * Handler for getting the button icon via the set [ButtonMode]
     */
    @DrawableRes
    private fun getButtonDrawable(@ButtonMode buttonMode: Int): Int? {
        return when (buttonMode) {
            BUTTON_BACK -> R.drawable.ic_arrow_back_automirrored
            BUTTON_CLOSE -> R.drawable.ic_close
            else -> null
        }
    }

    /**
     * SOURCE retention means the mode is checked by lint only. At runtime any Int is accepted, and
     * values other than BACK and CLOSE fall to the no-drawable path.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(BUTTON_NONE, BUTTON_BACK, BUTTON_CLOSE)
    private annotation class ButtonMode

    interface OnButtonClickedListener {
        fun onButtonClicked()
    }

    companion object {
        const val BUTTON_NONE = 0
        const val BUTTON_BACK = 1
        const val BUTTON_CLOSE = 2
    }
}
