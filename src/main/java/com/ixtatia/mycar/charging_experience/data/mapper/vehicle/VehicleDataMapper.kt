/*
 * Assembles VehicleData from a vehicle's charging details by handing each field to its own mapper.
 */
package com.ixtatia.mycar.charging_experience.data.mapper.vehicle

import com.ixtatia.mycar.charging_experience.common.INullableMapper
import com.ixtatia.mycar.charging_experience.data.mapper.charging.ChargingDoubleMapper
import com.ixtatia.mycar.charging_experience.data.mapper.charging.ChargingMapper
import com.ixtatia.mycar.charging_experience.data.remote.generated.models.VehicleChargingDetailsDto
import com.ixtatia.mycar.charging_experience.domain.model.vehicle.VehicleData

class VehicleDataMapper(
    private val chargingMapper: ChargingMapper,
    private val chargingDoubleMapper: ChargingDoubleMapper,
    private val departureTimeMapper: VehicleDepartureTimeMapper,
    private val positionMapper: VehiclePositionMapper
) : INullableMapper<VehicleChargingDetailsDto, VehicleData> {
    /**
     * Each sub-mapper gets null when the DTO or its field is missing. In that case maxSoc and
     * rangeElectric become ChargingDoubles with a null value and unit, the charging status becomes
     * UNKNOWN, and the departure time and position become null.
     */
    override fun fromDtoToDomain(dto: VehicleChargingDetailsDto?): VehicleData =
        VehicleData(
            maxSoc = chargingDoubleMapper.fromDtoToDomain(dto?.maxSoc),
            rangeElectric = chargingDoubleMapper.fromDtoToDomain(dto?.rangeElectric),
            chargingStatus = chargingMapper.fromDtoToDomain(dto?.charging),
            nextDepartureTime = departureTimeMapper.fromDtoToDomain(dto?.departureTime),
            position = positionMapper.fromDtoToDomain(dto?.position)
        )
}
