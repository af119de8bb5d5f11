/*
 * Maps a java.util.Locale to UserLocale by its country and language codes.
 */
package com.ixtatia.mbmobilesdk.utils.extensions

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import java.util.Locale

fun Locale.toUserLocale(): UserLocale = UserLocale(countryCode = country, languageCode = language)
