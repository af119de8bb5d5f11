package com.ixtatia.mbsupportkit.ui.screens.compose

/**
 * Width divided by height, so images are twice as wide as tall.
 */
private const val IMAGE_ASPECT_RATIO = 2.0f
private const val PICKER_WEIGHT_OFFSET = 0.7f
