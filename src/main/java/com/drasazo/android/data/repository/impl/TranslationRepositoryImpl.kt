/*
 * Serves translation text per locale, answering from a storage-backed cache when it holds the
 * locale and fetching from the translation service otherwise. The stored map is loaded once
 * through the lazy cache. A cache hit is returned at once, while a background job compares the
 * server's Last-Modified time with the entry's time mark and refetches when needed.
 * getAndCacheTranslations fetches, stamps the result and writes the whole map back to storage.
 * Foreground failures become a generic non-user-actionable error.
 */
package com.drasazo.android.data.repository.impl

import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.TranslationCache
import com.drasazo.android.data.model.toJson
import com.drasazo.android.data.repository.RetrofitClient
import com.drasazo.android.data.repository.TranslationRepository
import com.drasazo.android.data.repository.TranslationStorage
import com.drasazo.android.data.repository.utils.getHeaderMap
import com.drasazo.android.data.repository.utils.toResponse
import com.drasazo.android.data.service.TranslationService
import com.drasazo.android.utils.JsonParser
import com.drasazo.android.utils.countryLanguage
import com.drasazo.android.utils.log.DrasaZoLogManager
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class TranslationRepositoryImpl(
    baseUri: String,
    private val translationStorage: TranslationStorage,
) : TranslationRepository {
    /**
     * SupervisorJob keeps one failed background refresh from cancelling the scope, so later
     * refreshes can still launch. The handler drops a failed refresh (network error, a
     * Last-Modified date not in RFC 1123 form), so it does not reach the thread's uncaught
     * exception handler; the cached copy stays in use.
     */
    private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })

    private val service = RetrofitClient(baseUri).translationService

    // Translations persisted in storage, loaded once on first use.
    private val cache: Deferred<Map<Locale, TranslationCache>> by lazy {
        // This runs in its own scope, not backgroundScope, and starts on the first access to
        // cache. If loading fails, the Deferred keeps the exception and every later await rethrows
        // it, which getTranslations turns into an error response.
        CoroutineScope(Dispatchers.IO).async {
            // Each stored pair holds the translation text first and its time mark second, as epoch
            // milliseconds.
            translationStorage.getTranslations().mapValues { (storedLocale, stored) ->
                TranslationCache(
                    timeMark = Instant.ofEpochMilli(stored.second),
                    locale = storedLocale,
                    translation = stored.first,
                )
            }
        }
    }

    override suspend fun getTranslations(
        token: String,
        serviceId: String?,
        merchantId: String?,
        locale: Locale,
    ): Response<String, MpayError> =
        try {
            // The header map is built before the cache lookup, so the background refresh reuses
            // the same headers.
            val headerMap = getHeaderMap(token, serviceId, merchantId)

            val cachedTranslations = cache.await()[locale]
            if (cachedTranslations != null) {
                // Serve the cached copy and refresh it in the background if the server has a newer one.
                backgroundScope.launch {
                    val serverDate =
                        service
                            .checkTranslations(headerMap, locale.countryLanguage())
                            .headers()
                            .get(LAST_MODIFIED_KEY)
                            ?.let(::parseToInstant)
                    // A missing Last-Modified header also forces a refetch. For example, with a
                    // cached mark of 10:00, a server date of 10:05 triggers a refetch, while 09:00
                    // or exactly 10:00 skips it.
                    if (serverDate == null || serverDate > cachedTranslations.timeMark) {
                        getAndCacheTranslations(headerMap, locale)
                    }
                }
                // The caller gets the cached copy without waiting for the launched check. Errors
                // in that check never reach the catch below.
                Response.Success(cachedTranslations.toJson())
            } else {
                getAndCacheTranslations(headerMap, locale)
            }
        } catch (e: Throwable) {
            // Rethrowing cancellation lets a cancelled caller stop instead of being turned into an
            // error response.
            if (e is CancellationException) throw e
            DrasaZoLogManager.log("TranslationService", "Service caught an exception: ${e.message}")
            Response.Error(
                MpayError.Generic(
                    e.message.orEmpty(),
                    ErrorCategory.NON_USER_ACTIONABLE_ERROR,
                ),
            )
        }

    private suspend fun getAndCacheTranslations(
        headerMap: Map<String, String>,
        locale: Locale,
    ): Response<String, MpayError> {
        // The headers are read from the raw response, because the mapped Response is used only for
        // the payload.
        val response = service.getTranslations(headerMap, locale.countryLanguage())
        val headers = response.headers()
        val mappedResponse = response.toResponse()
        // Without a parsable Last-Modified header, the fetch time becomes the mark. A later server
        // date earlier than this mark will then not trigger a refresh.
        val timeMark =
            headers
                .get(LAST_MODIFIED_KEY)
                ?.let(::parseToInstant)
                ?.toEpochMilli()
                ?: Instant.now().toEpochMilli()

        // An error response is returned unchanged, and storage is not written.
        return when (mappedResponse) {
            is Response.Success -> {
                val data = mappedResponse.payload
                val translationJson = JsonParser.toJson(data)
                val translation =
                    TranslationCache(
                        timeMark = Instant.ofEpochMilli(timeMark),
                        locale = locale,
                        translation = translationJson,
                    )
                val translations =
                    cache.await().toMutableMap().apply {
                        put(locale, translation)
                    }
                // Storage is written on the IO dispatcher, because this function can run on the
                // caller's dispatcher.
                withContext(Dispatchers.IO) {
                    translationStorage.saveTranslations(
                        translations.mapValues { it.value.translation to it.value.timeMark.toEpochMilli() },
                    )
                }
                Response.Success(translation.toJson())
            }
            is Response.Error -> mappedResponse
        }
    }

    private fun parseToInstant(dateString: String): Instant {
        // A date not in RFC 1123 form throws here. In the foreground path, getTranslations' catch
        // turns that into an error; in the background path, the scope's handler drops it.
        val formatter = DateTimeFormatter.RFC_1123_DATE_TIME
        return ZonedDateTime.parse(dateString, formatter).toInstant()
    }

    companion object {
        private const val LAST_MODIFIED_KEY = "Last-Modified"
    }
}
