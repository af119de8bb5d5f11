/*
 * Builds the domain Amg model from a map of raw vehicle attributes keyed by API name. Two entries
 * are each passed to mapFromProto with a conversion lambda. The integer stage mode state becomes
 * an AmgStageModeState. The proto error message is copied into the domain error type one field at
 * a time.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.AmgStageModeError
import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.amg.Amg
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.amg.AmgStageModeState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.amg.AmgStageModeError as DomainAmgStageModeError

internal object AmgMapper : DomainMapper<Map<String, VehicleAttributeStatus>, Amg> {

    override fun mapToDomain(
        input: Map<String, VehicleAttributeStatus>
    ): Amg = Amg(
        mapFromProto(
            Int::class,
            input,
            ApiVehicleKey.AMG_STAGE_MODE_STATE,
            false
        ) { integer ->
            AmgStageModeState.valueOf(integer)
        },
        mapFromProto(
            AmgStageModeError::class,
            input,
            ApiVehicleKey.AMG_STAGE_MODE_ERROR,
            false
        ) { error ->
            DomainAmgStageModeError(
                error?.air_control_system,
                error?.bow_wave,
                error?.rear_spoiler,
                error?.diffuser,
                error?.light,
                error?.mirror,
                error?.sound,
                error?.venturi
            )
        }
    )
}
