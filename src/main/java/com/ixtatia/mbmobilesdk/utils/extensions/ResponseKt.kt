package com.ixtatia.mbmobilesdk.utils.extensions

import retrofit2.Response

/** The body of a successful response, else null. */
fun <T> Response<T>.getOrNull(): T? = if (isSuccessful) body() else null
