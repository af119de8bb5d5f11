package com.ixtatia.mbidentityproviderkit.entities.common

/**
 * The outcome of a backend call: its value, or an error with a message for the log.
 */
sealed class AppResult<out T> {
    data class Success<out T>(val value: T) : AppResult<T>()

    data class Error<out T>(val error: AppError, val errorMessage: String) : AppResult<T>()
}

/** Why a backend call failed. */
sealed class AppError {
    data object ConnectionError : AppError()

    data object AuthTokenError : AppError()

    data object UnknownError : AppError()

    data class ApiError(val type: ApiErrorType, val httpCode: Int) : AppError()
}

/** The kinds of error answers of the identity backend. */
sealed class ApiErrorType {
    data object BadRequest : ApiErrorType()

    data object AuthorizationError : ApiErrorType()

    data object InternalServerError : ApiErrorType()

    /** The user's identity was checked already. */
    data object IdentityCheckCompleted : ApiErrorType()

    /** A check of the user's identity is being processed. */
    data object IdentityCheckPending : ApiErrorType()

    data object UnknownApiError : ApiErrorType()
}
