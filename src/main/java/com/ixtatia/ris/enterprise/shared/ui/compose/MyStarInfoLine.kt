/*
 * Wraps the design kit's MBInfoLine so callers pass this package's MyStarInfoLineType, which is
 * translated one-to-one to InfoLineType.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.components.cards.InfoLineType
import com.branovex.mbuidesignkit.components.cards.MBInfoLine

@Composable
fun MyStarInfoLine(
    text: String,
    modifier: Modifier = Modifier,
    type: MyStarInfoLineType = MyStarInfoLineType.DEFAULT,
    showIcon: Boolean = true
) {
    // Arguments are passed by position, so they must stay in the order MBInfoLine declares its
    // parameters.
    MBInfoLine(
        text,
        modifier,
        mapToInfoLineType(type),
        showIcon
    )
}

fun mapToInfoLineType(infoLineType: MyStarInfoLineType): InfoLineType {
    // With no else branch, adding an enum value fails to compile until mapped here.
    return when (infoLineType) {
        MyStarInfoLineType.DEFAULT -> InfoLineType.DEFAULT
        MyStarInfoLineType.SUCCESS -> InfoLineType.SUCCESS
        MyStarInfoLineType.MEDIUM -> InfoLineType.MEDIUM
        MyStarInfoLineType.WARNING -> InfoLineType.WARNING
    }
}

/**
 * The look of a [MyStarInfoLine].
 */
enum class MyStarInfoLineType {
    DEFAULT,
    SUCCESS,
    MEDIUM,
    WARNING,
}
