/*
 * Declares the contract for looking up localized text by key with format parameters, as plain
 * strings, flows and plural forms, plus clear. NoOp answers every lookup with an empty string.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.localization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

interface LocalizedTextStorage {
    fun get(key: String, vararg parameter: Any): String
    fun getAsFlow(key: String, vararg parameter: Any): Flow<String>
    fun getForCountry(key: String, vararg parameter: Any): String
    fun getPlural(key: String, quantity: Int, vararg parameter: Any): String
    fun getPluralAsFlow(key: String, quantity: Int, vararg parameter: Any): Flow<String>

    fun clear()

    /**
     * Default for LocalLocalizedTextStorage, so lookups made where no storage is provided yield an
     * empty string; its flows emit that one value and complete.
     */
    object NoOp : LocalizedTextStorage {
        override fun get(key: String, vararg parameter: Any): String = ""
        override fun getAsFlow(key: String, vararg parameter: Any): Flow<String> = flowOf("")
        override fun getForCountry(key: String, vararg parameter: Any): String = ""
        override fun getPlural(key: String, quantity: Int, vararg parameter: Any): String = ""
        override fun getPluralAsFlow(key: String, quantity: Int, vararg parameter: Any): Flow<String> = flowOf("")
        override fun clear() = Unit
    }
}
