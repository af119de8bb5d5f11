/*
 * Maps wire models to frontend models and back, turns backend error payloads into
 * ErrorWrapperModel, and renders an Error as text or as error-level log lines. It also builds an
 * InitToken from the claims of a JWT. The Asset and card mappers pass fields by position in both
 * directions, so the constructor parameter order on each side must match. HttpClient's error path
 * calls the error-wrapper converters.
 */
package com.drasazo.android.utils

import android.util.Log
import com.auth0.android.jwt.JWT
import com.drasazo.android.Error
import com.drasazo.android.model.Asset
import com.drasazo.android.model.ErrorDto
import com.drasazo.android.model.ErrorDtoWrapper
import com.drasazo.android.model.InitToken
import com.drasazo.android.model.MaskedCard
import com.drasazo.android.model.Token
import com.drasazo.android.model.Tokenization
import com.drasazo.android.model.TokenizationErrorWrapper
import com.drasazo.android.model.output.AssetModel
import com.drasazo.android.model.output.CreditCardDataModel
import com.drasazo.android.model.output.ErrorModel
import com.drasazo.android.model.output.ErrorWrapperModel

/**
 * Arguments are positional: swapping two same-typed constructor parameters would still compile but
 * mix up fields. Null card data stays null.
 */
internal fun Asset.convertToFrontendModel() = AssetModel(
    id,
    createdAt,
    type,
    recurring,
    consentGiven,
    invalid,
    data?.convertToFrontendModel()
)

internal fun AssetModel.mapToModel() = Asset(
    id,
    createdAt,
    type,
    recurring,
    consentGiven,
    invalid,
    data?.mapToModel()
)

internal fun MaskedCard.convertToFrontendModel() = CreditCardDataModel(
    brand,
    firstDigits,
    lastDigits,
    expiryMonth,
    expiryYear,
    holder,
    expired,
    qualified
)

internal fun CreditCardDataModel.mapToModel() = MaskedCard(
    brand,
    firstDigits,
    lastDigits,
    expiryMonth,
    expiryYear,
    holder,
    expired,
    qualified
)

internal fun ErrorDto.convertToFrontendModel() = ErrorModel(id, type, sourcePath, message)

/**
 * Starts with a header line, then adds either one line per backend error or the full stack trace
 * of a generic error.
 */
internal fun Error.extractLogs() = buildString {
    when (this@extractLogs) {
        is Error.BackendError -> {
            appendLine("backend errors:")
            // Indexes start at 0; for example, two entries give "Backend Error #0: …" and "Backend
            // Error #1: …", with the fields in id, type, message, sourcePath order.
            this@extractLogs.error.errors.forEachIndexed { index, error ->
                append("Backend Error #$index: ${error.id} : ${error.type} : ${error.message} : ${error.sourcePath}")
                appendLine()
            }
        }

        is Error.RuntimeError.GenericError -> {
            appendLine("generic error:")
            append(Log.getStackTraceString(this@extractLogs.throwable))
        }
    }
}

/**
 * Every line goes through DrasaZoLog.e, so nothing is printed if the level is above ERROR.
 */
internal fun Error.printLogs(
    tag: String,
    caller: String
) {
    // Logs the same content as extractLogs, but as separate entries, with caller put before each
    // header line.
    when (this) {
        is Error.BackendError -> {
            DrasaZoLog.e(
                tag = tag,
                msg = "$caller backend errors:"
            )

            this.error.errors.forEachIndexed { index, error ->
                DrasaZoLog.e(
                    tag = tag,
                    msg = "Backend Error #$index: ${error.id} : ${error.type} : ${error.message} : ${error.sourcePath}"
                )
            }
        }

        is Error.RuntimeError.GenericError -> {
            DrasaZoLog.e(
                tag = tag,
                msg = "$caller generic error:",
            )

            DrasaZoLog.e(
                tag = tag,
                msg = Log.getStackTraceString(this@printLogs.throwable)
            )
        }
    }
}

/**
 * A null errors array maps to an empty array, so the result never holds null.
 */
internal fun ErrorDtoWrapper.convertToFrontendModel() = ErrorWrapperModel(
    (this.errors ?: arrayOf()).map { it.convertToFrontendModel() }.toTypedArray()
)

/**
 * traceId and code fill id and type; sourcePath is always null for this shape.
 */
internal fun TokenizationErrorWrapper.convertToFrontendModel() = ErrorWrapperModel(
    arrayOf(
        ErrorModel(
            id = traceId,
            type = code,
            sourcePath = null,
            message = message
        )
    )
)

/**
 * sessionId, publicKey, merchantId, cardTokenUrl and consentActive are required, and the !! throws
 * if any is missing. providerId, namespaceId and tokenization may be null. Any exception, from a
 * malformed token or a missing claim, is rethrown as IllegalArgumentException with a fixed
 * message.
 */
internal fun Token.verifyAndGetToken(): InitToken {
    return try {
        val jwt = JWT(this.value)

        val sessionId = jwt.getClaim("sessionId").asString()!!
        val publicKey = jwt.getClaim("publicKey").asString()!!
        val providerId = jwt.getClaim("providerId").asString()
        val namespaceId = jwt.getClaim("namespaceId").asString()
        val merchantId = jwt.getClaim("merchantId").asString()!!
        val cardTokenUrl = jwt.getClaim("cardTokenUrl").asString()!!
        val consentActive = jwt.getClaim("consentActive").asBoolean()!!
        val tokenization = jwt.getClaim("tokenization").asObject(Tokenization::class.java)

        // Arguments follow InitToken's constructor order, not the order in which the claims are
        // read.
        InitToken(
            consentActive, cardTokenUrl,
            sessionId, publicKey, merchantId,
            namespaceId, providerId, tokenization
        )
    } catch (e: Exception) {
        throw IllegalArgumentException("Encoded token is not well formatted")
    }
}
