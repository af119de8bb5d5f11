package com.ixtatia.sdk.ecommerce.navigation.deeplinking

/**
 * Thrown if a processing problem with deeplink handling occurs.
 *
 * @property message contains a message describing the error
 */

public sealed class DeeplinkServiceException(
    message: String
) : Exception(message) {

    /**
     * If invalid parameters or missing parameters will be passed.
     */
    public class InvalidParameters(
        message: String = "parameters are invalid"
    ) : DeeplinkServiceException(message)

    /**
     * If provided deeplink can't be handled there is no destination to navigate to.
     */
    public class InvalidTarget(
        message: String = "no valid target for given deeplink"
    ) : DeeplinkServiceException(message)

    /**
     * If VIN passed in given deeplink doesn't match the currently selected VIN.
     */
    public class InvalidVinException(
        message: String = "vin is not valid for given deeplink"
    ) : DeeplinkServiceException(message)

    /**
     * Thrown when the service is requested before EComUI has been initialized.
     */
    public class NotInitializedException(
        message: String = "EComUI was not initialized"
    ) : DeeplinkServiceException(message) {
        /**
         * Copies only the message of the cause. A null message becomes an empty string, not the
         * default text, and the cause itself is not kept.
         */
        public constructor(throwable: Throwable) : this(throwable.message.orEmpty())
    }
}
