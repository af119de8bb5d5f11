package com.ixtatia.sdk.ecommerce.network.services.asset

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure

/**
 * Access the media link services.
 */
internal interface CpasAssetService {
    /** The link to the service's terms (ASCT) page of the user's locale. */
    suspend fun getAsctLink(): Either<String?, EcomClientFailure>
}
