package com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError

/**
 * The backend kept the state of some documents; [documentIds] are those it did not update.
 */
data class UpdateAgreementsError(
    val documentIds: List<String>
) : RequestError
