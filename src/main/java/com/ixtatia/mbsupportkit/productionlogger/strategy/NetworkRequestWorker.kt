/*
 * Uploads the production log rows stored in the local database to a backend, then removes the rows
 * that were delivered. doWork gets the database from MBSupportKit and calls prepareLogs, which
 * prunes old rows, splits the rest into chunkedList and writes them all as JSON to the log file.
 * It then asks for a token and, if one is set, fetches a pre-signed URL and sends the file once
 * per chunk. Rows are deleted only for chunks whose send succeeded, and then the file is
 * truncated. The file and chunkedList fields carry state between these steps, so prepareLogs must
 * run before fetchUrlAndUploadFile.
 */
package com.ixtatia.mbsupportkit.productionlogger.strategy

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.LogMessageDB
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.model.ProductionLogMessage
import com.ixtatia.mbsupportkit.provider.SupportTokenProviderCallback
import com.ixtatia.mbsupportkit.repository.DataServiceCallback
import com.ixtatia.mbsupportkit.utils.SupportUtils
import com.google.gson.Gson
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class NetworkRequestWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    /**
     * Lives in the app's private files directory. The same file is written by
     * writeProdLogToLogFile, sent as the request body, and truncated by clearLogFileContents.
     */
    private val file = File(appContext.filesDir.path, LOG_FILE_NAME)
    /**
     * Empty until prepareLogs assigns it, and no send or delete happens while it is empty.
     */
    private var chunkedList = listOf<List<ProductionLogMessage>>()

    companion object {
        const val LOG_FILE_NAME = "production_logs.log"
        private const val WHITESPACE_REGEX = "\\s+"
        private const val UNDERSCORE = "_"
        private const val PLATFORM_SUFFIX = "_Android"
    }

    /**
     * Returns failure when there is no database provider or an exception escapes. It returns
     * success when the token is empty or the pre-signed URL request errors, because those paths
     * only log.
     */
    override suspend fun doWork() = withContext(Dispatchers.IO) {
        try {
            // A null provider ends the run before any row is pruned or the file is written.
            val logMessageDB: LogMessageDB = MBSupportKit.dbServiceProvider() ?: return@withContext Result.failure()

            prepareLogs(logMessageDB)

            coroutineScope {
                // Stays empty unless onDataLoaded runs, and the check below only sees a value set
                // before requestToken returns.
                var jwtToken = ""
                MBSupportKit.tokenProvider().requestToken(object : SupportTokenProviderCallback {
                    override fun onDataLoaded(data: String) {
                        jwtToken = data
                    }

                    override fun onDataLoadedFailed() {
                        MBLoggerKit.e("Error while refreshing token!")
                    }
                })

                // With no token, upload is skipped and the rows stay in the database, although the
                // file still holds their JSON.
                if (jwtToken.isNotEmpty()) {
                    fetchUrlAndUploadFile(jwtToken, logMessageDB)
                }
            }
            Result.success()
        } catch (e: Exception) {
            MBLoggerKit.e("Error while sending logs to backend: ${e.message}")
            Result.failure()
        }
    }

    private suspend fun prepareLogs(logMessageDB: LogMessageDB) {
        logMessageDB.deleteRecordsOlderThanThreeDays()
        val allendLogMessageList = logMessageDB.getAll()

        // For example, 6000 rows give chunks of 2500, 2500 and 1000, and 0 rows give an empty
        // list.
        chunkedList = allendLogMessageList.chunked(2500)

        // Read in a separate query after the pruning, so it is logged alongside the chunk count
        // and is not derived from it.
        val totalCount = logMessageDB.getTotalCount()
        MBLoggerKit.d("Prod Logs Total count: $totalCount", tag = "rssm")
        MBLoggerKit.d("Prod Logs No.of List count: ${chunkedList.size}", tag = "rssm")

        writeProdLogToLogFile(chunkedList)
    }

    @VisibleForTesting
    internal suspend fun fetchUrlAndUploadFile(jwtToken: String, logMessageDB: LogMessageDB) {
        val workScope = CoroutineScope(currentCoroutineContext())
        // Whitespace runs become underscores, so an app name of "My App" is sent as
        // "My_App_Android".
        MBSupportKit.cacProductionLogsService().fetchProdLogPreSignedUrl(
            jwtToken,
            SupportUtils.getAppName(applicationContext).replace(WHITESPACE_REGEX.toRegex(), UNDERSCORE) + PLATFORM_SUFFIX,
            object : DataServiceCallback<String, Unit> {

                override fun onSuccess(data: String) {
                    MBLoggerKit.i("Pre-Signed url Fetched", tag = "rssm")

                    // Built once from the whole file and shared by every chunk's send call below.
                    val requestBody: RequestBody =
                        file.asRequestBody("application/octet-stream".toMediaTypeOrNull())

                    // This runs as a child of the calling coroutine, so doWork waits for the uploads,
                    // deletes and file clearing to finish.
                    workScope.launch(Dispatchers.IO) {
                        val sent = chunkedList
                            .map { list ->
                                async {
                                    // Set to true only if the send callback reaches onSuccess
                                    // before sendProdLogFile returns. Otherwise this async yields
                                    // false.
                                    var delivered = false
                                    MBSupportKit.cacProductionLogsService().sendProdLogFile(data, requestBody,
                                        object : DataServiceCallback<Boolean, Unit> {
                                            override fun onSuccess(data: Boolean) {
                                                delivered = true
                                                MBLoggerKit.i("Backend logs sent!", tag = "rssm")
                                            }

                                            override fun onError(error: Unit) {
                                                MBLoggerKit.e("Error while sending backend logs! $error", tag = "rssm")
                                            }
                                        })
                                    // map keeps chunkedList's order, so sent[index] below belongs
                                    // to the chunk at the same index.
                                    delivered
                                }
                        }.awaitAll()

                        // Rows are deleted once every send call has returned, and only for sends
                        // that reached onSuccess.
                        chunkedList.forEachIndexed { index, list ->
                            if (sent[index]) {
                                logMessageDB.deleteList(list)
                                MBLoggerKit.i("Chunked log list deleted!", "RSSM_Production_Log")
                            }
                        }

                        // Runs whatever the number of delivered chunks, leaving an empty file for
                        // the next run.
                        clearLogFileContents()
                    }
                }

                override fun onError(error: Unit) {
                    MBLoggerKit.e("Error Fetching Pre-Signed url $error", tag = "rssm")
                }
            })
    }

    /**
     * Flattening turns the chunks back into one list, so the file holds a single JSON array of
     * every row rather than one array per chunk.
     */
    private suspend fun writeProdLogToLogFile(chunkedList: List<List<ProductionLogMessage>>) {
        val flattenList = chunkedList.flatten()
        val gson = Gson()
        val chunkedListJson = gson.toJson(flattenList)

        try {
            withContext(Dispatchers.IO) {
                if (!file.exists()) {
                    file.createNewFile()
                }
                // FileWriter without append mode replaces any earlier contents instead of adding
                // to them.
                val fileWriter = FileWriter(file)
                val writer = BufferedWriter(fileWriter)
                writer.use { it.write(chunkedListJson) }
            }
            // file.length() reports the size of the written JSON in bytes.
            MBLoggerKit.i("Prod Logs are written into file ${file.length()}", tag = "rssm")
        } catch (e: Exception) {
            // Write errors are logged and rethrown, so no upload or delete happens for this run.
            MBLoggerKit.e("Error Writing Prod Logs into file ${e.message}", tag = "rssm", throwable = e.cause)
            throw e
        }
    }

    /**
     * Unlike writeProdLogToLogFile, errors here are logged and swallowed, so a failed clear does
     * not fail the work.
     */
    @VisibleForTesting
    internal suspend fun clearLogFileContents() {
        try {
            withContext(Dispatchers.IO) {
                if (file.exists()) {
                    // Opening the file for writing truncates it
                    BufferedWriter(FileWriter(file)).use { }
                }
            }
            MBLoggerKit.i("Prod Logs are cleared from file", tag = "rssm")
        } catch (e: Exception) {
            MBLoggerKit.e("Error clearing Prod Logs from file ${e.message}", tag = "rssm", throwable = e.cause)
        }

    }
}
