/*
 * Sends speed-alert reads and fetches to either the NTG7 or the NTG6 executor: NTG7 when service
 * 672 is activated, NTG6 otherwise. Most calls first check whether the SPEED_ALERT widget is
 * visible and do nothing when it is hidden. The repository keeps no state of its own and checks
 * the service on every call, so two calls in a row can reach different executors.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertExecutor
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertExecutor
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetType

class SpeedAlertWidgetRepository(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceIdChecker: ServiceIdChecker,
    private val ntg6SpeedAlertExecuter: Ntg6SpeedAlertExecutor,
    private val ntg7SpeedAlertExecutor: Ntg7SpeedAlertExecutor
) {

    fun getSpeedAlertState(status: VehicleStatus): SpeedAlertState {
        if (!featureVisibilityChecker.isWidgetItemVisible(WidgetType.SPEED_ALERT))
            // A hidden widget gives a state with all three fields null, and neither executor is
            // called.
            return SpeedAlertState(null, null, null)
        // Service 672 selects the NTG7 implementation
        return if (serviceIdChecker.isServiceActivated(672)) {
            ntg7SpeedAlertExecutor.getSpeedAlertState(status)
        } else ntg6SpeedAlertExecuter.getSpeedAlertState(status)
    }

    /**
     * Unlike the other methods, this one has no visibility check, so it still returns violations
     * from an executor when the widget is hidden.
     */
    fun getSpeedAlertViolations(finOrVin: String): List<SpeedAlertUiModel> {
        return if (serviceIdChecker.isServiceActivated(672)) {
            ntg7SpeedAlertExecutor.getSpeedAlertViolation(finOrVin)
        } else ntg6SpeedAlertExecuter.getSpeedAlertViolation(finOrVin)
    }

    suspend fun fetchSpeedAlertViolations(callback: suspend () -> Unit) {
        if (!featureVisibilityChecker.isWidgetItemVisible(WidgetType.SPEED_ALERT))
            return
        if (serviceIdChecker.isServiceActivated(672)) {
            ntg7SpeedAlertExecutor.fetchSpeedAlertViolations { callback() }
        } else ntg6SpeedAlertExecuter.fetchSpeedAlertViolations { callback() }
    }

    suspend fun fetchSpeedFences(finOrVin: String) {
        if (!featureVisibilityChecker.isWidgetItemVisible(WidgetType.SPEED_ALERT))
            return
        if (serviceIdChecker.isServiceActivated(672)) {
            // Only the NTG7 path fetches anything here; when the service is inactive, the call
            // returns without work.
            ntg7SpeedAlertExecutor.fetchSyncStatus(finOrVin)
        }
    }

}
