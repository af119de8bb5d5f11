/*
 * Header and language helpers, each given as an extension and as a plain function for Java
 * callers.
 */
package com.ixtatia.mmparkinglib.shared.utils

import com.ixtatia.mmparkinglib.AuthenticationTokenEnum
import java.util.Locale

/**
 * The authorisation headers of a request.
 */
fun AuthenticationTokenEnum.createHeaderMap(): Map<String, String> = when (this) {
    is AuthenticationTokenEnum.CiamAccess -> mapOf(Constants.HEADER_AUTHORIZATION to "${Constants.BEARER} $token")
}

/**
 * The JVM name keeps this from clashing with the extension above, whose JVM signature would be the
 * same.
 */
@JvmName("createHeaderMapOf")
fun createHeaderMap(accessToken: AuthenticationTokenEnum): Map<String, String> = accessToken.createHeaderMap()

/**
 * Language and country, e.g. en-US.
 */
fun Locale.getLocaleCode(): String = toLanguageTag()

/**
 * Renamed to avoid the same signature clash.
 */
@JvmName("getLocaleCodeOf")
fun getLocaleCode(locale: Locale): String = locale.getLocaleCode()
