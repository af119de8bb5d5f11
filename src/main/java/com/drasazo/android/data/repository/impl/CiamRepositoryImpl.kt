/*
 * Exchanges a user's sign-in token for a payment service init token. The headers are built from
 * the sign-in token and the body's service and merchant ids, the body is sent as its DTO, and a
 * success is mapped to a Token. Thrown failures other than cancellation are logged and become a
 * generic non-user-actionable error.
 */
package com.drasazo.android.data.repository.impl

import com.drasazo.android.data.model.ConvertCiamRequestBody
import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.Token
import com.drasazo.android.data.repository.CiamRepository
import com.drasazo.android.data.repository.RetrofitClient
import com.drasazo.android.data.repository.utils.getHeaderMap
import com.drasazo.android.data.repository.utils.toResponse
import com.drasazo.android.data.service.dto.toDto
import com.drasazo.android.data.service.dto.toModel
import com.drasazo.android.utils.log.DrasaZoLogManager
import java.util.concurrent.CancellationException

internal class CiamRepositoryImpl(baseUri: String) : CiamRepository {

    private val service = RetrofitClient(baseUri).ciamService

    override suspend fun convertCiamToken(ciamToken: String, body: ConvertCiamRequestBody): Response<Token, MpayError> =
        try {
            // An error answer from the service passes through unchanged.
            when (val response = service.convertCiamToken(getHeaderMap(ciamToken, body.serviceId, body.merchantId), body.toDto()).toResponse()) {
                is Response.Success -> Response.Success(response.payload.toModel())
                is Response.Error -> response
            }
        } catch (e: Throwable) {
            // Cancellation must keep propagating so the calling coroutine ends.
            if (e is CancellationException) throw e
            DrasaZoLogManager.log("CiamService", "Service caught an exception: ${e.message}")
            Response.Error(MpayError.Generic(e.message.orEmpty(), ErrorCategory.NON_USER_ACTIONABLE_ERROR))
        }
}
