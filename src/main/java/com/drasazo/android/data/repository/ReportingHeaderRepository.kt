package com.drasazo.android.data.repository

/**
 * The SDK flow that is running, sent with each request in the source-mpay header; a flow started
 * from another one is appended to it.
 */
abstract class ReportingHeaderRepository {
    abstract fun getActiveSdkFlow(): String
    abstract fun setActiveSdkFlow(sdkFlow: String)
    abstract fun appendActiveSdkFlow(sdkFlow: String)

    var activeSdkFlow: String
        @JvmName("activeSdkFlowValue") get() = getActiveSdkFlow()
        @JvmName("activeSdkFlowValue") set(value) = setActiveSdkFlow(value)
}
