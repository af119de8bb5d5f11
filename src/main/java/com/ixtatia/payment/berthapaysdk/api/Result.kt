/*
 * Sealed result type where Success carries data and each ApiError subclass carries the exception
 * that caused it.
 */
package com.ixtatia.payment.berthapaysdk.api

import com.ixtatia.payment.berthapaysdk.fueling.api.repository.CustomApiError

sealed class Result<out T> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    sealed class ApiError (val exception: Exception): Result<Nothing>() {
        class NoInternetConnection(exception: Exception): ApiError(exception)
        class Error(exception: Exception): ApiError(exception)
        /**
         * Custom wraps a blank Exception, so its details live only in errors.
         */
        data class Custom(val errors: List<CustomApiError>): ApiError(Exception())
    }

}
