/*
 * Models what the charging dashboard shows as one of three states, all plain value holders with no
 * logic. Every state carries additional control configs through the sealed base; the empty state
 * has nothing else. The default and active states add battery level, status text and stop-charging
 * data. Click handlers are nullable lambdas, so anything that draws a state must cope when one is
 * absent.
 */
package com.ixtatia.mycar.screen.hometab.items.charging

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.ris.enterprise.shared.features.charging.SocBatteryState

/**
 * Sealed, so a when over the states can be exhaustive; the two shared values sit in the base
 * constructor so any state exposes them without a cast.
 */
sealed class ChargingDashboardViewState(
    val additionalConfigs: List<AdditionalControlConfig>,
    val chargingActivationButtonConfig: ChargingActivationButtonConfig?
) {

    /**
     * isChargingActive and hasRemoteStop default to false and both callbacks to null unless set,
     * while isChargingStopping has no default and must always be passed.
     */
    class ChargingDefaultViewState(
        val isHybrid: Boolean,
        val soc: Int?,
        val maxSoc: Int?,
        val isChargingActive: Boolean = false,

        val hasRemoteStop: Boolean = false,
        val onStopChargingClicked: (() -> Unit)? = null,
        val isChargingStopping: Boolean,

        val maxSocWithDistanceString: String?,
        val socWithElectricRangeString: String?,
        val statusText: String,
        val isStatusTextWarning: Boolean,
        val isChargingError: Boolean,
        val socBatteryState: SocBatteryState,
        val isChargingButtonVisible: Boolean,
        val isSearchOnMapButtonVisible: Boolean,
        val isChargingViaAppUnavailable: Boolean,
        val isCablePlugged: Boolean,
        additionalConfigs: List<AdditionalControlConfig>,
        chargingActivationButtonConfig: ChargingActivationButtonConfig?,
        val showChargingViaAppIsUnavailablePopup: (() -> Unit)? = null
    ) : ChargingDashboardViewState(additionalConfigs, chargingActivationButtonConfig)

    /**
     * Beyond the default state, this adds charging power, end-of-charging and departure-time
     * strings, with showStopCharging false unless a caller sets it.
     */
    class ChargingActiveViewState(
        val isHybrid: Boolean,
        val statusText: String,
        val isStatusTextWarning: Boolean,

        val showStopCharging: Boolean = false,
        val hasRemoteStop: Boolean = false,
        val onStopChargingClicked: (() -> Unit)? = null,
        val isChargingStopping: Boolean,

        val endOfCharging: String?,
        val showEndOfCharging: Boolean,
        val soc: Int?,
        val maxSoc: Int?,
        val maxSocWithDistanceString: String?,
        val socWithElectricRangeString: String?,
        val chargingPower: String?,
        val departureTimeSocWithDistance: String?,
        val departureTimeContent: String?,
        val isChargingViaAppUnavailable: Boolean,
        additionalConfigs: List<AdditionalControlConfig>,
        chargingActivationButtonConfig: ChargingActivationButtonConfig?
    ) : ChargingDashboardViewState(additionalConfigs, chargingActivationButtonConfig)

    /**
     * Passes null as the activation button config, so this state never carries one.
     */
    class EmptyViewState(
        additionalConfigs: List<AdditionalControlConfig>
    ) : ChargingDashboardViewState(additionalConfigs, null)
}
