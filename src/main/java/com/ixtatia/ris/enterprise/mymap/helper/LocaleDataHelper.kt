package com.ixtatia.ris.enterprise.mymap.helper

import org.koin.core.component.KoinComponent

/**
 * ime() is always false, and language and country are always empty strings, never null.
 */
internal class LocaleDataHelper : KoinComponent {
    fun ime(): Boolean = false
    fun getLanguage(): String = ""
    fun getCountry(): String = ""
}
