/*
 * Collects a warning name and a remote-control service name into one HomeImpressionEvent and
 * reports them through HomeTracking once. Each of onHomeWarnings and onRemoteControls first
 * rewrites its own field in the shared homeImpressionEvent, then hands trackHomeImpressionEvent to
 * debounceTrackEvent.attempt. A send therefore carries whatever both fields hold at that moment,
 * or null for a field not yet set. Errors at every step are logged, not thrown.
 */
package com.ixtatia.mycar.screen.hometab.tracking

import com.ixtatia.mycar.screen.hometab.items.warnings.status.HomeWarningStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.ris.enterprise.shared.utils.Debounce
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class HomeImpressionEventTrackingImpl(
    private val homeTracking: HomeTracking,
    private val debounceTrackEvent: Debounce = Debounce(10000L)
) : HomeImpressionEventTracking {

    /**
     * Shared by both callbacks, and each update replaces it with a copy. The tracked flag inside
     * it is what lets the event go out at most once.
     */
    private var homeImpressionEvent = HomeImpressionEvent()

    override fun onHomeWarnings(homeWarningStatus: HomeWarningStatus?, isMoreThanOneWarning: Boolean) {
        runCatching {
            updateWarningName(homeWarningStatus, isMoreThanOneWarning)
            debounceTrackEvent.attempt { trackHomeImpressionEvent() }
        }.onFailure {
            MyStarLogger.e(TAG, "Error while tracking home warning event", it)
        }
    }

    override fun onRemoteControls(remoteControlList: List<RemoteControl>?) {
        runCatching {
            updateServiceName(remoteControlList)
            debounceTrackEvent.attempt { trackHomeImpressionEvent() }
        }.onFailure {
            MyStarLogger.e(TAG, "Error while tracking remote controls event", it)
        }
    }

    /**
     * Synchronized so that two tracking runs cannot both read the flag as false and both send the
     * event.
     */
    @Synchronized
    private fun trackHomeImpressionEvent() {
        runCatching {
            // The return leaves the whole method, since runCatching is inline, so once the flag is
            // set nothing more is sent.
            val homeImpressionEvent = this.homeImpressionEvent.takeIf {
                !it.isHomeImpressionEventTracked
            } ?: return
            homeTracking.trackHomeScreenImpressionEvent(
                homeImpressionEvent.warningName,
                homeImpressionEvent.serviceName
            )
            // The flag is set only after the send returns. If homeTracking throws, the error is
            // logged and the flag stays false, so a later attempt can send again.
            this.homeImpressionEvent = homeImpressionEvent.copy(isHomeImpressionEventTracked = true)
        }.onFailure {
            MyStarLogger.e(TAG, "Error while tracking home impression event", it)
        }
    }

    private fun updateWarningName(homeWarningStatus: HomeWarningStatus?, isMoreThanOneWarning: Boolean) {
        homeImpressionEvent = when (homeWarningStatus) {
            null -> homeImpressionEvent.copy(warningName = EVENT_NO_HOME_WARNINGS)
            else -> homeImpressionEvent.copy(
                warningName = homeWarningStatus.trackingLinkName.let {
                    // For example, a trackingLinkName of x with more than one warning gives
                    // x.plus_more, and a null status gives none.
                    if (isMoreThanOneWarning) "$it.plus_more" else it
                }
            )
        }
    }

    private fun updateServiceName(remoteControlList: List<RemoteControl>?) {
        homeImpressionEvent = homeImpressionEvent.copy(
            serviceName = when (remoteControlList) {
                // A null list gives not_available. Otherwise DOOR_LOCK and HORN, for example, give
                // vehicleLock, horn, in list order.
                null -> EVENT_REMOTE_CONTROL_NOT_AVAILABLE_VALUE
                else -> remoteControlList.toTrackingValue()
            }
        )
    }

    private fun List<RemoteControl>.toTrackingValue(): String =
        joinToString(", ") {
            // With no else branch, this when compiles only while every RemoteControl value has a
            // case here.
            when (it) {
                RemoteControl.DOOR_LOCK -> EVENT_REMOTE_CONTROL_VEHICLE_LOCK_VALUE
                RemoteControl.WINDOWS -> EVENT_REMOTE_CONTROL_WINDOWS_VALUE
                RemoteControl.SUNROOF -> EVENT_REMOTE_CONTROL_SUNROOF_VALUE
                RemoteControl.PRECOND -> EVENT_REMOTE_CONTROL_PRECONDITIONING_VALUE
                RemoteControl.AUXHEAT -> EVENT_REMOTE_CONTROL_AUX_HEAT_VALUE
                RemoteControl.ENGINE -> EVENT_REMOTE_CONTROL_REMOTE_ENGINE_VALUE
                RemoteControl.FLASH -> EVENT_REMOTE_CONTROL_VEHICLE_FINDER_VALUE
                RemoteControl.HORN -> EVENT_REMOTE_CONTROL_HORN_VALUE
            }
        }

    companion object {
        private const val TAG = "HomeImpressionEventTracking"

        private const val EVENT_NO_HOME_WARNINGS = "none"
        private const val EVENT_REMOTE_CONTROL_VEHICLE_LOCK_VALUE = "vehicleLock"
        private const val EVENT_REMOTE_CONTROL_WINDOWS_VALUE = "windows"
        private const val EVENT_REMOTE_CONTROL_SUNROOF_VALUE = "sunroof"
        private const val EVENT_REMOTE_CONTROL_PRECONDITIONING_VALUE = "preconditioning"
        private const val EVENT_REMOTE_CONTROL_AUX_HEAT_VALUE = "auxHeat"
        private const val EVENT_REMOTE_CONTROL_REMOTE_ENGINE_VALUE = "remoteEngine"
        private const val EVENT_REMOTE_CONTROL_VEHICLE_FINDER_VALUE = "vehicleFinder"
        private const val EVENT_REMOTE_CONTROL_HORN_VALUE = "horn"
        private const val EVENT_REMOTE_CONTROL_NOT_AVAILABLE_VALUE = "not_available"
    }
}
