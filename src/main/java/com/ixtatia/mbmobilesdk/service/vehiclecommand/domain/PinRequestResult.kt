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

        /** The user dismissed the PIN prompt of a request that is not a vehicle command. */
        object PinRequestCanceled : Error()
        data class Invalid(val pin: String, val message: String? = null) : Error()
        /**
         * [hasPincode] tells whether the user has a PIN at all.
         */
        data class Blocked(val pin: String, val hasPincode: Boolean = false, val message: String? = null) : Error()
    }
}
