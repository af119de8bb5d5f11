/*
 * Declares the Retrofit suspend endpoints for a consumer message inbox: listing, counting,
 * rendering, fetching, acting on, marking, moving and deleting messages, plus downloading
 * attachments. Retrofit builds the implementation from these annotations and resolves each path
 * against the base URL of the Retrofit instance that creates it. Every method returns a Retrofit
 * Response, so HTTP error codes reach the caller as values without throwing, while I/O failures
 * still throw from the suspend call.
 */
package com.ixtatia.mbreachmekit.domain.network.implementation

import com.ixtatia.mbreachmekit.core.utils.extensions.getBrand
import com.ixtatia.mbreachmekit.data.network.model.ActionRequestBody
import com.ixtatia.mbreachmekit.data.network.model.ApiDeleteRequest
import com.ixtatia.mbreachmekit.data.network.model.ApiFavouriteRequest
import com.ixtatia.mbreachmekit.data.network.model.ApiMessageCountResponse
import com.ixtatia.mbreachmekit.data.network.model.ApiMessageDetailResponse
import com.ixtatia.mbreachmekit.data.network.model.ApiMoveRequest
import com.ixtatia.mbreachmekit.data.network.model.ApiReadRequest
import com.ixtatia.mbreachmekit.data.network.model.ApiReadUnreadRequest
import com.ixtatia.mbreachmekit.data.network.model.MessageListResponse
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InboxApi {

    /**
     * Annotation arguments must be compile-time constants, which is why the header names and
     * defaults are const values here.
     */
    companion object{
        const val HEADER_PAGE = "pageNumber"
        const val HEADER_SIZE = "pageSize"
        const val HEADER_ETAG = "If-None-Match"
        const val DEFAULT_PAGE = 0
        const val DEFAULT_SIZE = 200
        const val BULK_ACTION_READ_UNREAD = "UPDATE"
        const val BULK_ACTION_DELETE = "DELETE"
    }

    /**
     * Paging travels in request headers, not query parameters, so with the defaults the call sends
     * pageNumber 0 and pageSize 200.
     */
    @GET("consumer/messages")
    suspend fun fetchList(
        @Header(HEADER_PAGE) page: Int = DEFAULT_PAGE,
        @Header(HEADER_SIZE) size: Int = DEFAULT_SIZE,
        @Query("filter") filterString: String
    ): Response<MessageListResponse>

    /**
     * The caller's eTag goes out as If-None-Match, so under HTTP rules the server may answer 304
     * with no body when nothing changed; brand falls back to getBrand(MBUIDesignKit), evaluated on
     * each call that omits it.
     */
    @GET("consumer/messages/{messageKey}/render")
    suspend fun fetchDetails(@Header(HEADER_ETAG) eTag: String, @Path("messageKey") messageKey: String, @Query("theme") theme: String, @Query("brand") brand: String = getBrand(MBUIDesignKit)): Response<String>

    @GET("consumer/messages/count")
    suspend fun messagesCount(@Query("filter") queryFilter: String): Response<ApiMessageCountResponse>

    /**
     * Returns the raw body, which the caller has to parse.
     */
    @POST("consumer/messages/{messageKey}/action")
    suspend fun doAction(@Path("messageKey") messageKey: String, @Body request: ActionRequestBody): Response<ResponseBody>

    @GET("consumer/messages/{messageKey}")
    suspend fun fetchMessage(@Path("messageKey") messageKey: String): Response<ApiMessageDetailResponse>

    /**
     * markMessagesAsFavourite, moveMessages and deleteMessages all PATCH the same trailing-slash
     * path and differ only in body type, while markAsReadOrUnread uses the path without the slash.
     */
    @PATCH("consumer/messages/")
    suspend fun markMessagesAsFavourite(@Body request: ApiFavouriteRequest): Response<ResponseBody>

    @PATCH("consumer/messages")
    suspend fun markAsReadOrUnread(@Body request: ApiReadUnreadRequest): Response<ResponseBody>

    @PATCH("consumer/messages/{messageKey}/read")
    suspend fun markAsRead(@Path("messageKey") messageKey: String, @Body request: ApiReadRequest): Response<ResponseBody>

    @PATCH("consumer/messages/")
    suspend fun moveMessages(@Body request: ApiMoveRequest) : Response<ResponseBody>

    @DELETE("consumer/messages/{messageKey}")
    suspend fun deleteMessage(@Path("messageKey") messageKey: String): Response<ResponseBody>

    @PATCH("consumer/messages/")
    suspend fun deleteMessages(@Body request: ApiDeleteRequest) : Response<ResponseBody>

    @GET("consumer/messages/{messageKey}/attachments/{attachmentKey}/download")
    suspend fun downloadAttachment(@Path("messageKey") messageKey: String, @Path("attachmentKey") attachmentKey : String): Response<ResponseBody>
}
