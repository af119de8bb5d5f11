package com.ixtatia.sdk.ecommerce.models.error

import com.squareup.moshi.JsonClass

/**
 * Error code returned with an [ErrorMessage].
 *
 * @property value String error code
 * @property messageKey Key identifying the message for this error code
 */
@JsonClass(generateAdapter = true)
class ErrorCode(val value: String, val messageKey: String)
