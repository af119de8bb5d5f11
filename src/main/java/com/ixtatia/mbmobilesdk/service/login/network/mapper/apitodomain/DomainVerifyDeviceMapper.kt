/*
 * Turns the CIAM device verification response into a VerifyUserCodeModel. Only the uid is carried
 * over.
 */
package com.ixtatia.mbmobilesdk.service.login.network.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.ciam.models.ApiVerifyDeviceResponseModel
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.login.domain.model.VerifyUserCodeModel

internal object DomainVerifyDeviceMapper : DomainMapper<ApiVerifyDeviceResponseModel, VerifyUserCodeModel> {
    override fun mapToDomain(input: ApiVerifyDeviceResponseModel) = VerifyUserCodeModel(uid = input.uid)
}
