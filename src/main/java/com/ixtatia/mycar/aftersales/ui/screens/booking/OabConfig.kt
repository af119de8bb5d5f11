package com.ixtatia.mycar.aftersales.ui.screens.booking

/**
 * Config for the oab screens.
 */
data class OabConfig(
    val onFinishClick: () -> Unit = {},
)
