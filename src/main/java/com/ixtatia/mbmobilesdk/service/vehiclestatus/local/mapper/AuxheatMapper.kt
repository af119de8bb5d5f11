/*
 * Builds an Auxheat domain object from a map of attribute statuses keyed by ApiVehicleKey ids. The
 * active flag, heater status, time selection and warnings go through mapFromProto with NoUnit and
 * a lambda that turns the raw Boolean or Int into a domain value. Runtime and the three time slots
 * are assembled by hand so that their VehicleAttribute keeps the unit VehicleUnitMapper reads from
 * the entry. The object holds no state, so the result depends only on the map passed in.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Auxheat
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AuxheatState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AuxheatTimeSelectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AuxheatWarnings
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute

internal object AuxheatMapper : DomainMapper<Map<String, VehicleAttributeStatus>, Auxheat> {
    override fun mapToDomain(input: Map<String, VehicleAttributeStatus>): Auxheat {
        val active = mapFromProto<Boolean, ActiveState, NoUnit>(
                Boolean::class,
                input,
                ApiVehicleKey.AUXHEAT_ACTIVE,
                false
        ) { ActiveState.valueOf(it) }
        // If the key is absent, the map lookup gives null. The safe calls then leave timestamp,
        // value and unit null, while getStatus is still called on that null entry. A new
        // VehicleUnitMapper is created for each hand-built field.
        val runtime = input[ApiVehicleKey.AUXHEAT_RUNTIME.id]
        val status = runtime.getStatus()
        val runtimeTimestamp = runtime?.timestamp_in_ms.extractTimestamp()
        val runtimeAttr = runtime?.getProtoValue<Int>(Int::class)
        val unit = runtime?.let { VehicleUnitMapper().mapToDomain(it) }
        val runtimeAttrVal =
                VehicleAttribute(status, runtimeTimestamp, runtimeAttr, unit)
        val auxheatStatus = mapFromProto<Int, AuxheatState, NoUnit>(
                Int::class,
                input,
                ApiVehicleKey.AUXHEAT_STATUS,
                false
        ) { AuxheatState.valueOf(it) }

        // The three time slots repeat the runtime block exactly except for the key, so a change to
        // how one is built usually belongs in all four blocks.
        val time1Input = input[ApiVehicleKey.AUXHEAT_TIME_1.id]
        val time1Status = time1Input.getStatus()
        val time1Timestamp = time1Input?.timestamp_in_ms.extractTimestamp()
        val time1Attr = time1Input?.getProtoValue<Int>(Int::class)
        val time1Unit = time1Input?.let { VehicleUnitMapper().mapToDomain(it) }
        val time1 = VehicleAttribute(time1Status, time1Timestamp, time1Attr, time1Unit)

        val time2Input = input[ApiVehicleKey.AUXHEAT_TIME_2.id]
        val time2Status = time2Input.getStatus()
        val time2Timestamp = time2Input?.timestamp_in_ms.extractTimestamp()
        val time2Attr = time2Input?.getProtoValue<Int>(Int::class)
        val time2Unit = time2Input?.let { VehicleUnitMapper().mapToDomain(it) }
        val time2 = VehicleAttribute(time2Status, time2Timestamp, time2Attr, time2Unit)

        val time3Input = input[ApiVehicleKey.AUXHEAT_TIME_3.id]
        val time3Status = time3Input.getStatus()
        val time3Timestamp = time3Input?.timestamp_in_ms.extractTimestamp()
        val time3Attr = time3Input?.getProtoValue<Int>(Int::class)
        val time3Unit = time3Input?.let { VehicleUnitMapper().mapToDomain(it) }
        val time3 = VehicleAttribute(time3Status, time3Timestamp, time3Attr, time3Unit)

        val timeSelection =
                mapFromProto<Int, AuxheatTimeSelectionState, NoUnit>(
                        Int::class,
                        input,
                        ApiVehicleKey.AUXHEAT_TIME_SELECTION,
                        false
                ) { AuxheatTimeSelectionState.valueOf(it) }

        // Unlike the other lambdas, this one handles a null raw value itself, falling back to
        // AuxheatWarnings() instead of AuxheatWarnings(it).
        val warnings =
                mapFromProto<Int, AuxheatWarnings, NoUnit>(
                        Int::class,
                        input,
                        ApiVehicleKey.AUXHEAT_WARNINGS,
                        false
                ) { if (it != null) AuxheatWarnings(it) else AuxheatWarnings() }

        // Arguments are positional. Runtime and the three time slots are all VehicleAttribute
        // values built from Int, so swapping two of them would still compile and silently misplace
        // data.
        return Auxheat(
                active,
                runtimeAttrVal,
                auxheatStatus,
                time1,
                time2,
                time3,
                timeSelection,
                warnings)
    }
}
