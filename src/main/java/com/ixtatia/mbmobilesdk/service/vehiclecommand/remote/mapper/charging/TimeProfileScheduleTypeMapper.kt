/*
 * Maps the domain TimeProfileScheduleType to the generated TimeProfile.ScheduleType rather than to
 * a ChargingConfigure type. It uses a table lookup with NO_SELECTION as the default.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.mapper.charging

import com.ixtatia.mbmobilesdk.generated.TimeProfile
import com.ixtatia.mbmobilesdk.network.socket.mapper.DomainToProtoMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TimeProfileScheduleType

object TimeProfileScheduleTypeMapper :
    DomainToProtoMapper<TimeProfileScheduleType, TimeProfile.ScheduleType> {
    /**
     * Covers no selection, recurring, non-recurring, and non-recurring with auto delete.
     */
    private val mapping = mapOf(
        TimeProfileScheduleType.NO_SELECTION to
                TimeProfile.ScheduleType.NO_SELECTION,
        TimeProfileScheduleType.RECURRING to
                TimeProfile.ScheduleType.RECURRING,
        TimeProfileScheduleType.NON_RECURRING to
                TimeProfile.ScheduleType.NON_RECURRING,
        TimeProfileScheduleType.NON_RECURRING_AUTO_DELETE to
                TimeProfile.ScheduleType.NON_RECURRING_AUTO_DELETE
    )

    /**
     * Example: NON_RECURRING_AUTO_DELETE returns the proto NON_RECURRING_AUTO_DELETE, and an
     * unlisted value returns NO_SELECTION.
     */
    override fun mapToProto(domainModel: TimeProfileScheduleType): TimeProfile.ScheduleType =
        mapping[domainModel] ?: TimeProfile.ScheduleType.NO_SELECTION
}
