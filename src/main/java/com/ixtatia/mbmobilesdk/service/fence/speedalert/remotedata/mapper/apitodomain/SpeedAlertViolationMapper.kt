/*
 * Converts one speed alert violation from the backend API model into the domain model. A missing
 * id becomes an empty string, and a missing time, threshold or end time becomes zero. Latitude and
 * longitude go into GeoCoordinates still nullable.
 */
package com.ixtatia.mbmobilesdk.service.fence.speedalert.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSpeedalertViolation
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.fence.speedalert.domain.model.SpeedAlertViolation
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates

internal object SpeedAlertViolationMapper : ApiToDomainMapper<ApiSpeedalertViolation, SpeedAlertViolation> {

    override fun mapToDomain(input: ApiSpeedalertViolation): SpeedAlertViolation {

        // Because of these zero defaults, a violation whose end time was absent looks the same as
        // one whose end time is really 0.
        return SpeedAlertViolation(
            id = input.id?.toString().orEmpty(),
            startTime = input.time?.toLong() ?: 0L,
            treshold = input.speedalertTreshold?.toInt() ?: 0,
            endtime = input.speedalertEndtime?.toLong() ?: 0L,
            coordinates = GeoCoordinates(input.coordinates?.latitude?.toDouble(), input.coordinates?.longitude?.toDouble())
        )
    }
}
