/*
 * Runs a batch of requests whose inputs come one at a time from nextRequestInput until it returns
 * null, spread over up to concurrencyLimit processor coroutines that all read from one unbuffered
 * channel. Each processor sorts its outcome into success, empty or error and records it under a
 * shared mutex. Under that lock, the data emission strategy decides whether to send the collector
 * the cumulative list of successful outputs, ordered by request index, and the error handling
 * strategy may turn that list into an error. start drives the whole run and sends a final result
 * once all processors finish, if none was sent yet; stop cancels the work and drops recorded
 * results.
 */
package com.ixtatia.mycar.aftersales.utils.requests

import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Concurrently executes batch requests, where the number of parallel requests can be limited.
 */
@Suppress("LongParameterList")
internal class BatchRequestHandler<RequestInput, Output>(
    private val nextRequestInput: (requestIndex: Int) -> RequestInput?,
    private val concurrencyLimit: Int,
    private val backgroundDispatcher: CoroutineDispatcher,
    internal val handleRequest: suspend (requestInput: RequestInput, requestIndex: Int) -> Output,
    private val dataEmissionStrategy: BatchRequestDataEmissionStrategy,
    private val errorHandlingStrategy: BatchRequestErrorHandlingStrategy,
) {
    /**
     * Channel of (request index, input) pairs, kept so stop can cancel it.
     */
    private var producer: ReceiveChannel<Pair<Int, RequestInput>>? = null
    /**
     * Processor jobs keyed by processor id, from 0 to concurrencyLimit - 1.
     */
    private val processors = mutableMapOf<Int, Job>()

    /**
     * Outcome per request index, written by emitResults under mutexLock and read by the emission
     * checks.
     */
    private val results = ConcurrentHashMap<Int, BatchRequestResult<Output>>()

    /**
     * Inputs produced so far; the checks use it as the batch size, which is only final once
     * allRequestInputsProduced is set.
     */
    private val totalNumberOfRequests = AtomicInteger(0)

    /**
     * Set once nextRequestInput returns null.
     */
    private val allRequestInputsProduced = AtomicBoolean(false)

    // Guarded by mutexLock.
    private var finalResultsEmitted = false

    /**
     * Makes recording a result, deciding whether to emit and sending one step, so each emitted
     * list reflects a consistent map.
     */
    private val mutexLock = Mutex()

    private fun CoroutineScope.produceRequestInputs(): ReceiveChannel<Pair<Int, RequestInput>> =
        produce {
            // Indexes start at 0 and become the keys of results.
            var i = 0
            while (true) {
                MyStarLogger.d("Creating input for request #$i.", LOG_TAG)

                val input = nextRequestInput(i)
                if (input == null) {
                    MyStarLogger.d("Input for request #$i is null - no more inputs will be created.", LOG_TAG)
                    allRequestInputsProduced.set(true)
                    // Returning closes the channel, which ends every processor's for loop once the
                    // channel is drained.
                    return@produce
                }

                // The produce channel has no buffer, so send suspends until a processor takes the
                // input. The count is raised before sending, so it already includes the input
                // being handed out.
                totalNumberOfRequests.incrementAndGet()
                send(i to input)

                i++
            }
        }

    /**
     * A response counts as empty only when it is null or a Collection with no elements; maps,
     * arrays and other values always count as present.
     */
    internal fun isEmptyResult(response: Output?): Boolean {
        return when (response) {
            null -> true
            is Collection<*> -> (response as Collection<*>).isEmpty()
            else -> false
        }
    }

    private fun CoroutineScope.launchProcessor(
        id: Int,
        channel: ReceiveChannel<Pair<Int, RequestInput>>,
        onResultAvailable: suspend (itemIndex: Int, BatchRequestResult<Output>) -> Unit,
    ) = launch {
        // Each pair is received by exactly one processor, so every request index is handled once.
        for ((requestIndex, requestInput) in channel) {
            // Checked before each request, so a cancelled processor starts no new work.
            if (!isActive) {
                MyStarLogger.d("Processor #$id is stopping - current job is not active.", LOG_TAG)
                return@launch
            }

            MyStarLogger.d("Processor #$id will execute request #$requestIndex.", LOG_TAG)

            val result = try {
                val value = handleRequest(requestInput, requestIndex)
                MyStarLogger.d("Processor #$id - Request #$requestIndex completed successfully. Result: $value", LOG_TAG)
                // Empty results carry no index or value, so collectResults drops them, yet they
                // still count toward results.size and as non-errors.
                if (isEmptyResult(value)) {
                    MyStarLogger.e("Processor #$id - Request #$requestIndex result is empty.", LOG_TAG)
                    BatchRequestResult.Empty<Output>()
                } else {
                    BatchRequestResult.Success(requestIndex, value)
                }
            } catch (e: Exception) {
                // Any Exception, CancellationException included, becomes an Error result and the
                // loop goes on.
                MyStarLogger.e("Processor #$id - execution of request #$requestIndex failed.", LOG_TAG, e)
                BatchRequestResult.Error<Output>(e)
            }

            // Suspends while emitResults waits for the mutex and for the collector to take a sent
            // value.
            onResultAvailable(requestIndex, result)
        }
    }

    /**
     * True once the chosen request has a result; under WhenAllRequestsFail that result must not be
     * an Error, so an Error at requestId keeps this false.
     */
    private fun canEmitAfterRequestCompletion(requestId: Int): Boolean {
        val result = results[requestId] ?: return false

        return when (errorHandlingStrategy) {
            BatchRequestErrorHandlingStrategy.WhenAllRequestsFail ->
                result !is BatchRequestResult.Error

            else -> true
        }
    }

    /**
     * Under WhenAllRequestsFail, emission waits until at least one recorded result is not an
     * Error.
     */
    private fun canEmitAsap(): Boolean {
        return if (errorHandlingStrategy == BatchRequestErrorHandlingStrategy.WhenAllRequestsFail) {
            results.values.any { it !is BatchRequestResult.Error }
        } else {
            true
        }
    }

    /**
     * Under OnSingleRequestFailure, a failed request 0 allows emission at once, so the error can
     * be reported early.
     */
    private fun canEmitEarlyRequestSuccess(): Boolean {
        if (errorHandlingStrategy == BatchRequestErrorHandlingStrategy.OnSingleRequestFailure &&
            results[0] is BatchRequestResult.Error
        ) {
            return true
        }

        // Scanning in index order means a success only counts when every earlier request has
        // finished: {0: Empty, 1: Success} allows emission, while {1: Success} with 0 pending does
        // not.
        for (requestIndex in 0 until totalNumberOfRequests.get()) {
            // check if all previous requests are completed
            results[requestIndex] ?: return false

            // first successful request allows to emit result
            if (results[requestIndex] is BatchRequestResult.Success) {
                return true
            }
        }

        return false
    }

    private fun canEmitResults(): Boolean {
        // Once no more inputs will be produced and every request has a result, emit whatever the
        // strategy says. Each later completion emits the full cumulative list again.
        if (allRequestInputsProduced.get() && results.size >= totalNumberOfRequests.get()) {
            // Setting the flag stops start from sending the same final state again; callers hold
            // mutexLock.
            finalResultsEmitted = true
            return true
        }

        return when (dataEmissionStrategy) {
            is BatchRequestDataEmissionStrategy.AfterRequestCompletion ->
                canEmitAfterRequestCompletion(dataEmissionStrategy.requestId)
            is BatchRequestDataEmissionStrategy.Asap -> canEmitAsap()
            is BatchRequestDataEmissionStrategy.EarlyRequestSuccess -> canEmitEarlyRequestSuccess()
        }
    }

    /**
     * Only Success entries survive, sorted by request index because the map's iteration order is
     * not relied on.
     */
    private fun collectResults(): BatchOperationResult.Success<List<Output>> {
        val data = results.values
            .filterIsInstance<BatchRequestResult.Success<Output>>()
            .sortedBy { it.requestId }
            .map { it.value }

        return BatchOperationResult.Success(data)
    }

    private fun collectResult(): BatchOperationResult<List<Output>> {
        val errorCount = results.values.count { it is BatchRequestResult.Error }

        return when (errorHandlingStrategy) {
            BatchRequestErrorHandlingStrategy.NeverEmitErrors -> {
                MyStarLogger.d("Ignoring possible failures - error handling strategy set to NeverEmitErrors", LOG_TAG)
                collectResults()
            }
            BatchRequestErrorHandlingStrategy.OnSingleRequestFailure -> {
                if (errorCount > 0) {
                    MyStarLogger.w("Error handling strategy set to OnSingleRequestFailure and error found", LOG_TAG)
                    // Takes the first Error in the map's iteration order, which need not be the
                    // lowest index.
                    val firstException = results.values
                        .mapNotNull { (it as? BatchRequestResult.Error)?.exception }
                        .firstOrNull()
                    BatchOperationResult.Error(
                        BatchRequestException(
                            message = "Detected a request failure with error handling strategy set to OnSingleRequestFailure",
                            cause = firstException,
                        ),
                    )
                } else {
                    collectResults()
                }
            }
            BatchRequestErrorHandlingStrategy.WhenAllRequestsFail -> {
                val totalRequests = totalNumberOfRequests.get()
                // With 3 requests, 3 errors give an Error, while 2 errors and 1 empty result give
                // a Success with an empty list.
                if (errorCount >= totalRequests) {
                    BatchOperationResult.Error(
                        BatchRequestException(
                            "Detected failures in all $totalRequests requests and error handling strategy set to WhenAllRequestsFail",
                            null,
                        ),
                    )
                } else {
                    collectResults()
                }
            }
        }
    }

    internal suspend fun emitResults(
        coroutineScope: CoroutineScope,
        processorId: Int,
        requestIndex: Int,
        result: BatchRequestResult<Output>,
        collector: ProducerScope<BatchOperationResult<List<Output>>>,
    ) {
        mutexLock.withLock {
            // Results that arrive after the start scope is cancelled are neither recorded nor
            // emitted.
            if (!coroutineScope.isActive) {
                MyStarLogger.d("Processor #$processorId is stopping - current job is not active.", LOG_TAG)
                return
            }

            results[requestIndex] = result

            if (canEmitResults()) {
                try {
                    // Each send carries the full cumulative result, so the collector may get
                    // several growing lists for one batch.
                    collector.send(collectResult())
                } catch (e: Exception) {
                    MyStarLogger.e(
                        "Processor #$processorId failed to emit values - is current job active?",
                        LOG_TAG,
                        e,
                    )
                }
            }
        }
    }

    suspend fun start(collector: ProducerScope<BatchOperationResult<List<Output>>>) {
        // Caps the dispatcher so at most concurrencyLimit coroutines run at once;
        // limitedParallelism requires a positive limit.
        withContext(backgroundDispatcher.limitedParallelism(concurrencyLimit)) {
            val producer = produceRequestInputs()
            this@BatchRequestHandler.producer = producer

            // All processors share one channel, so whichever is idle takes the next input as soon
            // as it is produced.
            repeat(concurrencyLimit) { processorId ->
                processors[processorId] = launchProcessor(processorId, producer) { requestIndex, result ->
                    emitResults(this, processorId, requestIndex, result, collector)
                }
            }

            // Processors end when the channel closes after the producer returns, so this waits for
            // every request to finish.
            processors.values.joinAll()

            // The last result may be recorded before the producer learns there are no more inputs,
            // so emit the final state here if it was not emitted yet.
            mutexLock.withLock {
                // Skips sending when nothing ran, for example when nextRequestInput returned null
                // for index 0.
                if (isActive && !finalResultsEmitted && results.isNotEmpty()) {
                    finalResultsEmitted = true
                    try {
                        collector.send(collectResult())
                    } catch (e: Exception) {
                        MyStarLogger.e("Failed to emit final values - is current job active?", LOG_TAG, e)
                    }
                }
            }
        }
    }

    /**
     * Cancelled processors deliver no further results, and clearing results discards everything
     * recorded so far.
     */
    fun stop() {
        producer?.cancel()
        processors.forEach { (_, job) -> job.cancel() }
        processors.clear()
        results.clear()
    }

    companion object {
        private const val LOG_TAG = "BatchRequestExecutor"
    }
}
