package com.ixtatia.mycar.core.ui.theme

import androidx.compose.ui.unit.dp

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
