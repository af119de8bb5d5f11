/*
 * Turns the throwable of a failed request into a ResponseError. A 400 ResponseException whose
 * error body parses into a validation model with errors, a description or a consent flag becomes
 * an InputError. A 412 whose body parses into a class the caller gives carries that body.
 * Everything else, including throwables that are not ResponseExceptions and bodies that parse but
 * are empty, falls back to defaultErrorMapping. InputError flattens the backend's field list into
 * a map from field name to reason and exposes it through RegistrationErrors.
 */
package com.ixtatia.mbmobilesdk.service.shared.network.model.error

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCreateUser400Response
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserValidationErrors
import com.ixtatia.mbmobilesdk.network.rest.defaultErrorMapping
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseException
import com.ixtatia.mbmobilesdk.network.rest.tryParseErrorModel
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.RegistrationErrors
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserInputError
import java.net.HttpURLConnection

/**
 * The fields of a form that the backend rejected, with the reason for each.
 */
data class InputError(
    val description: String?,
    val fieldErrors: Map<String, String> = emptyMap(),
    val consentMissing: Boolean = false
) : RegistrationErrors {
    /**
     * Rebuilt on every read, with one UserInputError per map entry. The functions below fill the
     * map with associate. Two backend errors for the same field name therefore keep only the later
     * description, and entries without a field name all share one key.
     */
    override val errors: List<UserInputError>
        get() = fieldErrors.map { UserInputError(it.key, it.value) }

    /**
     * Stays false for errors from mapDefaultInputError. Only mapRegistrationErrors sets it, and
     * only when toasConsentNotGiven is true; null counts as false.
     */
    override val consentNotGiven: Boolean
        get() = consentMissing
}

/**
 * A 400 with validation errors becomes an [InputError]; anything else the default mapping.
 */
fun mapDefaultInputError(throwable: Throwable): ResponseError<out RequestError> =
    throwable.badRequestBody()
        ?.tryParseErrorModel(ApiUserValidationErrors::class.java)
        ?.takeIf { it.errors != null || it.description != null }
        ?.let { errors ->
            ResponseError.requestError(
                InputError(
                    description = errors.description,
                    fieldErrors = errors.errors.orEmpty().associate { (it.fieldName ?: "") to it.description }
                )
            )
        }
        ?: throwable.defaultErrorMapping()

/**
 * Like [mapDefaultInputError], and tells a registration that misses the consent to the terms.
 */
fun mapRegistrationErrors(throwable: Throwable): ResponseError<out RequestError> =
    throwable.badRequestBody()
        ?.tryParseErrorModel(ApiCreateUser400Response::class.java)
        ?.takeIf { it.errors != null || it.description != null || it.toasConsentNotGiven != null }
        ?.let { errors ->
            ResponseError.requestError(
                InputError(
                    description = errors.description,
                    fieldErrors = errors.errors.orEmpty().associate { (it.fieldName ?: "") to it.description },
                    consentMissing = errors.toasConsentNotGiven == true
                )
            )
        }
        ?: throwable.defaultErrorMapping()

/**
 * A 412 whose body parses into [errorClass] carries that body as its request error; anything else
 * takes the default mapping.
 */
fun <T : RequestError> defaultErrorMappingIfPreconFailed(throwable: Throwable, errorClass: Class<T>): ResponseError<out RequestError> =
    (throwable as? ResponseException)
        ?.takeIf { it.responseCode == HttpURLConnection.HTTP_PRECON_FAILED }
        ?.errorBody?.tryParseErrorModel(errorClass)
        ?.let { ResponseError.requestError(it) }
        ?: throwable.defaultErrorMapping()

/**
 * Gives the error body of a ResponseException with code 400, else null. Null sends the callers
 * straight to defaultErrorMapping; for example, a 412 or a throwable that is not a
 * ResponseException gives null.
 */
private fun Throwable.badRequestBody(): String? =
    (this as? ResponseException)?.takeIf { it.responseCode == HttpURLConnection.HTTP_BAD_REQUEST }?.errorBody

@JvmName("mapDefaultInputErrorOf")
fun Throwable.mapDefaultInputError(): ResponseError<out RequestError> = mapDefaultInputError(this)
