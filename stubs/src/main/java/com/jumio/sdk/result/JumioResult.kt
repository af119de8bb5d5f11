// Stand-in: the result of a Jumio Mobile SDK 4 session (not served).
package com.jumio.sdk.result

import com.jumio.sdk.error.JumioError

data class JumioResult(val isSuccess: Boolean, val workflowExecutionId: String?, val error: JumioError?)
