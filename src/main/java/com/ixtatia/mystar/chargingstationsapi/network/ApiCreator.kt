/*
 * Creates a Retrofit implementation of the service interface T that sends a bearer token on each
 * request, and caches it per token. getApi is the entry point. When the token changes, it builds a
 * new OkHttp client with fixed timeouts, optional Chucker logging and a header interceptor, then a
 * Retrofit instance whose Gson converter comes from createTypeAdapters. That Gson parses
 * OffsetDateTime values with a fallback parser and maps many generated enum types to a default
 * constant instead of failing. The only shared state is the cached pair in api, which getApi reads
 * and replaces.
 */
package com.ixtatia.mystar.chargingstationsapi.network

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ixtatia.mystar.chargingstationsapi.domain.BaseUrlMapper
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiAccess
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiAddressGeoLocation
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiAvailability
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiConnector
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiConnectorType
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiContact
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiContentProvider
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiOpen
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiPoolType
import com.ixtatia.mystar.chargingstationsapi.generated.reservation.models.ApiReservationResponse
import com.ixtatia.mystar.chargingstationsapi.generated.session.models.ApiChargingSessionCurrentState
import com.ixtatia.mystar.chargingstationsapi.generated.session.models.ApiErrorCode
import com.ixtatia.mystar.chargingstationsapi.generated.session.models.ApiProviderName
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.time.OffsetDateTimeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit

/**
 * apiClass must be a Retrofit service interface, since it is passed to Retrofit.create.
 * baseUrlMapper.baseUrl is read only when a new instance is built.
 */
class ApiCreator<T>(
    private val formatTimeUtils: FormatTimeUtils,
    private val context: Context,
    private var baseUrlMapper: BaseUrlMapper = BaseUrlMapper(),
    private val addChuckerInterceptor: Boolean = true,
    private val apiClass: Class<T>
) {

    /**
     * Holds the last token together with the service built for it, and is null until the first
     * getApi call.
     */
    private var api: Pair<String, T>? = null

    /**
     * Returns the cached service when the token matches and otherwise rebuilds it. For example,
     * calls with "a", "a", "b" build twice, and the second "a" call reuses the first instance.
     */
    fun getApi(token: String): T {
        if (api == null || api?.first != token) {
            // Captures this call's token, so each built client keeps sending the token it was made
            // for even after api is replaced.
            val headerInterceptor = Interceptor { chain ->
                val requestBuilder = chain.request().newBuilder()
                        .addHeader("Authorization", "Bearer $token")
                        .addHeader("eq-eventSource", "APP")
                val request = requestBuilder.build()
                chain.proceed(request)
            }
            // All values are in seconds. The call timeout of 120 bounds the whole call, including
            // its connect, read and write phases.
            val builder = OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .callTimeout(CALL_TIMEOUT, TimeUnit.SECONDS)
                .pingInterval(PING_INTERVAL, TimeUnit.SECONDS)
                .readTimeout(READ_WRITE_TIMEOUT_INTERVAL, TimeUnit.SECONDS)
                .writeTimeout(READ_WRITE_TIMEOUT_INTERVAL, TimeUnit.SECONDS)
            if (addChuckerInterceptor) {
                // OkHttp runs application interceptors in the order they are added, so Chucker
                // comes before the header interceptor in the chain.
                builder.addInterceptor(ChuckerInterceptor.Builder(context).build())
            }

            builder.addInterceptor(headerInterceptor)

            val client = builder.build()

            api = Pair(
                token,
                Retrofit.Builder()
                    .baseUrl(baseUrlMapper.baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(createTypeAdapters()))
                    .build()
                    .create(apiClass)
            )
        }
        // This is non-null because the branch above assigns api whenever it was null or held
        // another token.
        return api!!.second
    }

    private fun createTypeAdapters(): Gson {
        // Each registration replaces Gson's handling for that exact type, so an enum value outside
        // the known constants becomes the chosen default.
        return GsonBuilder()
            .registerTypeAdapter(
                OffsetDateTime::class.java,
                OffsetDateTimeAdapter(
                    fallbackOnDeserializeFailed = { millisOfDay: String ->
                        formatTimeUtils.parseDateAndTimeOrNull(
                            context,
                            millisOfDay
                        )?.let {
                            // Converts the parsed value's millisecond time to an OffsetDateTime in
                            // the device's default time zone. If parsing yields null, the let is
                            // skipped and the lambda yields null.
                            return@OffsetDateTimeAdapter Instant.ofEpochMilli(it.time)
                                .atZone(ZoneId.systemDefault())
                                .toOffsetDateTime()
                        }
                    })
            )
            .registerTypeAdapter(
                ApiPoolType::class.java, safeEnumDeserializer(ApiPoolType.UNKNOWN)
            )
            .registerTypeAdapter(
                ApiConnectorType::class.java, safeEnumDeserializer(ApiConnectorType.UNKNOWN)
            )
            .registerTypeAdapter(
                ApiConnector.PowerType::class.java, safeEnumDeserializer(
                    ApiConnector.PowerType.UNKNOWN
                )
            )
            .registerTypeAdapter(
                ApiConnector.ConnectorFormat::class.java, safeEnumDeserializer(
                    ApiConnector.ConnectorFormat.UNKNOWN
                )
            )
            .registerTypeAdapter(
                ApiContentProvider.Name::class.java,
                safeEnumDeserializer(ApiContentProvider.Name.ECO)
            )
            .registerTypeAdapter(
                ApiContact.ContactType::class.java,
                safeEnumDeserializer(ApiContact.ContactType.UNKNOWN)
            )
            .registerTypeAdapter(
                ApiAccess::class.java,
                safeEnumDeserializer(ApiAccess.UNKNOWN)
            )
            .registerTypeAdapter(
                ApiAddressGeoLocation.LocationType::class.java,
                safeEnumDeserializer(ApiAddressGeoLocation.LocationType.UNKNOWN)
            )
            .registerTypeAdapter(
                ApiAvailability::class.java,
                safeEnumDeserializer(ApiAvailability.UNKNOWN)
            )
            .registerTypeAdapter(
                ApiOpen::class.java,
                safeEnumDeserializer(ApiOpen.UNKNOWN)
            )
            .registerTypeAdapter(
                ApiReservationResponse.ReservationStatus::class.java,
                safeEnumDeserializer(ApiReservationResponse.ReservationStatus.ERROR)
            )
            .registerTypeAdapter(
                ApiProviderName::class.java,
                safeEnumDeserializer(ApiProviderName.UNKNOWN)
            )
            .registerTypeAdapter(
                ApiErrorCode::class.java,
                safeEnumDeserializer(ApiErrorCode.ERROR)
            )
            .registerTypeAdapter(
                ApiChargingSessionCurrentState.State::class.java,
                safeEnumDeserializer(ApiChargingSessionCurrentState.State.STOPPED)
            )
            .create()
    }

    // Falls back to the given default for unknown or malformed enum values.
    private inline fun <reified T : Enum<T>> safeEnumDeserializer(
        defaultValue: T
    ): JsonDeserializer<T> {
        // Builds a plain Gson here without the registered adapters. Reified T supplies the enum
        // class at runtime, which is why the function is inline.
        return object : JsonDeserializer<T> {
            override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                jsonContext: JsonDeserializationContext?
            ): T {
                return try {
                    // Gson's default enum handling yields null for a name that matches no
                    // constant, so the elvis maps, for example, an unknown "FOO" to defaultValue.
                    Gson().fromJson(json, T::class.java) ?: defaultValue
                } catch (e: JsonParseException) {
                    // A JsonParseException, including its JsonSyntaxException subtype, lands here
                    // instead of aborting the whole response parse.
                    defaultValue
                }
            }
        }
    }

    companion object {
        private const val CALL_TIMEOUT: Long = 120
        private const val CONNECT_TIMEOUT: Long = 30
        /**
         * Sets how often OkHttp sends HTTP/2 and web socket pings on open connections.
         */
        private const val PING_INTERVAL: Long = 5
        /**
         * Applies to both reading and writing, and limits each individual I/O wait rather than the
         * whole transfer.
         */
        private const val READ_WRITE_TIMEOUT_INTERVAL: Long = 60
    }
}
