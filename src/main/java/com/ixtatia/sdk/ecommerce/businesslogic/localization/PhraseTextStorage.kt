/*
 * Serves localized strings from a translation map fetched over the network and falls back to
 * Android string resources for a chosen locale. Two collectors run in the class's own scope, one
 * on user data and one on the service layer's api flow. Both refetch translations into wordMap,
 * and user data changes also rebuild backupStrings. Each lookup reads wordMap first, then
 * backupStrings, then an empty string, and applies String.format only when parameters are given.
 * The Flow variants remap on every wordMap emission, so callers get new text once a fetch
 * finishes.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.localization

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.Log
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.network.services.content.CpasContentService
import com.ixtatia.sdk.ecommerce.network.toFetchState
import com.ixtatia.sdk.ecommerce.utils.logToCrashlytics
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class PhraseTextStorage(
    val userDataProvider: UserDataProvider,
    val cpasContentService: CpasContentService,
    val context: Context,
    serviceLayerProvider: ServiceLayerProvider,
) : LocalizedTextStorage, IsolatedKoinComponent {
    /**
     * All collectors and translation fetches of this class run here on the Default dispatcher.
     */
    val scope = CoroutineScope(Dispatchers.Default + Job())
    /**
     * Last fetched translations keyed by phrase key. It starts empty and is replaced as a whole by
     * each fetch.
     */
    val wordMap = MutableStateFlow<Map<String, String>>(mapOf())
    /**
     * Null until user data first emits, so until then any key missing from wordMap resolves to an
     * empty string.
     */
    val backupStrings = MutableStateFlow<Resources?>(null)

    init {
        // react on userdata
        userDataProvider.userData
            .onEach { userData ->
                userData?.let { fetchTranslations(it.mbForcedLtrLocale.languageCode) }

                // With null user data the backup resources use English.
                backupStrings.emit(
                    loadBackup(userData?.mbForcedLtrLocale?.locale ?: Locale.ENGLISH)
                )
            }.launchIn(scope)

        // react on service layer
        serviceLayerProvider.apiFlow
            .onEach {
                // Reads the current user data value, so an api change that arrives before any user
                // data starts no fetch.
                userDataProvider.userData.value?.let { fetchTranslations(it.mbForcedLtrLocale.languageCode) }
            }
            .launchIn(scope)
    }

    private fun fetchTranslations(languageCode: String) = scope.launch {
        // A null payload becomes an empty map before conversion, so a successful but empty
        // response also clears the translations.
        wordMap.value = try {
            cpasContentService.getTranslations(languageCode)
                .toFetchState<Map<String, Any>?>()
                .dataOrNull
                .orEmpty()
                .convertToPhraseWordMap()
        } catch (e: Exception) {
            // on failure fall back to an empty word map
            logToCrashlytics(e)

            // Any exception, including one thrown during conversion, leaves wordMap empty, and
            // lookups then use the backup resources.
            mapOf()
        }
    }

    /**
     * Builds resources for the locale without changing the configuration of the shared context.
     */
    private fun loadBackup(locale: Locale): Resources {
        // copy the current configuration with the requested locale
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)

        // create a new context to access the strings resource in the fallback way
        val newContext = context.createConfigurationContext(configuration)
        return newContext.resources
    }

    /**
     * Reloads the translations for the device's default language.
     */
    override fun clear() {
        // isO3Language yields a three-letter code, for example "eng" for English.
        val locale = Locale.getDefault().isO3Language
        fetchTranslations(locale)
    }

    override fun get(key: String, vararg parameter: Any): String =
        getInternal(wordMap.value, key, *parameter)

    override fun getAsFlow(key: String, vararg parameter: Any): Flow<String> =
        wordMap.map { getInternal(it, key, *parameter) }

    /**
     * Returns the current text only if the user's locale has a country, appears among the asset
     * locales that have a country, and the text is non-empty. Otherwise it reads the resource for
     * English in the user's country, so de-AT falls back to en-AT strings. A missing locale or
     * country gives "".
     */
    override fun getForCountry(key: String, vararg parameter: Any): String {
        val availableLocales =
            context.assets
                ?.locales
                ?.map { Locale.forLanguageTag(it) }
                .orEmpty()
                .filter { it.country.isNotEmpty() }

        val userData = userDataProvider.userData.value
        val locale = userData?.mbForcedLtrLocale?.locale

        val currentLocaleText = getInternal(wordMap.value, key, *parameter)
        return locale?.takeIf { it.country.isNotEmpty() }?.let {
            if (availableLocales.contains(locale) && currentLocaleText.isNotEmpty())
                currentLocaleText
            else {
                val englishLocale = Locale("en", locale.country)

                // copy the current configuration with the English locale of the user's country
                val configuration = Configuration(context.resources.configuration)
                configuration.setLocale(englishLocale)

                // create a new context to access the strings resource in the fallback way
                val newContext = context.createConfigurationContext(configuration)
                val resources = newContext.resources
                // A missing resource gives "" through the extension below, which is then
                // formatted.
                formatParameters(resources?.getString(key) ?: "", *parameter)
            }
        } ?: ""
    }

    /**
     * Example: if the map lacks "greet" and the backup has "Hi %s", parameter "Ann" gives "Hi
     * Ann".
     */
    fun getInternal(phraseWordMap: Map<String, String>, key: String, vararg parameter: Any?) =
        formatParameters(
            phraseWordMap[key] ?: backupStrings.value?.getString(key) ?: "",
            *parameter,
        )

    override fun getPlural(key: String, quantity: Int, vararg parameter: Any): String =
        getPluralInternal(wordMap.value, key, quantity, *parameter)

    override fun getPluralAsFlow(key: String, quantity: Int, vararg parameter: Any): Flow<String> =
        wordMap.map { getPluralInternal(it, key, quantity, *parameter) }

    fun getPluralInternal(
        phraseWordMap: Map<String, String>,
        key: String,
        quantity: Int,
        vararg parameter: Any?,
    ): String = getInternal(
        phraseWordMap,
        if (quantity == 1) key + "_singular" else key + "_plural",
        *parameter,
    )

    fun Resources.getString(key: String): String {
        // The string is looked up by name in the app's package, and an id of 0 means no such
        // resource.
        val resId = getIdentifier(key, "string", context.packageName)
        return if (resId != 0) {
            getString(resId)
        } else {
            // The exception is only built and logged, never thrown, so the caller gets "".
            Resources.NotFoundException(
                "String key $key, locale ${configuration.locales}",
            ).also { Log.e("javaClass", it.message, it) }
            ""
        }
    }

    companion object {
        @JvmStatic
        fun formatParameters(resource: String, vararg parameter: Any?) =
            try {
                // Without parameters the text is returned unformatted, so a literal % stays as it
                // is. A format mismatch is logged and gives "".
                if (parameter.isEmpty()) resource else String.format(resource, *parameter)
            } catch (e: Exception) {
                e.logToCrashlytics("Error while requesting phrase text")
                ""
            }
    }
}
