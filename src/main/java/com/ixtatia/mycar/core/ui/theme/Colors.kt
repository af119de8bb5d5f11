package com.ixtatia.mycar.core.ui.theme

import androidx.compose.ui.graphics.Color

/** Black at 7 % opacity (soft shadows). */
val blackAlpha07 = Color.Black.copy(alpha = 0.07f)
