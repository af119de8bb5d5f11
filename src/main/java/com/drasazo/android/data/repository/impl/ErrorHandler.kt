/*
 * Turns a failed Retrofit response into Response.Error carrying an MpayError by reading the error
 * body once and trying two JSON shapes in turn: a wrapper with an errors list, then a single
 * tokenization error. Anything unreadable becomes MpayError.Generic marked non-user-actionable.
 */
package com.drasazo.android.data.repository.impl

import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.TokenizationErrorWrapper
import com.drasazo.android.data.service.dto.RemoteErrorDtoWrapper
import com.drasazo.android.data.service.dto.toModel
import com.drasazo.android.data.service.dto.toRemoteError
import com.drasazo.android.utils.JsonParser

internal fun handleErrorResponse(response: retrofit2.Response<*>): Response.Error<MpayError> =
    Response.Error<MpayError>(
        response.errorBody()?.string()?.let {
            val remoteErrorWrapper: RemoteErrorDtoWrapper? = JsonParser.parse(it, RemoteErrorDtoWrapper::class.java)
            when {
                remoteErrorWrapper == null -> MpayError.Generic(
                    "Unable to parse response",
                    ErrorCategory.NON_USER_ACTIONABLE_ERROR
                )
                remoteErrorWrapper.errors != null -> {
                    // get pin retries if possible
                    val remainingRetries = response.headers().values("X-RemainingRetries")
                        .firstOrNull()?.toIntOrNull()

                    // Only entries whose type matches PinError.PIN_INVALID get remainingRetries; a
                    // header of "2" gives 2, while a missing or non-numeric header such as "abc"
                    // leaves null.
                    val remoteErrors = remoteErrorWrapper.toModel().map { remoteError ->
                        if (remoteError.type == PinError.PIN_INVALID.typeIdentifier) {
                            remoteError.copy(remainingRetries = remainingRetries)
                        } else remoteError
                    }

                    // Status 400, 404 or 422 marks the errors as user-actionable; any other code,
                    // e.g. 500, marks them non-user-actionable.
                    val errorCategory = when (response.code()) {
                        400,
                        404,
                        422 -> {
                            ErrorCategory.USER_ACTIONABLE_ERROR
                        }
                        else -> ErrorCategory.NON_USER_ACTIONABLE_ERROR
                    }

                    MpayError.Remote(remoteErrors, errorCategory)
                }
                else -> {
                    // Reached when the body parsed but held no errors list; this shape is marked
                    // user-actionable whatever the status code.
                    val tokenizationErrorWrapper = JsonParser.parse(it, TokenizationErrorWrapper::class.java)
                    if (tokenizationErrorWrapper == null) {
                        MpayError.Generic(
                            "Unable to parse response with single error",
                            ErrorCategory.NON_USER_ACTIONABLE_ERROR
                        )
                    } else {
                        MpayError.Remote(listOf(tokenizationErrorWrapper.toRemoteError()), ErrorCategory.USER_ACTIONABLE_ERROR)
                    }
                }
            }
        } ?: MpayError.Generic(
            "response empty",
            ErrorCategory.NON_USER_ACTIONABLE_ERROR
        )
    )
