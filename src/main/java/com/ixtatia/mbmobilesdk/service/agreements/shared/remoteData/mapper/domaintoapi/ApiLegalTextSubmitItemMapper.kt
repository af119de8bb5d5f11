/*
 * Converts one user decision into the item the submit request takes, copying id, version and
 * language and turning consentGiven into ACCEPTED or REJECTED.
 */
package com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiLegalTextSubmitItem
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdate

internal object ApiLegalTextSubmitItemMapper {
    fun mapToApi(update: UserAgreementUpdate) = ApiLegalTextSubmitItem(
        documentId = update.documentId,
        version = update.documentVersion,
        language = update.documentLang,
        acceptanceState = if (update.consentGiven) ApiLegalTextSubmitItem.AcceptanceState.ACCEPTED
        else ApiLegalTextSubmitItem.AcceptanceState.REJECTED
    )
}
