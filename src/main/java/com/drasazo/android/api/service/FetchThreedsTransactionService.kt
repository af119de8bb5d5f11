package com.drasazo.android.api.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.drasazo.android.BaseUri
import com.drasazo.android.model.Transaction
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

class FetchThreedsTransactionService : Service() {
    private var timer: Timer? = null
    private val binder = LocalBinder()
    /**
     * 600000 ms. At one 5000 ms step per poll, the 120th poll triggers the timeout.
     */
    private val timeoutPeriod = 60000L * 10 //10 min timeout period
    private val timerInterval = 5000L //5s interval
    var currentTransactionData: Transaction? = null
    var timeLeft = timeoutPeriod

    override fun onBind(intent: Intent?): IBinder = binder

    inner class LocalBinder : Binder() {
        fun getService(): FetchThreedsTransactionService = this@FetchThreedsTransactionService
    }

    /**
     * Init and start polling with the supplied transactionId and callbacks
     * @param transactionId The backend provided ID
     * @param statusReportCallback The callback to whom the status is piped to
     */
    fun startPolling(
        baseUri: BaseUri,
        transactionId: String,
        statusReportCallback: (Transaction?) -> Unit,
        timeoutCallback: (Transaction?) -> Unit,
        transactionQuery: ((String) -> Transaction?)?
    ) {
        // A call made while a timer is running is ignored, including its transactionId and
        // callbacks. timeLeft is reset only on a fresh start.
        if (timer == null) {
            timeLeft = timeoutPeriod

            val pollStep = FetchThreedsTransactionServicePollStep(
                this,
                baseUri,
                transactionId,
                transactionQuery,
                timeoutCallback,
                statusReportCallback
            )

            //init timer and poll upon user threeds service call
            timer = fixedRateTimer("Poll Timer", false, 0L, timerInterval) {
                // Each tick polls on the timer thread, so a slow backend delays the next tick
                // instead of overlapping it, and a stop from a poll ends the ticks after it.
                pollStep.poll()
            }
        }
    }

    override fun onDestroy() {
        stopPolling()
        super.onDestroy()
    }

    /** Stop polling */
    fun stopPolling() {
        timer?.cancel()
        // Clearing the reference lets a later startPolling start a new timer.
        timer = null
    }
}
