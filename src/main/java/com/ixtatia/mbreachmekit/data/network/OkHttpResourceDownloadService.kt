/*
 * Downloads a URL into a local file over a lazily built OkHttp client, with each call wrapped by
 * FirebasePerfOkHttpClient. The client is made once, on first use, with a connectivity interceptor
 * ahead of header-level logging and short timeouts. downloadUrl streams a successful body into the
 * destination file in fixed-size chunks and reports the outcome as a Boolean.
 */
package com.ixtatia.mbreachmekit.data.network

import android.content.Context
import android.net.ConnectivityManager
import com.ixtatia.mbreachmekit.domain.network.implementation.ResourceDownloadService
import com.ixtatia.mbreachmekit.domain.network.interceptors.RetrofitConnectivityInterceptor
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

/**
 * ResourceDownloadService implementation.
 */
internal class OkHttpResourceDownloadService constructor(
    private val context: Context
) : ResourceDownloadService {

    /**
     * lazy runs createClient once, on first access, in its default synchronized mode, so
     * concurrent first downloads share one client.
     */
    private val okHttpClient: Lazy<OkHttpClient> = lazy {
        createClient()
    }

    /**
     * create a http client
     */
    private fun createClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.HEADERS
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        // The cast throws if the service lookup returns null or anything other than a
        // ConnectivityManager.
        val connectivityInterceptor = RetrofitConnectivityInterceptor(connectivityManager as ConnectivityManager)
        val okHttpClientBuilder = OkHttpClient.Builder().apply {
            // Interceptors run in the order they are added, so the connectivity check sees each
            // request before it is logged.
            addInterceptor(connectivityInterceptor)
            addInterceptor(loggingInterceptor)
            // The connect wait is capped at 5 seconds; the 7-second read timeout bounds each wait
            // for data, not the whole download.
            connectTimeout(5, TimeUnit.SECONDS)
            readTimeout(7, TimeUnit.SECONDS)
        }
        return okHttpClientBuilder.build()
    }

    /**
     * Download the content at the given url and saves it to the given destination file.
     *
     * @param uri The uri to download at.
     * @param destinationFile The file to save the download to.
     */
    @Throws(IOException::class)
    override fun downloadUrl(uri: String, destinationFile: File): Boolean {
        val request = Request.Builder()
            .url(uri)
            .build()
        // Exceptions from execute, such as timeouts, are not caught here and propagate to the
        // caller, as @Throws declares.
        val response = FirebasePerfOkHttpClient.execute(okHttpClient.value.newCall(request))
        if (response.isSuccessful && response.body != null) {
            try {
                val fileReader = ByteArray(BYTE_ARRAY_SIZE)
                // Closing the byte stream through use also releases the response body on the
                // success path.
                response.body!!.byteStream().use { inputStream ->
                    destinationFile.createNewFile()
                    FileOutputStream(destinationFile).use { outputStream ->
                        while (true) {
                            // read returns how many bytes arrived, or -1 at end of stream. A
                            // 10,000-byte body reads 4096, 4096, then 1808, and only that count is
                            // written each time.
                            val read = inputStream.read(fileReader)
                            if (read == -1) {
                                break
                            }
                            outputStream.write(fileReader, 0, read)
                        }
                        outputStream.flush()
                    }
                }
                return true
            } catch (e: IOException) {
                e.stackTrace
                // A failed copy removes the partial file, and the method then falls through to
                // close the response and return false.
                destinationFile.delete()
            }
        }
        // Reached for non-success responses, missing bodies and failed copies.
        response.close()
        return false
    }

    companion object {
        const val BYTE_ARRAY_SIZE = 4096
    }
}
