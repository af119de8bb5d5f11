// Stand-in: an error of the Jumio Mobile SDK 4 (not served).
package com.jumio.sdk.error

data class JumioError(val code: String, val message: String, val domain: String, val isRetryable: Boolean)
