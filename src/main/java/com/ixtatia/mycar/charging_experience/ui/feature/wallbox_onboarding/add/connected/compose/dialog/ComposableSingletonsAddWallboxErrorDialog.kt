/*
 * Holds one fixed composable lambda that renders AddWallboxErrorDialog for
 * WbErrorCodes.CONNECTION_FAILED. Its click and dismiss callbacks are empty, so nothing reacts to
 * them.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.dialog

import androidx.compose.runtime.Composable
import com.ixtatia.mycar.charging_experience.domain.helper.WbErrorCodes

object ComposableSingletonsAddWallboxErrorDialog {
    internal val lambda1724135775: @Composable () -> Unit = {
        var onClick: () -> Unit = { }
        var onDismissRequest: () -> Unit = { }
        AddWallboxErrorDialog(onClick, onDismissRequest, WbErrorCodes.CONNECTION_FAILED)
    }
}
