package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.VEPUpdate
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * A mapper that will be used for mapping the proto model [VEPUpdate]
 * to domain model [VehicleStatus] object
 */
class VehicleStatusProtoMapper {
    //region public methods

    /**
     * Method to map proto [VEPUpdate] to domain [VehicleStatus]
     *
     * @param finOrVin FIN or VIN of the vehicle.
     * @param input The proto model [VEPUpdate]
     *
     * @return The domain object [VehicleStatus].
     */
    fun toVehicleStatus(finOrVin: String, input: VEPUpdate): VehicleStatus {
        // The status timestamp is the newest attribute timestamp. For example, attributes stamped
        // 1000, 2500 and 1800 ms give 2500. An empty attribute map gives null.
        val timestamp: Long? = input.attributes.entries.map { data ->
            data.value.timestamp_in_ms
        }.maxOrNull()

        // Each sub-mapper receives the whole attribute map and reads the keys it needs. finOrVin
        // is passed through unchanged.
        return VehicleStatus(
            timestamp = timestamp,
            finOrVin = finOrVin,
            auxheat = AuxheatMapper.mapToDomain(input.attributes),
            doors = DoorsMapper.mapToDomain(input.attributes),
            ecoScore = EcoScoreMapper.mapToDomain(input.attributes),
            hu = HeadunitMapper.mapToDomain(input.attributes),
            location = LocationMapper.mapToDomain(input.attributes),
            statistics = StatisticsMapper.mapToDomain(input.attributes),
            oil = OilMapper.mapToDomain(input.attributes),
            tank = TankMapper.mapToDomain(input.attributes),
            tires = TiresMapper.mapToDomain(input.attributes),
            vehicle = VehicleDataMapper.mapToDomain(input.attributes),
            warnings = WarningsMapper.mapToDomain(input.attributes),
            windows = WindowsMapper.mapToDomain(input.attributes),
            theft = TheftMapper.mapToDomain(input.attributes),
            engine = EngineMapper.mapToDomain(input.attributes),
            zev = ZevMapper.mapToDomain(input.attributes),
            drivingModes = DrivingModesMapper.mapToDomain(input.attributes),
            amg = AmgMapper.mapToDomain(input.attributes),
        )
    }
    //endregion
}
