package com.ixtatia.mycar.leafpage.betaprogram.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The colours of a beta programme's state label.
 */
enum class BetaProgramLabelColor(val color: Color) {
    GREEN(Color(0xFF21A366)),
    RED(Color(0xFFD92121)),
    ORANGE(Color(0xFFF57C00)),
    PURPLE(Color(0xFF7B3FB8))
}

/**
 * A beta programme's state (new, active, pending, ...) in white on a coloured badge.
 */
@Composable
fun BetaProgramLabel(text: String, backgroundColor: BetaProgramLabelColor = BetaProgramLabelColor.GREEN) {
    Text(
        text = text,
        color = Color.White,
        fontSize = 11.sp,
        modifier = Modifier
            .background(backgroundColor.color, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp)
    )
}
