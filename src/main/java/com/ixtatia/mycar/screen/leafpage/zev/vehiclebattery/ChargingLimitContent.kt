package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

/**
 * The label of the SoC limit marker on the battery: its kind ("Max", "Min") and its value, each
 * in its own colour; the value is bold.
 */
@Composable
fun ChargingLimitContent(
    firstPartValue: String,
    firstPartTextColor: Color,
    secondPartValue: String,
    secondPartTextColor: Color
) {
    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = firstPartTextColor)) { append(firstPartValue) }
            if (firstPartValue.isNotEmpty()) append(" ")
            withStyle(SpanStyle(color = secondPartTextColor, fontWeight = FontWeight.Bold)) { append(secondPartValue) }
        }
    )
}
