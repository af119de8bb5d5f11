/*
 * Runs one poll tick for FetchThreedsTransactionService: it fetches the status through
 * ThreedsFlow, then takes 5000 ms off the service's shared timeLeft. Once timeLeft is zero or
 * below, the result goes only to timeoutCallback and polling stops; otherwise the result is stored
 * in currentTransactionData and sent to statusReportCallback, and polling stops unless the status
 * is PENDING.
 */
package com.drasazo.android.api.service

import com.drasazo.android.BaseUri
import com.drasazo.android.api.threeds.ThreedsFlow
import com.drasazo.android.model.Transaction
import com.drasazo.android.model.TransactionStatus

internal class FetchThreedsTransactionServicePollStep(
    private val service: FetchThreedsTransactionService,
    private val baseUrl: BaseUri,
    private val transactionId: String,
    private val threedsQuery: ((String) -> Transaction?)?,
    private val timeoutCallback: (Transaction?) -> Unit,
    private val statusReportCallback: (Transaction?) -> Unit
) {
    fun poll() {
        ThreedsFlow.fetchTransactionStatus(
            baseUrl,
            transactionId,
            threedsQuery
        )
            .also {
                // Starting from 600000, the 120th tick brings timeLeft to 0 and times out.
                service.timeLeft -= 5000
                when {
                    (service.timeLeft <= 0) -> {
                        timeoutCallback(it)
                        service.stopPolling()
                    }

                    else -> {
                        service.currentTransactionData = it
                        //pipe incoming status to the listener
                        statusReportCallback(it)

                        //if result is not pending kill this instance
                        if (service.currentTransactionData?.status != TransactionStatus.PENDING) {
                            service.stopPolling()
                        }
                    }
                }
            }
    }

}
