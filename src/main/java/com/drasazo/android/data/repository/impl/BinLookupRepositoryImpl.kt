/*
 * Looks up the local and scheme card brands for a card number prefix and turns every outcome into
 * a Response. A success gives the mapped brand, the service's error passes through unchanged, and
 * any thrown failure becomes a generic non-user-actionable error.
 */
package com.drasazo.android.data.repository.impl

import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.LocalCardBrand
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.repository.BinLookupRepository
import com.drasazo.android.data.repository.RetrofitClient
import com.drasazo.android.data.repository.utils.toResponse
import com.drasazo.android.data.service.dto.toLocalCardBrand
import com.drasazo.android.utils.log.DrasaZoLogManager
import kotlin.coroutines.cancellation.CancellationException

/** Asks the card tokenizing service at [baseUri] (the init token's card token URL). */
internal class BinLookupRepositoryImpl(baseUri: String) : BinLookupRepository {

    private val binLookupService = RetrofitClient(baseUri).binLookupService

    override suspend fun getLocalCardBrand(bin: String): Response<LocalCardBrand, MpayError> = try {
        when (val response = binLookupService.getCardBrands(bin).toResponse()) {
            is Response.Success -> Response.Success(response.payload.toLocalCardBrand())
            is Response.Error -> response
        }
    } catch (e: Throwable) {
        // Coroutine cancellation is rethrown so it stops the caller instead of becoming an error
        // response.
        if (e is CancellationException) throw e
        DrasaZoLogManager.log("BinLookupService", "Service caught an exception: ${e.message}")
        // A failure without a message gives an empty message.
        Response.Error(MpayError.Generic(e.message ?: "", ErrorCategory.NON_USER_ACTIONABLE_ERROR))
    }
}
