/*
 * Groups the theme's Dp sizes (elevations, paddings, page header and handle, button, divider,
 * card, skeleton, error screen and sheet measurements) into one type, and builds the app's default
 * set, MyStarDimensions, from positional values.
 */
package com.ixtatia.mycar.core.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp


/**
 * As a data class, a variant can be made with copy() by changing only the named sizes.
 * iconSizeMedium is the only parameter with a default, and MyStarDimensions passes 28 values, so
 * it stays 24.dp. Inserting a parameter before the end would shift every later positional value.
 */
data class Dimensions(
    val elevation1: Dp,
    val elevation2: Dp,

    val paddingLarge: Dp,
    val paddingXLarge: Dp,
    val paddingXXLarge: Dp,
    val paddingBig: Dp,
    val paddingDefault: Dp,
    val paddingMedium: Dp,
    val paddingSmall: Dp,
    val paddingTiny: Dp,

    val leafPageHeaderShadowElevation: Dp,
    val leafPageSpacerHeight: Dp,
    val leafPageTopHandleWidth: Dp,
    val leafPageTopHandleHeight: Dp,
    val leafPageTopHandleThickness: Dp,
    val leafPageNavigationButtonSize: Dp,
    val leafPageDividerHeight: Dp,

    val primaryButtonReflexCornerRadius: Dp,
    val primaryButtonReflexIndent: Dp,

    val expandableListDividerHeight: Dp,
    val cardCornerRadius: Dp,
    val cardElevation: Dp,

    val progressIndicatorHeight: Dp,
    val skeletonTextBoxHeight: Dp,

    val skeletonCardBoxHeight: Dp,
    val errorScreenTopPadding: Dp,
    val errorIconSize: Dp,
    val bottomSheetTopPadding: Dp,
    val iconSizeMedium: Dp = 24.dp,
)

// Default dimensions of the app, passed in the order the Dimensions constructor declares them.
val MyStarDimensions = Dimensions(
    1.dp,
    2.dp,
    32.dp,
    48.dp,
    64.dp,
    24.dp,
    16.dp,
    12.dp,
    8.dp,
    4.dp,
    12.dp,
    6.dp,
    40.dp,
    4.dp,
    4.dp,
    24.dp,
    1.dp,
    10.dp,
    9.dp,
    1.dp,
    10.dp,
    5.dp,
    8.dp,
    50.dp,
    160.dp,
    140.dp,
    64.dp,
    66.dp
)
