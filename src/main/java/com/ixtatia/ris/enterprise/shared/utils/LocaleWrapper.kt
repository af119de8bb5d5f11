package com.ixtatia.ris.enterprise.shared.utils

import java.util.Locale

/**
 * The device's default locale, read through one place (an instance, so that callers can be handed
 * another).
 */
open class LocaleWrapper {
    open fun getDefaultLocale(): Locale = Locale.getDefault()

    companion object {
        fun getDefaultLocale(): Locale = Locale.getDefault()
    }
}
