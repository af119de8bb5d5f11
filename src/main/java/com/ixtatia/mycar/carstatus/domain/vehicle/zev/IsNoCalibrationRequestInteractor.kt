/*
 * Decides whether a vehicle reports no state-of-charge calibration request, behind a feature flag.
 * Both overloads run through the attribute-based one, which checks the flag first and only then
 * compares the attribute's value with NO_REQUEST.
 */
package com.ixtatia.mycar.carstatus.domain.vehicle.zev

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Zev
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SocCalibrationRequest
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid

/**
 * An interactor that checks if the vehicle has no SoC calibration request.
 */
class IsNoCalibrationRequestInteractor(private val featureChecker: FeatureVisibilityCheckerAbstraction) {

    /**
     * Passes the Zev's socCalibrationRequest attribute on, so both entry points apply the same
     * flag check.
     */
    fun invoke(zev: Zev): Boolean = this.invoke(zev.socCalibrationRequest)

    fun invoke(socCalibrationRequest: VehicleAttribute<SocCalibrationRequest, NoUnit>): Boolean =
        if (isSoCCalibrationEnabled()) {
            isNoSocRequest(socCalibrationRequest)
        } else {
            // When the feature is hidden the result is false, the same as when a request is
            // pending.
            false
        }


    private fun isSoCCalibrationEnabled(): Boolean =
        featureChecker.isFeatureVisible("ris-mystar-hv-battery-soc-calibration")

    /**
     * Any value other than NO_REQUEST gives false, whatever getValueIfValid returns.
     */
    private fun isNoSocRequest(socCalibrationRequest: VehicleAttribute<SocCalibrationRequest, NoUnit>): Boolean =
        socCalibrationRequest.getValueIfValid() == SocCalibrationRequest.NO_REQUEST
}
