/*
 * Thin Compose wrappers adapt the app's button parameters to the design kit's primary, secondary
 * and text buttons. Each wrapper renames isEnabled to enabled and forwards text and onClick. A
 * nullable icon resource id becomes a Drawable only when present. The two filled buttons also map
 * loading to isProcessing, and a preview shows the primary button under AppTheme.
 */
package com.ixtatia.mycar.screen.shared.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.branovex.mbuidesignkit.utils.Drawable
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryTextButton
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryButton
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryTextButton

private const val EMPTY = ""

/* Button with optional icon */
@Composable
fun MyStarPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    icon: Int? = null,
    loading: Boolean = false,
    onClick: () -> Unit = {},
) {
    // A null icon stays null, so the button is drawn without one; otherwise the id is wrapped with
    // a default Modifier and EMPTY.
    MBPrimaryButton(
        modifier = modifier,
        enabled = isEnabled,
        icon = icon?.let { Drawable(it, Modifier, EMPTY, null) },
        text = text,
        isProcessing = loading,
        onClick = onClick
    )
}

/* Button with optional icon */
@Composable
fun MyStarSecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    icon: Int? = null,
    loading: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Same mapping as the primary wrapper; only the target button style differs.
    MBSecondaryButton(
        modifier = modifier,
        enabled = isEnabled,
        icon = icon?.let { Drawable(it, Modifier, EMPTY, null) },
        text = text,
        isProcessing = loading,
        onClick = onClick
    )
}

/* Text button with optional icon */
@Composable
fun MBPrimaryTextButton(
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    icon: Int? = null,
    onClick: () -> Unit = {},
) {
    // The named argument enabled exists only on the imported design-kit function, so this call
    // delegates to it rather than recursing into this same-named wrapper.
    MBPrimaryTextButton(
        modifier = modifier,
        enabled = isEnabled,
        icon = icon?.let { Drawable(it, Modifier, EMPTY, null) },
        text = text,
        onClick = onClick
    )
}

/* Text button with optional icon */
@Composable
fun MBSecondaryTextButton(
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    icon: Int? = null,
    onClick: () -> Unit = {},
) {
    // Resolves to the imported design-kit button, as in the primary text wrapper.
    MBSecondaryTextButton(
        modifier = modifier,
        enabled = isEnabled,
        icon = icon?.let { Drawable(it, Modifier, EMPTY, null) },
        text = text,
        onClick = onClick
    )
}

@MyStarPreview
@Composable
fun MyStarPrimaryButtonPreview() {
    AppTheme {
        MyStarPrimaryButton(text = "PrimaryButton")
    }
}
