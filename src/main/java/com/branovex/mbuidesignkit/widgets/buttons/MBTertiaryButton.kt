package com.branovex.mbuidesignkit.widgets.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.isNotNull
import com.branovex.mbuidesignkit.widgets.buttons.styles.ButtonStyle
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyle
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyleSDK
import com.branovex.mbuidesignkit.widgets.buttons.styles.convertTo

/**
 * A composable tertiary button component that displays text content with customizable styling.
 *
 * This component provides a button interface with support for different sizes, states, icons, and styling options.
 *
 * @param modifier Modifier to be applied to the button container
 * @param text The text content to display on the button
 * @param enabled Whether the button is clickable and responds to user interactions
 * @param style Custom styling configuration for the button's appearance
 * @param isSelected Whether the button is in a selected/active state
 * @param icon Optional icon to display alongside the text
 * @param isLoading Whether the button is in a loading state
 * @param size Predefined size variant of the button
 * @param isFullWidth Whether the button takes the full available width
 * @param onClick Callback to be invoked when the button is clicked
 */
@Composable
fun MBTertiaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    style: MBCommonButtonStyle = MBCommonButtonStyle(),
    isSelected: Boolean = true,
    icon: MBIcon? = null,
    isLoading: Boolean = false,
    size: DisplaySize = DisplaySize.DEFAULT,
    isFullWidth: Boolean = false,
    onClick: () -> Unit
) {
    // Tertiary uses ButtonSubCategory.DEFAULT, not TEXT. Orientation is the only field taken from
    // the caller's style, and isIcon tracks whether an icon is present.
    val buttonStyle =
        ButtonStyle(
            category = ButtonCategory.TERTIARY,
            size = size,
            orientation = style.orientation,
            subCategory = ButtonSubCategory.DEFAULT,
            hasIcon = icon.isNotNull()
        )
    // The caller's style is converted against the tertiary defaults. MBBaseTertiaryButton passes
    // the resulting MBCommonButtonStyleSDK through unchanged.
    val modifiedStyle = style.convertTo(buttonStyle.getStyle())
    // size is used twice, once to pick the style above and again by the base button. The two stay
    // in step only because the same value goes to each.
    MBBaseTertiaryButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        buttonStyle = modifiedStyle,
        isSelected = isSelected,
        icon = icon,
        isLoading = isLoading,
        size = size,
        isFullWidth = isFullWidth,
        onClick = onClick
    )
}

/**
 * A foundation tertiary button component that displays text content.
 *
 * It takes an already resolved style and delegates rendering to [MBBaseSecondaryButton].
 *
 * @param modifier Modifier to be applied to the button container
 * @param text The text content to display on the button
 * @param enabled Whether the button is clickable and responds to user interactions
 * @param buttonStyle Complete styling configuration for the button's visual appearance
 * @param isSelected Whether the button is in a selected state
 * @param icon Optional icon to display alongside the text
 * @param isLoading Whether the button is in a loading state
 * @param size Predefined size variant of the button
 * @param isFullWidth Whether the button takes the full available width
 * @param onClick Callback to be invoked when the button is clicked
 *
 * @see MBTertiaryButton Public tertiary button that uses this foundation component
 */
@Composable
fun MBBaseTertiaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    buttonStyle: MBCommonButtonStyleSDK,
    isSelected: Boolean = true,
    icon: MBIcon? = null,
    isLoading: Boolean = false,
    size: DisplaySize = DisplaySize.DEFAULT,
    isFullWidth: Boolean = false,
    showTextWithLoader: Boolean = false,
    onClick: () -> Unit
) {
    // Tertiary rendering reuses the secondary base button, so the difference between the two comes
    // only from the style passed in and isFullWidth. Changing MBBaseSecondaryButton also changes
    // every tertiary button.
    MBBaseSecondaryButton(
        modifier = if (isFullWidth) modifier.fillMaxWidth() else modifier,
        text = text,
        enabled = enabled,
        buttonStyle = buttonStyle,
        icon = icon,
        isProcessing = isLoading,
        displaySize = size,
        showTextWithLoader = showTextWithLoader,
        onClick = onClick
    )
}
