package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.preset

import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig

/**
 * The preset dialog: the picked start and end (full server time strings; no end while charging
 * until full) and the outcome of saving.
 */
data class ChinaWallBoxPresetChargingViewState(
    val selectStartTime: String? = null,
    val selectEndTime: String? = null,
    val isEnable: Boolean? = true,
    val wallBoxId: String? = null,
    val wallBoxAliasName: String? = null,
    val isStopWhenFullyCharge: Boolean = false,
    val isReservationSuccess: Boolean = false,
    val infoDialogConfig: InfoDialogConfig? = null,
    val loadingShow: Boolean = false
) {
    val isCallbackFromPresetRequest: Boolean get() = isReservationSuccess
    val errorInfoDialogConfig: InfoDialogConfig? get() = infoDialogConfig
}
