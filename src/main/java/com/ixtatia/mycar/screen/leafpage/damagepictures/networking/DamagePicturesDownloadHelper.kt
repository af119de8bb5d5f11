/*
 * Builds a Retrofit client for DamagePicturesApi and offers one fetch that returns picture
 * transmission metadata as a FutureTask. fetchMetadata creates the call with fixed header values
 * and fresh random IDs, enqueues it, and relays the RetrofitTask's failure or completion into a
 * TaskObject. On success, the private mappers turn the API model into app models, replacing
 * missing fields inside collision and file metadata with empty strings or zero.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures.networking

import android.content.Context

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbmobilesdk.network.rest.createHttpLoggingInterceptor
import com.ixtatia.mbmobilesdk.network.rest.defaultErrorMapping
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mbsupportkit.network.RetrofitTask

import java.util.UUID

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DamagePicturesDownloadHelper(private val context: Context) {
    /**
     * The client is built once, when the helper is constructed, and the stage is read at that
     * moment. A later stage change does not switch the base URL of an existing helper. Logging
     * covers headers only, with Authorization redacted.
     */
    internal val api: DamagePicturesApi = Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
                .addInterceptor(
                    createHttpLoggingInterceptor(HttpLoggingInterceptor.Level.HEADERS, Priority.INFO)
                        .apply { redactHeader(DamagePicturesApi.HEADER_AUTHORIZATION) }
                ).build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(
            if (MBAppFamily.selectedStage() == Stage.PROD) BASE_URL_PROD else BASE_URL_INT
        ).build()
        .create(DamagePicturesApi::class.java)

    /**
     * The token is sent in the Authorization header exactly as given, with no prefix added here.
     */
    fun fetchMetadata(
        token: String, vin: String
    ): FutureTask<PictureTransmissionMetadata, ResponseError<out RequestError>> {
        // Session and tracking IDs are new random UUIDs on each call, so separate requests don't
        // share them.
        val call = api.fetchPictureTransmissionMetadata(
            xLocale = DamagePicturesApi.X_LOCALE,
            risOsName = DamagePicturesApi.RIS_OS_NAME,
            risSdkVersion = DamagePicturesApi.RIS_SDK_VERSION,
            token = token,
            sessionId = UUID.randomUUID().toString(),
            trackingId = UUID.randomUUID().toString(),
            vin = vin
        )

        // The TaskObject's FutureTask is returned at once and settles later from the enqueue
        // callback. Failures pass through defaultErrorMapping, and results pass through the
        // mappers below.
        return TaskObject<PictureTransmissionMetadata, ResponseError<out RequestError>>().also { taskObject ->
            val task = RetrofitTask<ApiPictureTransmissionMetadata>()
            task.futureTask()
                .onFailure { taskObject.fail(it.defaultErrorMapping()) }
                .onComplete { taskObject.complete(it.mapToPictureTransmissionMetadata()) }
            // Enqueuing comes after onFailure and onComplete are attached, so the handlers are in
            // place before any response arrives.
            call.enqueue(task)
        }.futureTask()
    }

    /**
     * Each nested part stays null when the API omits it; only the parts that are present get
     * mapped.
     */
    private fun ApiPictureTransmissionMetadata.mapToPictureTransmissionMetadata() =
        PictureTransmissionMetadata(
            collisionMetadata?.mapToCollisionMetadata(),
            fileMetadata?.mapToFileMetadata()
        )

    /**
     * Example: an API object with only type set maps to timestamp "", ppid 0, level "" and that
     * type.
     */
    private fun ApiCollisionMetadata.mapToCollisionMetadata(): CollisionMetadata =
        CollisionMetadata(
            timestamp = timestamp.orEmpty(),
            ppid = ppid ?: 0,
            type = type.orEmpty(),
            level = level.orEmpty()
        )

    /**
     * A missing size becomes 0.0 and a missing url becomes "", so callers must test for emptiness
     * or zero rather than null.
     */
    private fun ApiFileMetadata.mapToFileMetadata() = FileMetadata(
        fileName = filename.orEmpty(),
        timestampCreated = timestampCreated.orEmpty(),
        timestampModified = timestampModified.orEmpty(),
        sizeInMB = sizeInMB ?: 0.toDouble(),
        md5Checksum = md5Checksum.orEmpty(),
        url = url.orEmpty()
    )

    /**
     * The base URL is chosen by stage: PROD uses the prod host, and any other stage uses the int
     * host.
     */
    companion object {
        private const val BASE_URL_INT = "https://api-int.example"
        private const val BASE_URL_PROD = "https://api-prod.example"
    }
}
