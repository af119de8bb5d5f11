/*
 * Wraps a QR link into the ApiQrAssignment request body, unchanged.
 */
package com.ixtatia.mbmobilesdk.service.assignment.remoteData.mapper.domainToApi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiQrAssignment

internal object ApiQrAssignmentMapper {
    fun mapToDomain(qrLink: String) = ApiQrAssignment(link = qrLink)
}
