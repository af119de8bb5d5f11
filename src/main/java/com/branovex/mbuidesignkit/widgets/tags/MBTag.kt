/*
 * Renders a status tag as one row holding an optional icon and a text. The size is mapped to a tag
 * size, and the type, tone and outlined flag are resolved into a style object. That style supplies
 * colors, shape, icon size, spacing and text style. Height and horizontal padding come from the
 * tag size and the outlined flag.
 */
package com.branovex.mbuidesignkit.widgets.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.utils.Tone
import com.branovex.mbuidesignkit.widgets.textView.MBText

/**
 * Displays a tag with a text and an optional icon, leading unless [iconToTheRight], styled by its status type,
 * size and tone. Nothing is shown when [visible] is false.
 */
@Composable
fun MBTag(
    modifier: Modifier = Modifier,
    text: String,
    type: StatusType = StatusType.DEFAULT,
    size: TagSize = TagSize.DEFAULT,
    tone: Tone = Tone.DEFAULT,
    icon: MBIcon? = null,
    outlined: Boolean = false,
    visible: Boolean = true,
    iconToTheRight: Boolean = false,
) {

    // Returning before any layout is emitted means a hidden tag takes up no space at all.
    if (!visible)
        return

    val tagSize = getTagSize(size)
    val properties = mbTagStyle(type, tone, outlined)

    // The border is declared before the background, so it is drawn on top of it, and both use the
    // same shape. Padding comes after the background, so the content is inset within the colored
    // area.
    val tagModifier: Modifier = modifier
        .height(getTagHeight(tagSize, outlined))
        .border(properties.borderWidth, properties.borderColor, properties.shape)
        .background(properties.backgroundColor, properties.shape)
        .wrapContentSize()
        .padding(horizontal = getTagHorizontalPadding(tagSize, outlined))

    Row(
        modifier = tagModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(properties.componentSpace, Alignment.CenterHorizontally),
    ) {
        // Defined once so the same icon can be placed on either side of the text. When icon is
        // null it emits nothing, and spacedBy then adds no gap for it.
        val tagIcon: @Composable () -> Unit = {
            icon?.let {
                ShowIcon(
                    it,
                    modifier = Modifier.requiredSize(properties.iconSize),
                    tint = properties.contentColor
                )
            }
        }
        // Only one of this call and the one after the text runs, depending on iconToTheRight, so
        // the icon appears at most once.
        if (!iconToTheRight) tagIcon()

        MBText(
            text = text,
            style = properties.textStyle,
            color = properties.contentColor
        )

        if (iconToTheRight) tagIcon()
    }
}
