/*
 * Maps the monitoring image metadata into the domain model and turns the timestamps into strings.
 */
package com.ixtatia.mbmobilesdk.service.damagedetection.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleMonitoringImageMetaData
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.VehicleMonitoringImageMetadata

internal object VehicleMonitoringImageMetadataMapper :
    ApiToDomainMapper<ApiVehicleMonitoringImageMetaData, VehicleMonitoringImageMetadata> {
    /**
     * filename, url and encryptedKey become empty strings when missing, while the timestamps, size
     * and checksum stay null. Each timestamp uses its toString form, so the string format follows
     * the API type's toString.
     */
    override fun mapToDomain(input: ApiVehicleMonitoringImageMetaData) = VehicleMonitoringImageMetadata(
        filename = input.filename.orEmpty(),
        timestampCreated = input.timestampCreated?.toString(),
        timestampModified = input.timestampModified?.toString(),
        sizeInMB = input.sizeInMB,
        md5Checksum = input.md5Checksum,
        url = input.url.orEmpty(),
        encryptedKey = input.encryptedKey.orEmpty(),
        nextValidRequestTime = input.nextValidRequestTime?.toString()
    )
}
