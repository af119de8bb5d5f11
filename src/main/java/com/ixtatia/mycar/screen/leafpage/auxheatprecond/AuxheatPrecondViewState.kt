/*
 * Holds the display state of the auxheat precond dialog; each field's default describes an idle,
 * empty screen.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

/**
 * Each text field has a matching boolean flag, so visibility is set apart from the content.
 */
data class AuxheatPrecondViewState(
    val isRunning: Boolean = false,
    val isLegalVisible: Boolean = false,
    val hepaFilterText: String = "",
    val isShowHepaFilterText: Boolean = false,
    val temperatureControlConfig: AdditionalControlConfig? = null,
    val departureTimeControlConfig: AdditionalControlConfig? = null,
    val controlInfoText: String = "",
    val isShowControlInfoText: Boolean = false,
)
