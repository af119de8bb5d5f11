package com.drasazo.android.utils

import okhttp3.OkHttpClient

/** Makes the HTTP client of the older entry API: a new OkHttp client for each. */
object HttpClientFactory {
    fun createHttpClient(): HttpClient = HttpClient(OkHttpClient())
}
