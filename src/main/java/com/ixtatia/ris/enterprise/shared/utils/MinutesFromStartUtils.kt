package com.ixtatia.ris.enterprise.shared.utils

import com.ixtatia.ris.enterprise.shared.extension.localizeInteger

class MinutesFromStartUtils {

    fun format(minutes: Int) = StringBuilder().apply {
        val localizedMinutes = getMinutes(minutes)
        val localizedHours = getHours(minutes)

        if (localizedHours < LEADING_ZERO_BORDER) {
            append(0.localizeInteger()).append(localizedHours.localizeInteger())
        } else {
            append(localizedHours.localizeInteger())
        }
        append(SEPARATOR_DOTS)
        if (localizedMinutes < LEADING_ZERO_BORDER) {
            append(0.localizeInteger()).append(localizedMinutes.localizeInteger())
        } else {
            append(localizedMinutes.localizeInteger())
        }
    }.toString()

    fun getHours(minutesFromStart: Int) = minutesFromStart / 60

    fun getMinutes(minutesFromStart: Int) = minutesFromStart % 60

    companion object {

        private const val SEPARATOR_DOTS = ":"
        private const val LEADING_ZERO_BORDER = 10
    }
}
