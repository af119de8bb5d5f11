/*
 * Wraps the design kit's MBTag in a composable that takes an optional drawable resource id instead
 * of a ready icon, and adds a preview that draws one tag per status type, each in the classic
 * theme.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.indicator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.ui.theme.MBTheme
import com.branovex.mbuidesignkit.utils.Drawable
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.utils.Tone
import com.branovex.mbuidesignkit.widgets.tags.MBTag

/**
 * A base element with the most important properties of an [MBTag]
 */
@Composable
fun DesignKitTag(
    modifier: Modifier = Modifier,
    text: String,
    type: StatusType = StatusType.DEFAULT,
    tone: Tone = Tone.DEFAULT,
    iconRes: Int? = null,
    bold: Boolean = false,
    outlined: Boolean = true
) {
    // A null iconRes leaves the tag without an icon; otherwise the resource id becomes a
    // design-kit icon with an unspecified tint.
    val icon: Drawable? = iconRes?.let { icon -> MBIconDefaults.iconResource(icon, tint = Color.Unspecified) }
    MBTag(
        modifier = modifier,
        text = text,
        type = type,
        tone = tone,
        icon = icon,
        outlined = outlined
    )
}

/**
 * The provider supplies each StatusType value in turn, and each renders a tag whose text is that
 * value's enum name.
 */
@Composable
fun DesignKitTagPreview(@PreviewParameter(StatusTypePreviewParameterProvider::class) previewTagStatus: StatusType) {
    EcomPreview(theme = MBTheme.CLASSIC) {
        DesignKitTag(
            text = previewTagStatus.name,
            type = previewTagStatus
        )
    }
}
