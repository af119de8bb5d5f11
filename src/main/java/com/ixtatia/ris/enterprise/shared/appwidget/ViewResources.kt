/*
 * Shared colours, dimensions and Glance text styles for the app widget, kept as top-level values
 * so every layout reads one fixed palette. Each text style wraps one of the colour values above
 * it, so changing a colour also changes the styles built on it.
 */
package com.ixtatia.ris.enterprise.shared.appwidget

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import com.ixtatia.mycar.app.widget.R

val textColorWhite: Color = Color(0xFFFFFFFF)
/**
 * The top byte of an ARGB literal is alpha, so this is white drawn partly transparent; the
 * progress background colour works the same way.
 */
val textColorGrey: Color =Color(0x99FFFFFF)
val risAccentPrimaryDark: Color = Color(0XFF00ADEF)
val progressBackgroundColor: Color = Color(0x3DFFFFFF)
val progressForegroundElectricColor: Color = risAccentPrimaryDark
val progressForegroundGasolineColor: Color = Color(0XFFFFFFFF)
val risSurfaceColor: Color = Color(0xFF0A0A0A)
/**
 * Unlike the Dp values, this is an Android dimension resource ID (an Int), so it must be resolved
 * through resources rather than used as a size directly.
 */
val rangeLevelProgressHeight = R.dimen.common_dimension_4dp

/* SIZE VALUES */
val iconSize: Dp = 10.dp
val remoteControlsSize: Dp = 64.dp
val remoteControlsIconHeight: Dp = 30.dp
val statusIconSize: Dp = 14.dp
val marginDefault: Dp = 16.dp
val marginSmall: Dp = 8.dp
val marginTiny: Dp = 4.dp
val common1dp: Dp = 1.dp
val common2dp: Dp = 2.dp
val common3dp: Dp = 3.dp
val common6dp: Dp = 6.dp
val common12dp: Dp = 12.dp
val common14dp: Dp = 14.dp
val common42dp: Dp = 42.dp
val cornerRadiusBackground: Dp = 20.dp
val vehicleMediumWidth: Dp = 120.dp
val vehicleMediumIncreasedWidth: Dp = 160.dp

/* TEXT STYLES */
val primaryTextSmallStyle: TextStyle = TextStyle(
    color = ColorProvider(textColorGrey),
    fontSize = 8.sp,
    fontWeight = FontWeight.Medium,
    textAlign = TextAlign.Center
)


/**
 * A ColorProvider built from one Color gives the same colour in light and dark themes, as in every
 * style here.
 */
val primaryTextStyle: TextStyle = TextStyle(
    color = ColorProvider(textColorWhite),
    fontSize = 12.sp,
    textAlign = TextAlign.Start
)

val primaryTextDistanceUnitStyle: TextStyle = TextStyle(
    color = ColorProvider(textColorWhite),
    fontSize = 8.sp,
    textAlign = TextAlign.Start
)

val headlineStyle: TextStyle = TextStyle(
    color = ColorProvider(textColorWhite),
    fontSize = 18.sp,
    fontWeight = FontWeight.Medium,
    textAlign = TextAlign.Start
)
