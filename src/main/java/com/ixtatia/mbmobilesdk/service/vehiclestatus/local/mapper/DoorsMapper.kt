/*
 * Builds a Doors domain object. For each of four side doors and the decklid, it pairs an
 * OpenStatus and a LockStatus, each read as a Boolean from its own key, into a Door. An overall
 * door state is read separately as an Int. Every value goes through mapFromProto with NoUnit and a
 * converting lambda, so no field here carries a unit.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Door
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DoorOverallStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Doors
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.LockStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute

internal object DoorsMapper : DomainMapper<Map<String, VehicleAttributeStatus>, Doors> {
    override fun mapToDomain(input: Map<String, VehicleAttributeStatus>): Doors {
        // The open state comes from a DOOR_STATE_* key and the lock state from a DOOR_LOCK_STATE_*
        // key. The two lookups for one door are independent, so the map may hold one and lack the
        // other.
        val frontLeftDoorState =
                mapFromProto<Boolean, OpenStatus, NoUnit>(
                        Boolean::class, input, ApiVehicleKey.DOOR_STATE_FRONT_LEFT, false
                ) { OpenStatus.valueOf(it) }
        val frontLeftLockState =
                mapFromProto<Boolean, LockStatus, NoUnit>(
                        Boolean::class, input, ApiVehicleKey.DOOR_LOCK_STATE_FRONT_LEFT, false
                ) { LockStatus.valueOf(it) }
        // Door receives the open state first and the lock state second. This same order is used
        // for all five doors.
        val frontLeftDoor = Door(frontLeftDoorState, frontLeftLockState)

        val frontRightDoorState =
                mapFromProto<Boolean, OpenStatus, NoUnit>(
                        Boolean::class, input, ApiVehicleKey.DOOR_STATE_FRONT_RIGHT, false
                ) { OpenStatus.valueOf(it) }
        val frontRightLockState =
                mapFromProto<Boolean, LockStatus, NoUnit>(
                        Boolean::class, input, ApiVehicleKey.DOOR_LOCK_STATE_FRONT_RIGHT, false
                ) { LockStatus.valueOf(it) }
        val frontRightDoor = Door(frontRightDoorState, frontRightLockState)

        val rearLeftDoorState =
                mapFromProto<Boolean, OpenStatus, NoUnit>(
                        Boolean::class, input, ApiVehicleKey.DOOR_STATE_REAR_LEFT, false
                ) { OpenStatus.valueOf(it) }
        val rearLeftLockState =
                mapFromProto<Boolean, LockStatus, NoUnit>(
                        Boolean::class, input, ApiVehicleKey.DOOR_LOCK_STATE_REAR_LEFT, false
                ) { LockStatus.valueOf(it) }
        val rearLeftDoor = Door(rearLeftDoorState, rearLeftLockState)

        val rearRightDoorState =
                mapFromProto<Boolean, OpenStatus, NoUnit>(
                        Boolean::class, input, ApiVehicleKey.DOOR_STATE_REAR_RIGHT, false
                ) { OpenStatus.valueOf(it) }
        val rearRightLockState =
                mapFromProto<Boolean, LockStatus, NoUnit>(
                        Boolean::class, input, ApiVehicleKey.DOOR_LOCK_STATE_REAR_RIGHT, false
                ) { LockStatus.valueOf(it) }
        val rearRightDoor = Door(rearRightDoorState, rearRightLockState)

        // The decklid keys break the side-door naming. Open state comes from DECKLID_STATUS and
        // lock state from DOOR_LOCK_STATUS_DECKLID, so searching for DOOR_STATE_ will not find
        // them.
        val decklidDoorState =
                mapFromProto<Boolean, OpenStatus, NoUnit>(
                        Boolean::class, input, ApiVehicleKey.DECKLID_STATUS, false
                ) { OpenStatus.valueOf(it) }
        val decklidLockState =
                mapFromProto<Boolean, LockStatus, NoUnit>(
                        Boolean::class, input, ApiVehicleKey.DOOR_LOCK_STATUS_DECKLID, false
                ) { LockStatus.valueOf(it) }
        val decklidDoor = Door(decklidDoorState, decklidLockState)

        // The overall state is read as an Int from its own key and converted by
        // DoorOverallStatus.valueOf. It is not derived from the five Door objects built above.
        val doorOverallState =
                mapFromProto<Int, DoorOverallStatus, NoUnit>(
                        Int::class, input, ApiVehicleKey.DOOR_STATE_OVERALL, false
                ) { DoorOverallStatus.valueOf(it) }

        // The five Door values share one type, so this positional order alone decides which slot
        // each door fills. Swapping two would still compile.
        return Doors(
                frontLeftDoor,
                frontRightDoor,
                rearLeftDoor,
                rearRightDoor,
                decklidDoor,
                doorOverallState
        )
    }
}
