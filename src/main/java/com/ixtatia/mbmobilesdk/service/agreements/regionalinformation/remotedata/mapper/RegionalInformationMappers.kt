package com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.remotedata.mapper

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAgreementsResponseV3
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserAgreementsResponseV2
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.model.RegionalInformation

/** Maps the regional information page of a response for anyone. */
internal object ApiAgreementsResponseV3Mapper {
    fun mapToDomain(input: ApiAgreementsResponseV3) =
        RegionalInformation(input.REGIONALINFORMATION?.title, input.REGIONALINFORMATION?.url)
}

/** Maps the regional information page of a response for the signed in user. */
internal object ApiUserAgreementsResponseV2Mapper {
    fun mapToDomain(input: ApiUserAgreementsResponseV2) =
        RegionalInformation(input.REGIONALINFORMATION?.title, input.REGIONALINFORMATION?.url)
}
