/*
 * Converts one NATCON document entry from the backend into a NatconUserAgreement, copying the id,
 * link, text, mandatory flag, position and language directly. The acceptance state is handed to
 * AgreementAcceptanceNatconStateMapper, so a null or unmapped value becomes UNKNOWN. A null
 * document locale is replaced with an empty string, and documentVersion is always set to null.
 */
package com.ixtatia.mbmobilesdk.service.agreements.natcon.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAgreementsResponseNATCONV1DocumentsInner
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.model.NatconUserAgreement

/**
 * A stateless singleton, so mapToDomain needs no setup, and each call builds a new
 * NatconUserAgreement from its single input.
 */
internal object NatconUserAgreementMapper : ApiToDomainMapper<ApiAgreementsResponseNATCONV1DocumentsInner, NatconUserAgreement> {

    /**
     * Maps the [ApiAgreementsResponseNATCONV1DocumentsInner] object, as delivered by backend, to the domain model [NatconUserAgreement].
     */
    override fun mapToDomain(input: ApiAgreementsResponseNATCONV1DocumentsInner): NatconUserAgreement =
            NatconUserAgreement(
                    documentId = input.termsId,
                    originalUrl = input.href,
                    documentLocale = input.documentLocale ?: "",
                    documentVersion = null,
                    acceptedByUser = AgreementAcceptanceNatconStateMapper.mapToDomain(input.acceptanceState),
                    text = input.text,
                    mandatory = input.isMandatory,
                    position = input.position,
                    language = input.language,
            )
}
