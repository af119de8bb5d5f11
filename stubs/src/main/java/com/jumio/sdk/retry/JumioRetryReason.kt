// Stand-in: the reason of a scan part retry of the Jumio Mobile SDK 4 (not served).
package com.jumio.sdk.retry

data class JumioRetryReason(val code: Int, val message: String)
