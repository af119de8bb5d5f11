package com.ixtatia.ris.enterprise.mymap.helper

import org.koin.core.component.KoinComponent

/**
 * ime() (also read as isLocaleEnabled) is always false, and language and country are always
 * empty strings, never null.
 */
internal class LocaleDataHelper : KoinComponent {
    fun ime(): Boolean = false
    val isLocaleEnabled: Boolean get() = ime()
    val language: String = ""
    val country: String = ""
}
