package com.branovex.mbuidesignkit.widgets.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.isNotNull
import com.branovex.mbuidesignkit.widgets.buttons.styles.ButtonStyle
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyle
import com.branovex.mbuidesignkit.widgets.buttons.styles.convertTo

/**
 * A secondary text button component that displays a text button with an optional icon.
 *
 * The style is resolved for [ButtonCategory.SECONDARY] with [ButtonSubCategory.TEXT] and
 * the button is rendered through [MBBaseTextButton].
 *
 * ## Usage Example:
 * ```kotlin
 * MBSecondaryTextButton(
 *     text = "Terms & Conditions",
 *     onClick = { term() }
 * )
 * ```
 *
 * @param modifier The [Modifier] to be applied to the button container.
 * @param text The text content to display in the button.
 * @param enabled Whether the component is enabled for user interaction. Defaults to `true`.
 * @param style The [MBCommonButtonStyle] defining visual appearance. Uses [ButtonSubCategory.TEXT] internally.
 * @param isSelected Whether the button is currently in selected state. Defaults to `true`.
 * @param icon An optional [MBIcon] to display alongside the text.
 * @param size The [DisplaySize] determining button scale. Defaults to [DisplaySize.DEFAULT].
 * @param onClick Callback invoked when the button is clicked.
 */
@Composable
fun MBSecondaryTextButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    style: MBCommonButtonStyle = MBCommonButtonStyle(),
    isSelected: Boolean = true,
    icon: MBIcon? = null,
    size: DisplaySize = DisplaySize.DEFAULT,
    onClick: () -> Unit
) {
    // Only the orientation is read from the caller's style here. Category and sub-category are
    // fixed, and isIcon follows whether an icon was given, so adding or removing the icon can
    // change the resolved style.
    val buttonStyle =
        ButtonStyle(
            category = ButtonCategory.SECONDARY,
            size = size,
            orientation = style.orientation,
            subCategory = ButtonSubCategory.TEXT,
            hasIcon = icon.isNotNull()
        )
    // The caller's style is converted against the defaults resolved for this category, giving the
    // SDK style that MBBaseTextButton expects.
    val modifiedStyle = style.convertTo(buttonStyle.getStyle())
    // size is not passed on here. It takes effect only through the style resolved above.
    MBBaseTextButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        buttonStyle = modifiedStyle,
        icon = icon,
        onClick = onClick
    )
}
