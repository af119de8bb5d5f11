/*
 * Streams a downloaded PDF response body into a single fixed-name file in the app's external
 * cache, and later returns that file if it holds any data. Each download overwrites the same file.
 * The cache path is resolved on the main dispatcher, and the byte copy runs on the IO dispatcher.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class PdfDownloadHelper(val context: Context) {

    suspend fun downloadPdfFile(responseBody: ResponseBody, finOrVin: String) = withContext(Dispatchers.IO) {
         // Returns null when the external cache directory is unavailable, so no copy is attempted.
         val file = createFile() ?: return@withContext null
         copyStreamToFile(responseBody, file, finOrVin)
    }

    suspend fun getSavedFileIfAvailable(): File? {
        val file = createFile()
        // File.length() is 0 for a file that does not exist, so both a missing report and an empty
        // report give null.
        return if(file == null || file.length() == 0L) null else file
    }

    private suspend fun copyStreamToFile(responseBody: ResponseBody, outputFile: File, finOrVin: String) = withContext(Dispatchers.IO) {
        try {
            responseBody.byteStream().use { inputStream ->
                FileOutputStream(outputFile).use { outputStream ->
                    var read: Int
                    val buffer = ByteArray(BYTE_BUFFER)
                    // read returns -1 only at end of stream, so the loop stops there and writes
                    // just the bytes read on each pass.
                    while (inputStream.read(buffer).also { read = it } >= 0) {
                        outputStream.write(buffer, 0, read)
                    }
                    outputStream.flush()
                }
            }
            outputFile
        } catch (e: Exception) {
            // On failure, remove the partly written report so that no stored report is returned
            outputFile.delete()
            getSavedFileIfAvailable()
        }
    }

    /**
     * externalCacheDir is null when external storage is not available, which makes this return
     * null.
     */
    private suspend fun createFile() = withContext(Dispatchers.Main) {
        context.externalCacheDir?.path?.let { File("$it/$POLICE_PDF") }
    }

    companion object {
        const val POLICE_PDF = "Report.pdf"
        const val BYTE_BUFFER = 4096
    }
}
