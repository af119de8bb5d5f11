package com.ixtatia.mbmobilesdk.network.rest.error

/**
 * The error a request ends with: either a [RequestError] (HTTP errors and the services' own
 * errors) or a [NetworkError].
 */
data class ResponseError<out T : RequestError?>(
    val requestError: T? = null,
    val networkError: NetworkError? = null
) {
    companion object {
        fun <T : RequestError> requestError(error: T): ResponseError<T> = ResponseError(requestError = error)

        fun networkError(error: NetworkError): ResponseError<RequestError> = ResponseError(networkError = error)

        fun httpError(code: Int, message: String? = null, rawData: String? = null): ResponseError<HttpError> =
            ResponseError(requestError = HttpError.fromCode(code, ErrorDescription(message, rawData)))

        /**
         * An HTTP error whose body a service parsed into [errorMsg].
         */
        fun httpError(httpReturnCode: Int, errorMsg: Any?): ResponseError<HttpError> =
            ResponseError(
                requestError = HttpError.fromCode(
                    httpReturnCode,
                    ErrorDescription(message = errorMsg as? String, error = errorMsg)
                )
            )

        fun httpErrorFromRequestError(requestError: RequestError?): HttpError? = requestError as? HttpError
    }
}
