package com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSubmitTermsOfUsePartialContentResponseItems
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UpdateAgreementsError

/**
 * Maps the documents the backend did not update; none means the update went through.
 */
internal object UpdateAgreementsErrorMapper {
    fun mapToDomain(input: ApiSubmitTermsOfUsePartialContentResponseItems): UpdateAgreementsError? =
        input.items.orEmpty().map { it.documentId }.takeIf { it.isNotEmpty() }?.let { UpdateAgreementsError(it) }
}
