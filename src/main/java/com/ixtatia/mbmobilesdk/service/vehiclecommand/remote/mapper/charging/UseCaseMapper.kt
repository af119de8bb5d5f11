/*
 * Converts a domain charging UseCase into the UseCaseId nested in the generated
 * ChargingConfigure.ChargeSchedule. It uses one read-only map from each domain constant to the
 * proto constant of the same name, and mapToProto reads that map with a no-selection fallback. The
 * table covers both general charging strategies and named provider identifiers. Nothing checks
 * that it lists every UseCase constant, so a constant added to UseCase without a pair here is sent
 * as NO_USE_CASE_SELECTED and no error is raised.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.mapper.charging

import com.ixtatia.mbmobilesdk.generated.ChargingConfigure
import com.ixtatia.mbmobilesdk.network.socket.mapper.DomainToProtoMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.UseCase

object UseCaseMapper : DomainToProtoMapper<UseCase, ChargingConfigure.ChargeSchedule.UseCaseId> {

    /**
     * The explicit Map type fixes the key and value types for the whole table, so a pair with the
     * wrong proto type is reported at that pair, not later at mapToProto. Keys must be unique: if
     * a domain constant appeared twice, mapOf would keep only the last pair, and the earlier
     * target would be lost without warning.
     */
    private val mapping: Map<UseCase, ChargingConfigure.ChargeSchedule.UseCaseId> = mapOf(
        UseCase.NO_USE_CASE_SELECTED to ChargingConfigure.ChargeSchedule.UseCaseId.NO_USE_CASE_SELECTED,
        UseCase.SMART_CHARGING to ChargingConfigure.ChargeSchedule.UseCaseId.SMART_CHARGING,
        UseCase.MERCEDES_INTELLIGENT_CHARGING to ChargingConfigure.ChargeSchedule.UseCaseId.MERCEDES_INTELLIGENT_CHARGING,
        UseCase.BETA_COMMUNITY_CHARGING to ChargingConfigure.ChargeSchedule.UseCaseId.BETA_COMMUNITY_CHARGING,
        UseCase.SOLAR_CHARGING to ChargingConfigure.ChargeSchedule.UseCaseId.SOLAR_CHARGING,
        UseCase.GREEN_CHARGING to ChargingConfigure.ChargeSchedule.UseCaseId.GREEN_CHARGING,
        UseCase.EFFICIENT_CHARGING to ChargingConfigure.ChargeSchedule.UseCaseId.EFFICIENT_CHARGING,
        UseCase.ECO_FRIENDLY_CHARGING to ChargingConfigure.ChargeSchedule.UseCaseId.ECO_FRIENDLY_CHARGING,
        UseCase.SUSTAINABLE_CHARGING to ChargingConfigure.ChargeSchedule.UseCaseId.SUSTAINABLE_CHARGING,
        UseCase.INTELLIGENT_CHARGING to ChargingConfigure.ChargeSchedule.UseCaseId.INTELLIGENT_CHARGING,
        UseCase.WORKPLACE_CHARGING_PLAN to ChargingConfigure.ChargeSchedule.UseCaseId.WORKPLACE_CHARGING_PLAN,
        UseCase.HOME_CHARGING_PLAN to ChargingConfigure.ChargeSchedule.UseCaseId.HOME_CHARGING_PLAN,
        UseCase.FLEET_MANAGED_CHARGING to ChargingConfigure.ChargeSchedule.UseCaseId.FLEET_MANAGED_CHARGING,
        UseCase.PRICE_OPTIMIZED_CHARGING to ChargingConfigure.ChargeSchedule.UseCaseId.PRICE_OPTIMIZED_CHARGING,
        UseCase.BATTERY_FRIENDLY_CHARGING to ChargingConfigure.ChargeSchedule.UseCaseId.BATTERY_FRIENDLY_CHARGING,
        UseCase.EXTERNAL_NOISE_OPTIMIZED_CHARGING to ChargingConfigure.ChargeSchedule.UseCaseId.EXTERNAL_NOISE_OPTIMIZED_CHARGING,
        UseCase.VIDEO_WATCHING_OPTIMIZED_CHARGING to ChargingConfigure.ChargeSchedule.UseCaseId.VIDEO_WATCHING_OPTIMIZED_CHARGING,
        UseCase.TIME_CONTROLLED_CHARGING to ChargingConfigure.ChargeSchedule.UseCaseId.TIME_CONTROLLED_CHARGING,
        UseCase.PEAK_SHAVING_CHARGING to ChargingConfigure.ChargeSchedule.UseCaseId.PEAK_SHAVING_CHARGING,
        UseCase.DYNAMIC_LOAD_BALANCED_CHARGING to ChargingConfigure.ChargeSchedule.UseCaseId.DYNAMIC_LOAD_BALANCED_CHARGING,
        UseCase.BUSINESS_SPECIFIC_CHARGING to ChargingConfigure.ChargeSchedule.UseCaseId.BUSINESS_SPECIFIC_CHARGING,
        UseCase.PREFERRED_CHARGING_TIMES to ChargingConfigure.ChargeSchedule.UseCaseId.PREFERRED_CHARGING_TIMES,
        UseCase.ENPAL to ChargingConfigure.ChargeSchedule.UseCaseId.ENPAL,
        UseCase.TIBBER to ChargingConfigure.ChargeSchedule.UseCaseId.TIBBER,
        UseCase.THE_MOBILITY_HOUSE to ChargingConfigure.ChargeSchedule.UseCaseId.THE_MOBILITY_HOUSE,
        UseCase.AWATTAR to ChargingConfigure.ChargeSchedule.UseCaseId.AWATTAR,
        UseCase.TRONITY to ChargingConfigure.ChargeSchedule.UseCaseId.TRONITY,
        UseCase.DPD to ChargingConfigure.ChargeSchedule.UseCaseId.DPD,
        UseCase.DEUTSCHE_POST to ChargingConfigure.ChargeSchedule.UseCaseId.DEUTSCHE_POST,
    )

    /**
     * Example: SOLAR_CHARGING returns UseCaseId.SOLAR_CHARGING straight from the map. The elvis
     * default applies only when the lookup yields null, which happens for a domain constant not
     * listed above. That default equals the mapping of NO_USE_CASE_SELECTED, so the receiver
     * cannot tell the two cases apart.
     */
    override fun mapToProto(domainModel: UseCase): ChargingConfigure.ChargeSchedule.UseCaseId =
        mapping[domainModel] ?: ChargingConfigure.ChargeSchedule.UseCaseId.NO_USE_CASE_SELECTED

}
