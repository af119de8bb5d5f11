package com.drasazo.android.data.repository.impl

import com.drasazo.android.data.repository.ReportingHeaderRepository

/** The one record of the running SDK flow, shared by all requests. */
object ReportingHeaderRepositoryImpl : ReportingHeaderRepository() {

    @Volatile
    private var flow: String = "integrator"

    override fun getActiveSdkFlow(): String = flow

    override fun setActiveSdkFlow(sdkFlow: String) {
        flow = sdkFlow
    }

    override fun appendActiveSdkFlow(sdkFlow: String) {
        flow = "$flow-$sdkFlow"
    }
}
