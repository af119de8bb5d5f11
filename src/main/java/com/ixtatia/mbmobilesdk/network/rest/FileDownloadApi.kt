package com.ixtatia.mbmobilesdk.network.rest

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Downloads a file by its full or relative URL.
 */
interface FileDownloadApi {
    @GET
    @Streaming
    suspend fun fetchFile(@Url url: String): Response<ResponseBody>
}
