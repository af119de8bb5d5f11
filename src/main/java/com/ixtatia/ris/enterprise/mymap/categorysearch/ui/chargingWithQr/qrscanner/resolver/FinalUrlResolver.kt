package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.resolver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Follows the redirects of a scanned web address to the address they end at; null when the code is no web address or
 * the address cannot be reached.
 */
class FinalUrlResolver(private val client: OkHttpClient = OkHttpClient()) {
    suspend fun getFinalRedirectUrl(input: String): String? {
        if (!input.startsWith("http://", ignoreCase = true) && !input.startsWith("https://", ignoreCase = true)) return null
        return withContext(Dispatchers.IO) {
            runCatching {
                client.newCall(Request.Builder().url(input).head().build()).execute().use { it.request.url.toString() }
            }.getOrNull()
        }
    }
}
