/*
 * Maps the domain SohCalibrationActivation, taken from the sohcalibration model package, to the
 * ChargingConfigure.SohCalibrationActivation proto constant through a fixed table. The fallback is
 * the no-selection value.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.mapper.charging

import com.ixtatia.mbmobilesdk.generated.ChargingConfigure
import com.ixtatia.mbmobilesdk.network.socket.mapper.DomainToProtoMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SohCalibrationActivation

object SohCalibrationActivationMapper :
    DomainToProtoMapper<SohCalibrationActivation, ChargingConfigure.SohCalibrationActivation> {
    /**
     * Pairs ON, OFF and no selection with the proto constants of the same names.
     */
    private val mapping = mapOf(
        SohCalibrationActivation.NO_SOH_CALIBRATION_ACTIVATION_SELECTED to
                ChargingConfigure.SohCalibrationActivation.NO_SOH_CALIBRATION_ACTIVATION_SELECTED,
        SohCalibrationActivation.ON to
                ChargingConfigure.SohCalibrationActivation.ON,
        SohCalibrationActivation.OFF to
                ChargingConfigure.SohCalibrationActivation.OFF,
    )


    /**
     * Example: OFF returns the proto OFF. Any value not in the table becomes
     * NO_SOH_CALIBRATION_ACTIVATION_SELECTED.
     */
    override fun mapToProto(domainModel: SohCalibrationActivation): ChargingConfigure.SohCalibrationActivation =
        mapping[domainModel] ?: ChargingConfigure.SohCalibrationActivation.NO_SOH_CALIBRATION_ACTIVATION_SELECTED
}
