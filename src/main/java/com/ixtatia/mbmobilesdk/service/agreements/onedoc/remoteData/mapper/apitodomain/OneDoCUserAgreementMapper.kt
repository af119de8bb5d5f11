/*
 * Maps the backend OneDoC section to OneDoCUserAgreement.
 */
package com.ixtatia.mbmobilesdk.service.agreements.onedoc.remoteData.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAgreementsResponseOneDoc
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.domain.model.OneDoCUserAgreement

/**
 * Maps whether and where the data usage document is shown.
 */
internal object OneDoCUserAgreementMapper {
    /**
     * recommendation stores the value property of the backend field, not the field itself.
     */
    fun mapToDomain(input: ApiAgreementsResponseOneDoc) = OneDoCUserAgreement(
        showDoc = input.showDoc,
        linkoutUrl = input.linkoutUrl,
        recommendation = input.recommendation.value
    )
}
