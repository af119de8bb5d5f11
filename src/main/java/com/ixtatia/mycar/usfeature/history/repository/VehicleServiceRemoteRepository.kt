package com.ixtatia.mycar.usfeature.history.repository

/**
 * Error codes looked for under the CODE key of an error body.
 */
private const val EMAIL_ERROR_CODE = "r-001007"
private const val PHONE_ERROR_CODE = "r-001008"
private const val ERROR_BODY_QUOTE = "\""
private const val ERROR_BODY_STRING_DELIMITER = ","
private const val ERROR_BODY_KEY_VALUE_DELIMITER = ":"

private const val MESSAGE = "message"
private const val CODE = "code"

private const val ERROR_BODY_MIN_LENGTH = 6
