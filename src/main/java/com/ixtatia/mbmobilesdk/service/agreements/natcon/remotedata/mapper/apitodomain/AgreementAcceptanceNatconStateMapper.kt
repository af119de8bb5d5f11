package com.ixtatia.mbmobilesdk.service.agreements.natcon.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAgreementsResponseNATCONV1DocumentsInner.AcceptanceState
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState

/**
 * Maps the [AcceptanceState] value as delivered by backend, to the domain model [AgreementAcceptanceState].
 */
internal object AgreementAcceptanceNatconStateMapper : ApiToDomainMapper<AcceptanceState?, AgreementAcceptanceState> {

    /**
     * Only these three backend states have a domain counterpart; any other value falls through to
     * UNKNOWN in mapToDomain. The API spells RISINGSTARS as one word, the domain model as two.
     */
    private val map = mapOf(
        AcceptanceState.ACCEPTED to AgreementAcceptanceState.ACCEPTED,
        AcceptanceState.REJECTED to AgreementAcceptanceState.REJECTED,
        AcceptanceState.UNSEEN_VIA_RISINGSTARS to AgreementAcceptanceState.UNSEEN_VIA_RISING_STARS,
    )

    /**
     * Maps the [AcceptanceState] value as delivered by backend, to the domain model [AgreementAcceptanceState].
     * If the delivered value is `null` or is not known by the local mapping `map`,
     * [AgreementAcceptanceState.UNKNOWN] will be returned.
     */
    override fun mapToDomain(input: AcceptanceState?): AgreementAcceptanceState =
        map[input] ?: AgreementAcceptanceState.UNKNOWN
}
