/*
 * Holds a nullable pin and service id, marked deprecated via a file-private message.
 */
package com.drasazo.android.data.model

@Deprecated(DEPRECATED_MESSAGE)
data class PinChecker(
    val pin: String?,
    val serviceId: String?,
)

private const val DEPRECATED_MESSAGE =
    "Not used by SDK, will be removed in future releases"
