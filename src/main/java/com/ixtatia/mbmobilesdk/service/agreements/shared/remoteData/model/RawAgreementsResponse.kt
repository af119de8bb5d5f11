package com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAgreementsResponseV3
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserAgreementsResponseV2

/**
 * The document list as the backend sent it, with or without the user's acceptances.
 */
sealed class RawAgreementsResponse

/** The documents for anyone, without acceptances. */
class RawUnauthenticatedAgreementsResponse(val response: ApiAgreementsResponseV3) : RawAgreementsResponse()

/** The documents of the signed in user with the acceptances. */
class RawAuthenticatedAgreementsResponse(val response: ApiUserAgreementsResponseV2) : RawAgreementsResponse()
