package com.branovex.mbuidesignkit.interoperability.widgets.buttons

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.utils.Drawable
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.isNotZero
import com.branovex.mbuidesignkit.widgets.buttons.ButtonCategory
import com.branovex.mbuidesignkit.widgets.buttons.ButtonSubCategory
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonIconPosition
import com.branovex.mbuidesignkit.widgets.buttons.styles.ButtonStyle
import com.branovex.mbuidesignkit.widgets.buttons.styles.ColorSet
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyleSDK
import com.branovex.mbuidesignkit.widgets.buttons.styles.getDynamicColor

/**
 * Abstract base class for button views built on [MBBaseAbstractComposeView].
 * <p>
 * It reads the button attributes from XML, keeps the button state and provides
 * the button styles and icons used by the concrete button views.
 * <p>
 * Key Features:
 * - Supports per-orientation and display-size-specific styling.
 * - Provides access to default and custom button icons.
 * - Applies the app text color to the button styles when one is set.
 *
 * @param context Android context used to access resources and themes.
 * @param attrs Optional attribute set from XML layout files.
 * @param defStyle Default style attribute from the theme.
 */
abstract class MBButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBBaseAbstractComposeView(context, attrs, defStyle) {

    /**
     * The resource ID of the icon image associated with this button view.
     * Should be a valid drawable reference (e.g., R.drawable.icon_name) or 0 if not set.
     */
    var imageResId: Int? = null

    /**
     * These are Compose state, so setting them after inflation recomposes the button.
     */
    var iconPosition: MBButtonIconPosition by mutableStateOf(MBButtonIconPosition.START)
    var preSelectedIndex by mutableIntStateOf(0)
    var isSquared by mutableStateOf(false)

    /**
     * Holds the resource ID of the color used for tinting the button icon.
     * This is set during initialization via XML attributes (e.g., `app:iconTint`).
     * If not set or invalid, it defaults to -1.
     */
    private var iconTintResId: Int? = null

    /**
     * Holds the actual [Color] value from [iconTintResId]. This is lazily resolved
     * during the Compose [Content] phase using [colorResource].
     */
    var iconTint: Color? = null

    /**
     * Reads the text color, icon, icon tint, pre-selected index, icon position
     * and squared attributes from XML.
     */
    init {
        // Read android:textColor
        val textColorAttr = intArrayOf(android.R.attr.textColor)
        // Only one attribute is requested, so its value is at index 0.
        val ta1: TypedArray = context.obtainStyledAttributes(attrs, textColorAttr)
        try {
            val defaultColor = -1
            // -1 when android:textColor is absent matches the unset value checked in
            // updateButtonStyleWithAppColor.
            val colorInt = ta1.getColor(0, defaultColor)
            textColor = colorInt
        } finally {
            ta1.recycle()
        }
        // Read the common compose view attributes
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MBBaseAbstractComposeView,
            0,
            0
        )

        // Each TypedArray is recycled in finally so it is released even when a getter throws.
        try {
            // Try to fetch custom attributes defined in `R.styleable.MBBaseAbstractComposeView`
            imageResId = ta.getResourceId(
                R.styleable.MBBaseAbstractComposeView_icon, 0
            )
            // Read iconTint
            iconTintResId = ta.getResourceId(R.styleable.MBBaseAbstractComposeView_iconTint, -1)
            // Read preSelectedIndex
            preSelectedIndex = ta.getInteger(R.styleable.MBBaseAbstractComposeView_preSelectedIndex, 0)
        } finally {
            // Always recycle the TypedArray to release resources
            ta.recycle()
        }
        // defStyleAttr and defStyleRes are 0 here, so only values from attrs and the theme are
        // read, not the defStyle given to the constructor.
        val ta2: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MBButton,
            0,
            0
        )
        try {
            val iconPositionIdx = ta2.getInteger(R.styleable.MBButton_iconPosition, 0)
            // The XML value is used as an index into MBButtonIconPosition.entries, so the
            // attribute's enum values must follow the declaration order. A missing attribute gives
            // 0, which maps to the first entry.
            iconPosition = MBButtonIconPosition.entries[iconPositionIdx]
            isSquared = ta2.getBoolean(R.styleable.MBButton_isSquared, false)
        } finally {
            ta2.recycle()
        }
    }

    /**
     * colorResource can only be called from composition, so the tint is resolved here rather than
     * in init. Icons built before this runs have a null tint.
     */
    @Composable
    override fun Content() {
        // Resolve resource ID (Int) to Color type (Composable call)
        iconTint = iconTintResId?.takeIf { it != -1 }?.let { colorResource(it) }
    }


    /**
     * Returns the standard button icon if an image resource is set.
     * Returns null if no image resource is available or invalid.
     */
    protected val buttonIcon: Drawable?
        get() = imageResId?.let {
            // imageResId is set from getResourceId in init, which yields 0 rather than null when
            // app:icon is missing.
            MBIconDefaults.iconResource(id = it, contentDescription = contentDesc, tint = iconTint)
        }

    /**
     * Returns the FAB icon if an image resource is provided,
     * otherwise returns a default [Icons.Filled.Add] icon.
     */
    protected val fabIcon: MBIcon
        get() = (imageResId?.takeIf { it != 0 }?.let {
            MBIconDefaults.iconResource(id = it, contentDescription = contentDesc, tint = iconTint)
        } ?: (MBIconDefaults.iconResource(
            id = Icons.Filled.Add,
            contentDescription = contentDesc,
            tint = iconTint
        )))

    /**
     * Returns the full button style for the primary button.
     */
    @Composable
    internal fun getPrimaryButtonStyle() =
        updateButtonStyleWithAppColor(textColor, getPrimaryBtnStyle())


    /**
     * Returns the full button style for the secondary button.
     */
    @Composable
    internal fun getSecondaryButtonStyle() =
        updateButtonStyleWithAppColor(textColor, getSecondaryBtnStyle())


    /**
     * Returns the full button style for the tertiary button.
     */
    @Composable
    internal fun getTertiaryButtonStyle() =
        updateButtonStyleWithAppColor(textColor, getTertiaryBtnStyle())


    /**
     * Returns the full button style for the primary text button.
     */
    @Composable
    internal fun getPrimaryTextButtonStyle() =
        updateButtonStyleWithAppColor(textColor, getPrimaryTextBtnStyle())


    /**
     * Returns the full button style for the secondary text button.
     */
    @Composable
    internal fun getSecondaryTextButtonStyle() =
        updateButtonStyleWithAppColor(textColor, getSecondaryTextBtnStyle())


    /**
     * Applies the app text color to the given style when one is set (not -1),
     * otherwise returns the style unchanged.
     */
    @Composable
    private fun updateButtonStyleWithAppColor(
        @ColorInt textColor: Int?, style: MBCommonButtonStyleSDK
    ): MBCommonButtonStyleSDK {
        // -1 means no app color was set. As an ARGB int, -1 is also opaque white (0xFFFFFFFF), so
        // a white text color leaves the style unchanged.
        return textColor?.takeIf { it != -1 }?.let { color ->
            getCustomColorBtnStyle(color, style)
        } ?: style
    }

    @Composable
    private fun getCustomColorBtnStyle(
        @ColorInt color: Int,
        style: MBCommonButtonStyleSDK
    ): MBCommonButtonStyleSDK {
        // One app color drives every state. For example, 0xFF00A0E0 gives primary and pressed
        // 0xFF00A0E0 and disabled the same RGB at alpha 0.5, and the text
        // color comes from getDynamicColor for contrast against that fill.
        return style.copy(
            containerColor = ColorSet(
                resting = Color(color),
                disabled = Color(color).copy(alpha = 0.5f),
                pressed = Color(color),
            ),
            contentColorState = getDynamicColor(Color(color))
        )
    }

    /**
     * A new ButtonStyle is built on every call from the current displaySize and orientation, so
     * the style follows configuration changes.
     */
    @Composable
    private fun getPrimaryBtnStyle(): MBCommonButtonStyleSDK {
        // hasIcon uses the same imageResId the icon getters read, so sizing and icon presence come
        // from one value.
        return ButtonStyle(
            category = ButtonCategory.PRIMARY,
            size = displaySize,
            orientation = orientation,
            subCategory = ButtonSubCategory.DEFAULT,
            hasIcon = (imageResId).isNotZero()
        ).getStyle()
    }


    @Composable
    private fun getSecondaryBtnStyle(): MBCommonButtonStyleSDK {
        return ButtonStyle(
            category = ButtonCategory.SECONDARY,
            size = displaySize,
            orientation = orientation,
            subCategory = ButtonSubCategory.DEFAULT,
            hasIcon = (imageResId).isNotZero()
        ).getStyle()
    }


    @Composable
    private fun getTertiaryBtnStyle(): MBCommonButtonStyleSDK {
        return ButtonStyle(
            category = ButtonCategory.TERTIARY,
            size = displaySize,
            orientation = orientation,
            subCategory = ButtonSubCategory.DEFAULT,
            hasIcon = (imageResId).isNotZero()
        ).getStyle()
    }


    @Composable
    private fun getPrimaryTextBtnStyle(): MBCommonButtonStyleSDK {
        return ButtonStyle(
            category = ButtonCategory.PRIMARY,
            size = displaySize,
            orientation = orientation,
            subCategory = ButtonSubCategory.TEXT,
            hasIcon = (imageResId).isNotZero()
        ).getStyle()
    }


    @Composable
    private fun getSecondaryTextBtnStyle(): MBCommonButtonStyleSDK {
        return ButtonStyle(
            category = ButtonCategory.SECONDARY,
            size = displaySize,
            orientation = orientation,
            subCategory = ButtonSubCategory.TEXT,
            hasIcon = (imageResId).isNotZero()
        ).getStyle()
    }
}
