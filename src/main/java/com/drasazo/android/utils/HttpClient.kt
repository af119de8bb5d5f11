/*
 * Runs blocking HTTP calls through the wrapped OkHttpClient and turns each outcome into an Either.
 * A 2xx body is parsed into the requested class; any other status becomes a BackendError or a
 * GenericError. getJson and httpRequest build the request, attach the headers, execute it and pass
 * the response to one of two handlers. The postOrPutJson overloads serialise the body to JSON and
 * can add a bearer header before calling httpRequest. IOExceptions are returned as GenericError
 * rather than thrown, so callers see failures through the Either.
 */
package com.drasazo.android.utils

import com.google.gson.JsonSyntaxException
import com.drasazo.android.Either
import com.drasazo.android.Error
import com.drasazo.android.model.ErrorDtoWrapper
import com.drasazo.android.model.TokenizationErrorWrapper
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class HttpClient(private val httpClient: OkHttpClient) {
    internal fun <T> getJson(
        url: String,
        headers: HashMap<String, String>?,
        responseType: Class<T>
    ): Either<Error, T> {
        val request = Request.Builder()
            .url(url)
            .get()

        // header() replaces any earlier value with the same name, so each key carries one value; a
        // null map adds no headers.
        headers?.forEach { (key, value) -> request.header(key, value) }

        val builtRequest = request.build()

        return try {
            // execute() blocks until the response arrives, so these methods must not run on
            // Android's main thread.
            val response =
                httpClient.newCall(
                    builtRequest
                ).execute()

            // isSuccessful means a status in 200..299; for example, 404 or 500 goes to
            // handleErrorResponse.
            return if (response.isSuccessful) {
                handleSuccessfulResponse(response, responseType)
            } else {
                handleErrorResponse(response)
            }
        } catch (exception: IOException) {
            // Only IOException is caught here; any other exception from the call reaches the
            // caller.
            Either.Error(Error.RuntimeError.GenericError(exception))
        }
    }

    internal fun <T> postOrPutJson(
        headers: HashMap<String, String>?,
        body: Any,
        url: String,
        requestType: RequestType,
        responseType: Class<T>
    ): Either<Error, T> {
        // The constant is a well-formed media type, so the parse returns non-null and the !!
        // holds.
        val mediaType =
            RequestMediaType.APPLICATION_JSON.stringRepresentation.toMediaTypeOrNull()!!

        // requestType is passed through unchanged and picks the HTTP verb inside httpRequest.
        return httpRequest(
            mediaType,
            headers,
            JsonParser.toJson(body),
            url,
            requestType,
            responseType
        )
    }

    /** The form the commands call: an optional bearer token, the body object and the URL. */
    internal fun <T> postOrPutJson(
        jwt: String?,
        data: Any,
        uri: String,
        requestType: RequestType,
        dataType: Class<T>
    ): Either<Error, T> = postOrPutJson(jwt?.let { createAuthHeader(it) }, data, uri, requestType, dataType)

    internal fun <T> httpRequest(
        mediaType: MediaType?,
        headers: HashMap<String, String>?,
        body: String?,
        url: String,
        type: RequestType,
        responseType: Class<T>
    ): Either<Error, T> {
        // A null body becomes an empty string, so POST, PUT and DELETE send a body, possibly of
        // zero length; the GET branch does not use it.
        val requestBody = RequestBody.create(mediaType, body ?: "")
        val request = Request.Builder()
            .url(url)

        // The when covers every RequestType value, so a new verb needs a branch here.
        when (type) {
            RequestType.GET -> request.get()
            RequestType.POST -> request.post(requestBody)
            RequestType.PUT -> request.put(requestBody)
            RequestType.DELETE -> request.delete(requestBody)
        }

        headers?.forEach { (key, value) -> request.header(key, value) }

        val builtRequest = request.build()

        return try {
            val response =
                httpClient.newCall(
                    builtRequest
                ).execute()

            return if (response.isSuccessful) {
                handleSuccessfulResponse(response, responseType)
            } else {
                handleErrorResponse(response)
            }
        } catch (exception: IOException) {
            Either.Error(Error.RuntimeError.GenericError(exception))
        }
    }

    private fun <T> handleSuccessfulResponse(
        response: Response,
        responseType: Class<T>
    ): Either<Error, T> {
        // string() reads the whole body, so it can be read only once; a missing body becomes a
        // GenericError wrapping NullPointerException.
        val bodyText = response.body?.string()
            ?: return Either.Error(Error.RuntimeError.GenericError(
                NullPointerException("response empty"))
            )

        // A null from JsonParser.parse is returned as a GenericError wrapping JsonSyntaxException.
        return when (val parsedValue = JsonParser.parse(bodyText, responseType)) {
            null -> Either.Error(Error.RuntimeError.GenericError(
                JsonSyntaxException("Unable to parse response"))
            )
            else -> Either.Value(parsedValue)
        }
    }

    /**
     * Tries two error shapes on the same text: first ErrorDtoWrapper with an errors array, then,
     * if that array is null, TokenizationErrorWrapper as a single error.
     */
    private fun <T> handleErrorResponse(response: Response): Either<Error, T> {
        val bodyText = response.body?.string()
            ?: return Either.Error(Error.RuntimeError.GenericError(
                NullPointerException("response empty")
            ))

        val backendErrorWrapper = JsonParser.parse(bodyText, ErrorDtoWrapper::class.java)
        return when {
            backendErrorWrapper == null -> Either.Error(Error.RuntimeError.GenericError(
                JsonSyntaxException("Unable to parse response")
            ))
            backendErrorWrapper.errors != null -> Either.Error(Error.BackendError(backendErrorWrapper.convertToFrontendModel()))
            else -> {
                // Parses the saved bodyText again, since the response body has already been
                // consumed.
                val singleErrorWrapper = JsonParser.parse(bodyText, TokenizationErrorWrapper::class.java)
                return when {
                    singleErrorWrapper == null -> Either.Error(
                        Error.RuntimeError.GenericError(
                            JsonSyntaxException("Unable to parse response with single error")
                        )
                    )

                    else -> Either.Error(Error.BackendError(singleErrorWrapper.convertToFrontendModel()))
                }
            }
        }
    }

    companion object {
        /**
         * For example, createAuthHeader("abc") yields {Authorization=Bearer abc}.
         */
        internal fun createAuthHeader(authToken: String): HashMap<String, String> {
            return hashMapOf("Authorization" to "Bearer $authToken")
        }

        enum class RequestMediaType(val stringRepresentation: String) {
            APPLICATION_JSON("application/json")
        }

        enum class RequestType {
            GET,
            POST,
            PUT,
            DELETE
        }
    }
}
