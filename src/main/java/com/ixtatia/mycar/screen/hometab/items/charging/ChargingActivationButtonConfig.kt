package com.ixtatia.mycar.screen.hometab.items.charging

import androidx.annotation.StringRes

/**
 * The charging card's button that activates (or finalises) the charging service: its text, whether
 * the activation is in progress, and what its click and its close do.
 */
data class ChargingActivationButtonConfig(
    @StringRes val buttonText: Int,
    val isInProgress: Boolean,
    val onClickAction: () -> Unit,
    val onDismissAction: () -> Unit,
)
