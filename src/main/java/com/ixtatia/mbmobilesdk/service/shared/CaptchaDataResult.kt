package com.ixtatia.mbmobilesdk.service.shared

/**
 * Represents the result to handle the captcha request.
 */
sealed class CaptchaDataResult<T, E : Enum<E>> {
    data class Success<T : Any, E : Enum<E>>(val data: T) : CaptchaDataResult<T, E>()
    /**
     * errorMessage holds an E constant rather than text, and defaults to null.
     */
    data class Error<T,  E : Enum<E>>(val errorMessage: E? = null) : CaptchaDataResult<T, E>()
}
