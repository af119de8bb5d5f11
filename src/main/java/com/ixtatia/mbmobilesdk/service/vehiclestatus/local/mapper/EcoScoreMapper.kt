/*
 * Builds the eco-score domain model from a map of vehicle attribute statuses keyed by attribute
 * id. Five keys are read in turn, and each entry becomes a VehicleAttribute of status, timestamp,
 * typed value and unit. All five attributes are then passed to EcoScore. No state is kept between
 * calls and the map is only read, so calls can come in any order with any input.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.EcoScore
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute

object EcoScoreMapper : DomainMapper<Map<String, VehicleAttributeStatus>, EcoScore> {

    override fun mapToDomain(input: Map<String, VehicleAttributeStatus>): EcoScore {
        // A missing key leaves the entry null. The safe calls below then give a null timestamp
        // input, value and unit. getStatus is still called on the possibly null entry, so every
        // attribute gets a status from it whether or not the key was present.
        val accell_score = input[ApiVehicleKey.ECO_SCORE_ACCELL.id]
        val accell_scoreStatus = accell_score.getStatus()
        val accell_scoretimestamp = extractTimestamp(accell_score?.timestamp_in_ms)
        // The acceleration score is requested as Int, while the bonus range below is requested as
        // Double. Each key has its own requested type, so changing one type does not affect the
        // others.
        val accell_scorevalue = accell_score?.getProtoValue(Int::class)
        // A new VehicleUnitMapper is created for each attribute, and only when the entry exists.
        val accell_scoreunit = accell_score?.let { VehicleUnitMapper().mapToDomain(it) }
        val accell_scoreVehicleAttribute = VehicleAttribute(accell_scoreStatus, accell_scoretimestamp, accell_scorevalue, accell_scoreunit)
        
        val bonus_range = input[ApiVehicleKey.ECO_SCORE_BONUS_RANGE.id]
        val bonus_rangeStatus = bonus_range.getStatus()
        val bonus_rangetimestamp = extractTimestamp(bonus_range?.timestamp_in_ms)
        val bonus_rangevalue = bonus_range?.getProtoValue(Double::class)
        val bonus_rangeunit = bonus_range?.let { VehicleUnitMapper().mapToDomain(it) }
        val bonus_rangeVehicleAttribute = VehicleAttribute(bonus_rangeStatus, bonus_rangetimestamp, bonus_rangevalue, bonus_rangeunit)
        
        // The local is named constantRange, but it is read from ECO_SCORE_CONST as an Int and
        // passed to the const field.
        val constantRange = input[ApiVehicleKey.ECO_SCORE_CONST.id]
        val constantRangeStatus = constantRange.getStatus()
        val constantRangetimestamp = extractTimestamp(constantRange?.timestamp_in_ms)
        val constantRangevalue = constantRange?.getProtoValue(Int::class)
        val constantRangeunit = constantRange?.let { VehicleUnitMapper().mapToDomain(it) }
        val constantRangeVehicleAttribute = VehicleAttribute(constantRangeStatus, constantRangetimestamp, constantRangevalue, constantRangeunit)
        
        val free_whl = input[ApiVehicleKey.ECO_SCORE_FREE_WHL.id]
        val free_whlStatus = free_whl.getStatus()
        val free_whltimestamp = extractTimestamp(free_whl?.timestamp_in_ms)
        val free_whlvalue = free_whl?.getProtoValue(Int::class)
        val free_whlunit = free_whl?.let { VehicleUnitMapper().mapToDomain(it) }
        val free_whlVehicleAttribute = VehicleAttribute(free_whlStatus, free_whltimestamp, free_whlvalue, free_whlunit)
        
        val total = input[ApiVehicleKey.ECO_SCORE_TOTAL.id]
        val totalStatus = total.getStatus()
        val totaltimestamp = extractTimestamp(total?.timestamp_in_ms)
        val totalvalue = total?.getProtoValue(Int::class)
        val totalunit = total?.let { VehicleUnitMapper().mapToDomain(it) }
        val totalVehicleAttribute = VehicleAttribute(totalStatus, totaltimestamp, totalvalue, totalunit)
        
        // Named arguments tie each local to its field. The accel, bonusRange, const, freeWhl and
        // total pairing therefore does not depend on parameter order.
        return EcoScore(
                accel = accell_scoreVehicleAttribute,
                bonusRange = bonus_rangeVehicleAttribute,
                const = constantRangeVehicleAttribute,
                freeWhl = free_whlVehicleAttribute,
                total = totalVehicleAttribute,
                )
    }
}
