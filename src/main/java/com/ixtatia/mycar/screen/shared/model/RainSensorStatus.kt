/*
 * Pairs a rain-closing state with the vehicle's convertible flag and resolves which status and
 * alert string resources to show. The constructor is private, so instances come from the companion
 * create methods. The first create reads the convertible flag from VehicleInfoChecker and
 * delegates to the second. The second returns INVALID when the rain sensor feature is hidden;
 * otherwise it maps the sunroof status to a state.
 */
package com.ixtatia.mycar.screen.shared.model

import androidx.annotation.StringRes
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.mapToAutomaticRainClosingState

/**
 * INVALID results are built with the state alone, so isConvertible stays false; the texts are
 * unaffected because INVALID uses one resource everywhere.
 */
class RainSensorStatus private constructor(
        private val state: AutomaticRainClosingState = AutomaticRainClosingState.INVALID,
        private val isConvertible: Boolean = false
) {
    /**
     * The getters choose the convertible or non-convertible column of the enum from the same flag,
     * so status and alert texts always use the same variant.
     */
    @StringRes
    fun getStatusTextRes(): Int = if (isConvertible) {
        state.convertibleStatusTextRes
    } else {
        state.nonConvertibleStatusTextRes
    }

    @StringRes
    fun getAlertStatusTextRes(): Int {
        return if (isConvertible) {
            state.convertibleAlertTextRes
        } else {
            state.nonConvertibleAlertTextRes
        }
    }

    /**
     * Lets callers tell hidden or unsupported states apart from missing data, which uses NO_VALUE
     * instead.
     */
    val isInvalid: Boolean get() = (state == AutomaticRainClosingState.INVALID)

    val isNoValue: Boolean get () = (state == AutomaticRainClosingState.NO_VALUE)

    companion object {
        fun create(
            status: VehicleStatus,
            vehicleInfoChecker: VehicleInfoChecker,
            featureVisibilityChecker: FeatureVisibilityChecker
        ): RainSensorStatus {
            val isConvertible = vehicleInfoChecker.isVehicleConvertible()
            return create(status, isConvertible, featureVisibilityChecker)
        }

        fun create(
            status: VehicleStatus,
            isConvertible: Boolean,
            featureVisibilityChecker: FeatureVisibilityChecker
        ): RainSensorStatus {
            // The feature check runs before status.windows is read, so a hidden feature never
            // touches the sunroof data.
            if (!featureVisibilityChecker.isFeatureVisible("ris-mycar-rainsensor")) return RainSensorStatus(AutomaticRainClosingState.INVALID)
            val state = status.windows.sunroof.mapToAutomaticRainClosingState()
            // For example, LIFT with isConvertible true gives INVALID, and LIFT with false keeps
            // LIFT with its non-convertible texts.
            return if (state == AutomaticRainClosingState.LIFT && isConvertible) {
                // Lift state is not shown on convertibles
                RainSensorStatus(AutomaticRainClosingState.INVALID)
            } else {
                RainSensorStatus(state, isConvertible)
            }
        }
    }
}
