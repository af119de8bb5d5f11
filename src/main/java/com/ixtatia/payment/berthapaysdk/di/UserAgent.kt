/*
 * Builds the comma-separated key=value User-Agent value from a Client. The six keys are fixed,
 * blank values are dropped, and order is kept. For example, country "DE", name "App", a blank
 * version and build, and Prod give
 * "country=de,platform=android,client_app=app,client_environment=production".
 */
package com.ixtatia.payment.berthapaysdk.di

private const val PLATFORM = "Android"

internal fun Client.userAgent(): String {
    val result: String = params().foldIndexed(initial = "") { idx, acc, current ->
        if (!shouldAppendParameter(current))
            acc
        else
            acc + separator(idx, acc.length) + current.formatted()
    }
    return result
}

internal fun shouldAppendParameter(paramPair: Pair<String, String>): Boolean =
    paramPair.second.isNotBlank()

private fun Pair<String, String>.formatted(): String =
    "$first=$second"

internal fun Client.params() = listOf(
    "country" to this.country.lowercase(),
    "platform" to PLATFORM.lowercase(),
    "client_app" to this.name.lowercase(),
    "client_version" to this.version.lowercase(),
    "client_environment" to this.environment.toString(),
    "client_build" to this.build.lowercase()
)

/**
 * The length check keeps out a leading comma when the first entries were skipped.
 */
internal fun separator(idx: Int, stringLength: Int) =
  if (idx == 0 || stringLength == 0) "" else ","
