/*
 * Wraps the remote SEPA service behind the SepaRepository interface. It handles reading the
 * creditor, creating a mandate and reading a mandate by id. Each call builds headers from the
 * token, service id and merchant id, then calls the service and converts the reply with
 * toResponse. It maps only a success payload into a domain model and passes errors on unchanged. A
 * thrown exception is logged and returned as a generic non-user-actionable error, except for
 * cancellation. An exception thrown while mapping the payload is handled the same way, because the
 * mapping also runs inside runCatching.
 */
package com.drasazo.android.data.repository.impl

import com.drasazo.android.controllers.sepa.TransactionType
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.Creditor
import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.repository.RetrofitClient
import com.drasazo.android.data.repository.SepaRepository
import com.drasazo.android.data.repository.utils.getHeaderMap
import com.drasazo.android.data.repository.utils.toResponse
import com.drasazo.android.data.service.SepaService
import com.drasazo.android.data.service.dto.CreateSepaMandateBodyDto
import com.drasazo.android.data.service.dto.toModel
import com.drasazo.android.data.service.dto.toSepaMandate
import com.drasazo.android.utils.log.DrasaZoLogManager
import java.util.concurrent.CancellationException

/**
 * baseUri is used only here, to build the Retrofit client once per repository instance, so every
 * call on this instance goes to the same host.
 */
class SepaRepositoryImpl(baseUri: String) : SepaRepository {
    private val sepaService: SepaService =
        RetrofitClient(baseUri).sepaApiService

    override suspend fun getCreditor(
        token: String,
        serviceId: String,
        merchantId: String
    ): Response<Creditor, MpayError> = runCatching {
        val headers = getHeaderMap(
            token,
            serviceId,
            merchantId
        )

        // Only the success branch is rebuilt, because its payload must be converted to Creditor;
        // an Error result is returned as it is.
        when (val response = sepaService.getCreditor(
            headers = headers
        ).toResponse()) {
            is Response.Success -> Response.Success(response.payload.toModel())
            is Response.Error -> response
        }
    }.getOrElse { throwable ->
        // Cancellation must propagate to the calling coroutine
        if (throwable is CancellationException) throw throwable

        DrasaZoLogManager.log(
            "SepaService",
            "Service caught an exception: ${throwable.message}"
        )

        // A throwable with a null message yields an empty message string rather than null.
        Response.Error(
            MpayError.Generic(
                throwable.message.orEmpty(),
                ErrorCategory.NON_USER_ACTIONABLE_ERROR
            )
        )
    }

    override suspend fun createMandate(
        token: String,
        serviceId: String,
        merchantId: String,
        iban: String,
        accountHolder: String,
        signatureDate: Long?,
        signatureLocation: String,
        mandateType: TransactionType
    ): Response<Asset.SepaMandate, MpayError> = runCatching {
        val headers = getHeaderMap(
            token,
            serviceId,
            merchantId
        )
        // This when has no else branch, so a new TransactionType constant will not compile until
        // it is given a wire value here.
        val signedType = when (mandateType) {
            TransactionType.ONE_OFF -> "one_off"
            TransactionType.RECURRING -> "recurrent"
        }

        // signatureDate may be null and is passed unchanged as signedAt; only iban, holder name,
        // location and the mapped type are also sent.
        when (val response = sepaService.createMandate(
            headers = headers,
            body = CreateSepaMandateBodyDto(
                iban = iban,
                name = accountHolder,
                signedAt = signatureDate,
                signedLocation = signatureLocation,
                signedType = signedType
            )
        ).toResponse()) {
            is Response.Success -> Response.Success(response.payload.toSepaMandate())
            is Response.Error -> response
        }
    }.getOrElse { throwable ->
        // Cancellation must propagate to the calling coroutine
        if (throwable is CancellationException) throw throwable

        DrasaZoLogManager.log(
            "SepaService",
            "Service caught an exception: ${throwable.message}"
        )

        Response.Error(
            MpayError.Generic(
                throwable.message.orEmpty(),
                ErrorCategory.NON_USER_ACTIONABLE_ERROR
            )
        )
    }

    override suspend fun getMandate(
        token: String,
        serviceId: String,
        merchantId: String,
        id: String
    ): Response<Asset.SepaMandate, MpayError> = runCatching {
        val headers = getHeaderMap(
            token,
            serviceId,
            merchantId
        )

        // The mandate id travels as a separate service argument, apart from the headers.
        when (val response = sepaService.getMandate(
            headers = headers,
            mandateId = id
        ).toResponse()) {
            is Response.Success -> Response.Success(response.payload.toSepaMandate())
            is Response.Error -> response
        }
    }.getOrElse { throwable ->
        // Cancellation must propagate to the calling coroutine
        if (throwable is CancellationException) throw throwable

        DrasaZoLogManager.log(
            "SepaService",
            "Service caught an exception: ${throwable.message}"
        )

        // Every failure is marked non-user-actionable here, whatever the cause, whether network,
        // parsing or mapping.
        Response.Error(
            MpayError.Generic(
                throwable.message.orEmpty(),
                ErrorCategory.NON_USER_ACTIONABLE_ERROR
            )
        )
    }
}
