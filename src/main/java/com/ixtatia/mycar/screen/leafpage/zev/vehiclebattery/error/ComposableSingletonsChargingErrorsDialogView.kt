/*
 * Holds one composable lambda that renders ChargingErrorsView with fixed sample data and no-op
 * action and close callbacks, for previewing the screen. The sample rows follow the layout map
 * builds: two errors sharing an action, then that action's button, then a divider before the next
 * block. Because the lambda is a property of an object, it is created once and every reference
 * shares the same instance.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsChargingErrorsDialogView {
    /**
     * The integer is passed as the lambda's key, and false disables change tracking for it.
     */
    internal val chargingErrorsPreview = composableLambdaInstance(
        1231630861, false,
        @Composable {
            ChargingErrorsView(
                viewState = ChargingErrorsViewState(
                    leafPageTitle = "Charging errors",
                    errorTitle = "Multiple errors are not allowing your car to charge properly",
                    errorStatesList = listOf(
                        ErrorListViewState.Error(
                            title = "Ladekabel entriegeln nicht möglich",
                            description = "Siehe Betriebsanleitung."
                        ),
                        ErrorListViewState.Error(
                            title = "Ladesystem Störung",
                            description = "Werkstatt aufsuchen."
                        ),
                        ErrorListViewState.Action(ErrorAction.SEARCH_NEARBY_SERVICE_CENTER),
                        ErrorListViewState.Divider,
                        ErrorListViewState.Error(
                            title = "Ladesystem Störung",
                            description = "Werkstatt aufsuchen."
                        ),
                        ErrorListViewState.Divider
                    )
                ),
                onActionClicked = {},
                onCloseClick = {}
            )
        }
    )
}
