package com.branovex.mbuidesignkit.widgets.tags

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.branovex.mbuidesignkit.ui.theme.CommonDp_1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Shape and borderWidth have defaults, so callers may omit them. Colors, text style, icon size and
 * component spacing must always be given. Being a data class, equality compares every field.
 */
data class MBTagStyle(

    /**
     * Background solid fill color
     */
    val backgroundColor: Color,

    /**
     * Border color
     */
    val borderColor: Color,

    /**
     * Content color - Text color
     */
    val contentColor: Color,

    /**
     * Shape of the tag
     */
    val shape: RoundedCornerShape = RoundedCornerShape(MBUnit_x0),

    /**
     * Border width of the tag
     */
    val borderWidth: Dp = CommonDp_1,

    /**
     * Style of the tag's text
     */
    val textStyle: MBTextStyle,

    /**
     * Size of the icon inside the tag
     */
    val iconSize: Dp,

    /**
     * Space between the components inside the tag
     */
    val componentSpace: Dp,
)
