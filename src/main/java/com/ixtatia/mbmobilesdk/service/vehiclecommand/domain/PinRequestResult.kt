package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError

sealed class PinRequestResult {
    data class Valid(val pin: String) : PinRequestResult()

    /**
     * Every error is also a RequestError, so it can be handled alongside request failures.
     */
    sealed class Error : PinRequestResult(), RequestError {
        object Canceled : Error()
        object PinProviderNotSet : Error()
        data class Invalid(val pin: String, val error: String? = null) : Error()
        /**
         * A block counts as temporary unless isPermanent is set.
         */
        data class Blocked(val pin: String, val isPermanent: Boolean = false, val error: String? = null) : Error()
    }
}
