package com.ixtatia.ris.enterprise.mymap.washandpay.network

import com.ixtatia.ris.enterprise.mymap.washandpay.domain.TransactionResult
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashTicketMapper
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiTransactionStreamResponse
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.time.OffsetDateTimeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import okhttp3.ResponseBody

/**
 * Helper class to parse the response of the transaction stream endpoint
 */
internal class TransactionStreamHelper(
    private val washTicketMapper: WashTicketMapper = WashTicketMapper()
) {

    /**
     * Reads the event stream of the given response body line by line while the collecting coroutine is active.
     * Every "data:" line is parsed and emitted as a successful [TransactionResult]; a failure of the stream
     * itself is emitted as [MBResult.Error].
     * @return Flow of the parsed transaction results.
     */
    fun openStream(responseBody: ResponseBody?): Flow<MBResult<TransactionResult>> = flow {
        // A null body throws here, before the try, so the collector gets the exception instead of
        // MBResult.Error, and the finally block does not run.
        val reader = responseBody?.byteStream()?.bufferedReader() ?: throw Exception()
        try {
            // The loop ends when the collecting coroutine is cancelled, the stream ends or the read throws.
            while (currentCoroutineContext().isActive) {
                val line = reader.readLine() ?: break
                // Only "data:" lines carry events; other lines are skipped. Activity is checked
                // again because readLine blocks and the collector may have been cancelled
                // meanwhile.
                if (currentCoroutineContext().isActive && line.startsWith(STREAM_DATA_PREFIX)) {
                    try {
                        val gson = withOffsetDateTimeParser()
                        // Example: "data: {...}" becomes "{...}" once the prefix is cut and the
                        // rest is trimmed.
                        val response: ApiTransactionStreamResponse? = gson.fromJson(
                            line.substring(STREAM_DATA_PREFIX.length).trim(),
                            ApiTransactionStreamResponse::class.java
                        )
                        MyStarLogger.v("Raw stream response $response", "WashingTransactionRepository")
                        // A null parse result throws here, so it is dropped by the inner catch
                        // like any malformed event.
                        emit(MBResult.Success(washTicketMapper.mapDomain(response!!)))
                    } catch (e: Exception) {
                        // A single malformed event does not end the stream
                        MyStarLogger.v("Event parsing issue", "WashingTransactionRepository")
                    }
                }
            }
        } catch (e: Exception) {
            MyStarLogger.v("Error in coroutine of transaction stream $e", "WashingTransactionRepository")
            // The cause is wrapped in a new Exception, and the flow completes after this emit.
            emit(MBResult.Error(Exception(e)))
        } finally {
            MyStarLogger.v("Stream job not running anymore", "WashingTransactionRepository")
            // Closing the reader also closes the body's byte stream.
            reader.close()
        }
    }
        .flowOn(Dispatchers.IO)

    /**
     * A new Gson is built for each event, with an adapter so that OffsetDateTime fields parse.
     */
    internal fun withOffsetDateTimeParser(): Gson {
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(
                OffsetDateTime::class.java, OffsetDateTimeAdapter()
            ).create()

        return gson
    }

    private companion object {
        private const val STREAM_DATA_PREFIX = "data:"
    }
}
