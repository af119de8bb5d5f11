package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context

import androidx.annotation.StringRes

import java.text.SimpleDateFormat

/**
 * Simple [SimpleDateFormat] factory used to make use of resources and work with dates/times in different languages/locales.
 *
 * PLEASE NOTE: do not use [SimpleDateFormatFactory] as a replacement for [SimpleDateFormat]! Use this class *only* if the formatting details
 * are to be read from resource strings.
 *
 * @param localeWrapper the locale to use for formatting
 */
class SimpleDateFormatFactory(private val localeWrapper: LocaleWrapper = LocaleWrapper()) {

    /**
     * Create a [SimpleDateFormat] from the format details specified via the resource [resId].
     */
    fun createFromRes(context: Context, @StringRes resId: Int) = SimpleDateFormat(context.getString(resId), localeWrapper.getDefaultLocale())
}
