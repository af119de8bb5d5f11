package com.ixtatia.mbmobilesdk.network.generated.bffv3.apis

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiNotificationCategory
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiNotificationCategoryRequest
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiRegisterDeviceForPushToStartNotificationRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers

/**
 * The Notifications API manages notification categories and push-to-start registrations.
 */
@Suppress("RedundantVisibilityModifier")
public interface NotificationsApi {
    /**
     * getNotificationCategories
     * Returns the current configuration of notification categories.
     *
     * @param xApplicationName Identifier of the calling application. (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId Unique identifier of the authentication session. (optional)
     * @param xTrackingId Unique identifier of the request. (optional)
     * @param xLocale Locale to set for the message text. (optional)
     * @param risOsVersion  (optional)
     * @return List&lt;ApiNotificationCategory&gt;
     */
    @Suppress("LongMethod")
    @Headers("BFF-Authorization: true")
    @GET("v1/notifications/categories")
    public suspend fun getNotificationCategories(
        @Header("X-ApplicationName") xApplicationName: String? = null,
        @Header("ris-application-version") risApplicationVersion: String? = null,
        @Header("ris-os-name") risOsName: String? = null,
        @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null,
        @Header("X-Locale") xLocale: String? = null,
        @Header("ris-os-version") risOsVersion: String? = null
    ): Response<kotlin.collections.List<ApiNotificationCategory>>
    /**
     * putNotificationCategories
     * Change the notification channel and category configuration.
     *
     * @param xApplicationName Identifier of the calling application. (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId Unique identifier of the authentication session. (optional)
     * @param xTrackingId Unique identifier of the request. (optional)
     * @param xLocale Locale to set for the message text. (optional)
     * @param apiNotificationCategoryRequest
     * @param risOsVersion  (optional)
     * @return ResponseBody
     */
    @Suppress("LongMethod")
    @Headers("BFF-Authorization: true")
    @HTTP(method = "PUT", path = "v1/notifications/categories", hasBody = true)
    public suspend fun putNotificationCategories(
        @Header("X-ApplicationName") xApplicationName: String? = null,
        @Header("ris-application-version") risApplicationVersion: String? = null,
        @Header("ris-os-name") risOsName: String? = null,
        @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null,
        @Header("X-Locale") xLocale: String? = null,
        @Body apiNotificationCategoryRequest: kotlin.collections.List<ApiNotificationCategoryRequest>?,
        @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ResponseBody>
    /**
     * registerDeviceForPushToStartNotifications
     * Register a device for supported push to start notifications.
     *
     * @param xApplicationName Identifier of the calling application. (optional)
     * @param risApplicationVersion  (optional)
     * @param risOsName  (optional)
     * @param risSdkVersion  (optional)
     * @param xSessionId Unique identifier of the authentication session. (optional)
     * @param xTrackingId Unique identifier of the request. (optional)
     * @param xLocale Locale to set for the message text. (optional)
     * @param apiRegisterDeviceForPushToStartNotificationRequestBody
     * @param risOsVersion  (optional)
     * @return ResponseBody
     */
    @Suppress("LongMethod")
    @Headers("BFF-Authorization: true")
    @HTTP(method = "POST", path = "v2/notifications/registrations/pushtostart", hasBody = true)
    public suspend fun registerDeviceForPushToStartNotifications(
        @Header("X-ApplicationName") xApplicationName: String? = null,
        @Header("ris-application-version") risApplicationVersion: String? = null,
        @Header("ris-os-name") risOsName: String? = null,
        @Header("ris-sdk-version") risSdkVersion: String? = null,
        @Header("X-SessionId") xSessionId: String? = null,
        @Header("X-TrackingId") xTrackingId: String? = null,
        @Header("X-Locale") xLocale: String? = null,
        @Body apiRegisterDeviceForPushToStartNotificationRequestBody: ApiRegisterDeviceForPushToStartNotificationRequestBody?,
        @Header("ris-os-version") risOsVersion: String? = null
    ): Response<ResponseBody>
}
