/*
 * Turns a profile-picture HTTP response into a Result. isHandled lets a 304 through alongside the
 * success codes, so onHandleResponse can report NotModified instead of an error.
 */
package com.ixtatia.mbmobilesdk.service.userdata.business

import com.ixtatia.mbmobilesdk.network.rest.coroutines.BaseRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.coroutines.RequestResult
import java.net.HttpURLConnection
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Fetches the profile picture with its ETag; an unchanged picture (304) is [Result.NotModified].
 */
internal class ProfilePictureRequestExecutor :
    BaseRequestExecutor<ResponseBody, ProfilePictureRequestExecutor.Result>(ErrorMapStrategy.Default) {

    sealed class Result {
        class Picture(val bytes: ByteArray, val eTag: String?) : Result()
        object NotModified : Result()
    }

    override fun isHandled(response: Response<ResponseBody>): Boolean =
        response.isSuccessful || response.code() == HttpURLConnection.HTTP_NOT_MODIFIED

    override suspend fun onHandleResponse(response: Response<ResponseBody>): RequestResult<Result> {
        // This check runs first because a 304 carries no body and would otherwise reach the
        // no-body error.
        if (response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) return RequestResult.Success(Result.NotModified)
        // A successful response without a body is turned into an error through the base class's
        // map.
        val body = response.body() ?: return RequestResult.Error(map(createNoBodyException(response.code())))
        // Reads the whole body into memory; eTag is null when the response has no ETag header.
        return RequestResult.Success(Result.Picture(body.bytes(), response.headers()[HEADER_ETAG]))
    }

    private companion object {
        const val HEADER_ETAG = "ETag"
    }
}
