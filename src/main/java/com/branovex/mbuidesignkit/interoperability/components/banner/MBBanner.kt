/*
 * A View-system banner that reads its settings from XML attributes in init and then draws the
 * Compose banner from Content(). Icon id and tint come from the shared base styleable, while
 * description and button text come from the banner's own styleable. Content passes these, plus
 * inherited properties such as statusType, tone, text and showCloseIcon, to the composable. A
 * close click first notifies closeClickedListener and then calls onCloseClick().
 */
package com.branovex.mbuidesignkit.interoperability.components.banner

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.MBAbstractCloseableView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBIconDefaults

/**
 * MBBanner serves to display messages to the user and enables interactions within the message.
 */
class MBBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MBAbstractCloseableView(context, attrs, defStyle) {

    /**
     * A plain var, not Compose state, so changing it after the view is shown does not by itself
     * recompose the banner.
     */
    @DrawableRes
    var imageResId: Int? = null

    @ColorRes
    private var iconTintResId: Int? = null
    /**
     * Backed by Compose state, so setting description or buttonText from code recomposes the
     * banner.
     */
    var description by mutableStateOf("")
    var buttonText by mutableStateOf<String?>(null)

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.MBBaseAbstractComposeView, 0, 0)
            .apply {

                // recycle() runs in finally, so the TypedArray is released even when reading an
                // attribute throws.
                try {
                    imageResId = getResourceId(
                        R.styleable.MBBaseAbstractComposeView_icon,
                        0,
                    )
                    // An absent attribute yields -1 here but 0 for the icon, matching the
                    // sentinels checked in getBannerIcon.
                    iconTintResId = getResourceId(
                        R.styleable.MBBaseAbstractComposeView_iconTint,
                        -1,
                    )
                } finally {
                    recycle()
                }
            }
        context.theme.obtainStyledAttributes(attrs, R.styleable.MBBanner, 0, 0)
            .apply {
                try {
                    // A missing description becomes an empty string, but a missing buttonText
                    // stays null and is passed to the composable as null.
                    description = getString(R.styleable.MBBanner_description).orEmpty()
                    buttonText = getString(R.styleable.MBBanner_buttonText)
                } finally {
                    recycle()
                }
            }
    }

    // 0 means no icon and -1 means no tint.
    @Suppress("unused")
    @Composable
    private fun getBannerIcon(): MBIcon? {
        // Example: with imageResId 0 no icon is shown; with a valid drawable and iconTintResId -1,
        // the icon is built with a null tint.
        return imageResId
            ?.takeIf { it != 0 }
            ?.let { drawableId ->
                MBIconDefaults.iconResource(
                    id = drawableId,
                    contentDescription = contentDesc,
                    tint = iconTintResId?.takeIf { it != -1 }?.let { colorResource(it) },
                )
            }
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {

            // The fully qualified name is needed because this view class is also named MBBanner.
            com.branovex.mbuidesignkit.components.banner.MBBanner(
                modifier = getLayoutParamModifier(Modifier),
                type = statusType,
                tone = tone,
                title = text,
                description = description,
                buttonText = buttonText,
                onButtonClick = { clickListener?.invoke() },
                icon = getBannerIcon(),
                showClose = showCloseIcon,
                onCloseClick = {
                    closeClickedListener?.onCloseClicked()
                    onCloseClick()
                },
            )
        }
    }
}
