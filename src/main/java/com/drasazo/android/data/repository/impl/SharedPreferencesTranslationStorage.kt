/*
 * Stores each locale under two preference keys: its language tag plus .json for the text, and plus
 * .time for the timestamp. Reading rebuilds the map from the .json keys.
 */
package com.drasazo.android.data.repository.impl

import android.content.Context
import com.drasazo.android.data.repository.TranslationStorage
import java.util.Locale

/** Keeps each locale's translation JSON and its last-modified time in the app's preferences. */
internal class SharedPreferencesTranslationStorage(context: Context) : TranslationStorage {

    private val preferences = context.getSharedPreferences("drasazo_translations", Context.MODE_PRIVATE)

    override fun getTranslations(): Map<Locale, Pair<String, Long>> =
        preferences.all.keys.filter { it.endsWith(JSON) }.mapNotNull { key ->
            val tag = key.removeSuffix(JSON)
            val json = preferences.getString(key, null) ?: return@mapNotNull null
            // For German, the keys de.json and de.time give Locale de; a missing time reads as 0.
            Locale.forLanguageTag(tag) to (json to preferences.getLong(tag + TIME, 0L))
        }.toMap()

    override fun saveTranslations(translations: Map<Locale, Pair<String, Long>>) {
        // The inner apply is Kotlin's scope function and the outer one commits the editor
        // asynchronously. Locales missing from the map keep what is already stored.
        preferences.edit().apply {
            translations.forEach { (locale, stored) ->
                putString(locale.toLanguageTag() + JSON, stored.first)
                putLong(locale.toLanguageTag() + TIME, stored.second)
            }
        }.apply()
    }

    private companion object {
        const val JSON = ".json"
        const val TIME = ".time"
    }
}
