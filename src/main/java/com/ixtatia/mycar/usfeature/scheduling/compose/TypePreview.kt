package com.ixtatia.mycar.usfeature.scheduling.compose

import androidx.compose.ui.tooling.preview.Preview

/**
 * The preview of a scheduling page type, on a background.
 */
@Preview(showBackground = true)
annotation class TypePreview
