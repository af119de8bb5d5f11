package com.ixtatia.sdk.ecommerce.businesslogic.provider

/**
 * Logging provider.
 */
interface LoggingProvider {

    /**
     * Send a [Log.DEBUG] log message
     * @param message The message you would like logged
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the
     * log call occurs.
     * @param throwable throwable to be logged with the message
     * @param component optional component name of the log source for easy filtering
     */
    fun d(message: String, tag: String = "eCom_SDK", throwable: Throwable? = null, component: String? = null)

    /**
     * Send an [Log.ERROR] log message
     * @param message The message you would like logged
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the
     * log call occurs.
     * @param throwable throwable to be logged with the message
     * @param component optional component name of the log source for easy filtering
     */
    fun e(message: String, tag: String = "eCom_SDK", throwable: Throwable? = null, component: String? = null)

    /**
     * Send an [Log.INFO] log message
     * @param message The message you would like logged
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the
     * log call occurs.
     * @param throwable throwable to be logged with the message
     * @param component optional component name of the log source for easy filtering
     */
    fun i(message: String, tag: String = "eCom_SDK", throwable: Throwable? = null, component: String? = null)

    /**
     * Send an [Log.VERBOSE] log message
     * @param message The message you would like logged
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the
     * log call occurs.
     * @param throwable throwable to be logged with the message
     * @param component optional component name of the log source for easy filtering
     */
    fun v(message: String, tag: String = "eCom_SDK", throwable: Throwable? = null, component: String? = null)

    /**
     * Send an [Log.WARN] log message
     * @param message The message you would like logged
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the
     * log call occurs.
     * @param throwable throwable to be logged with the message
     * @param component optional component name of the log source for easy filtering
     */
    fun w(message: String, tag: String = "eCom_SDK", throwable: Throwable? = null, component: String? = null)

    /**
     * Send an [Log.ASSERT] log message
     * @param message The message you would like logged
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the
     * log call occurs.
     * @param throwable throwable to be logged with the message
     * @param component optional component name of the log source for easy filtering
     */
    fun wtf(message: String, tag: String = "eCom_SDK", throwable: Throwable? = null, component: String? = null)

    /**
     * log PII (personally identifiable information)
     *
     * @param message The message you would like logged
     * @param tag Used to identify the source of a log message. It usually identifies the class or activity where the
     * log call occurs.
     * @param throwable throwable to be logged with the message
     * @param component The component you want to log the message for
     */
    fun p(message: String, tag: String = "eCom_SDK", throwable: Throwable? = null, component: String)
}
