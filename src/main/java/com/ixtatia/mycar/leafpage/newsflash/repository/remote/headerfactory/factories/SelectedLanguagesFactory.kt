/*
 * Builds a comma-separated list of ISO3 language tags from, in order, the device locale, the
 * user's profile language and the car head unit's language, skipping empty ones. Any exception is
 * logged and yields an empty string. The head unit tag is taken from the latest car status and
 * mapped to a VehicleProperty first.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.factories

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.LanguageState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.LocaleUtility
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

internal class SelectedLanguagesFactory(
    private val carStatusManager: CarStatusManager
) : HeaderFactory() {

    override suspend fun create(): String {
        return try {
            // Empty tags are dropped before joining; equal tags from different sources are kept,
            // not merged.
            listOf(
                LocaleUtility.getCurrentLangCountryIso3(),
                makeIso3TagFromUserInfo(),
                makeHeadUnitLanguage()
            ).filter { it.isNotEmpty() }.joinToString(",") { it }
        } catch (e: Exception) {
            MyStarLogger.e("${e.message}", LOG_TAG, e)
            ""
        }
    }

    /**
     * Accepts a two- or three-letter profile code: ISO2 is converted to ISO3 (empty if the
     * conversion gives null), ISO3 passes through, and anything else gives empty.
     */
    private suspend fun makeIso3TagFromUserInfo(): String {
        val iso2Tag = getUser()?.languageCode.toString()
        return when (LocaleUtility.determineTheIsoType(iso2Tag)) {
            LocaleUtility.IsoType.ISO2 -> LocaleUtility.convertIso2ToIso3(iso2Tag).orEmpty()
            LocaleUtility.IsoType.ISO3 -> iso2Tag
            LocaleUtility.IsoType.INVALID -> ""
        }
    }

    private fun makeHeadUnitLanguage(): String {
        // Reads the flow's current value without suspending; a null anywhere in the chain means
        // there is no head unit language.
        val headUnitLanguage = carStatusManager.carStatusFlow.value
            ?.vehicleStatus?.vehicleStatus?.hu?.language
        // Map the head unit language attribute to a vehicle property
        val converted: VehicleProperty<LanguageState, *>? = when {
            headUnitLanguage == null -> null
            headUnitLanguage.isValid -> {
                val value = headUnitLanguage.value
                val unit = headUnitLanguage.unit
                if (value != null && NoUnit::class == NoUnit::class) {
                    VehicleProperty.ValidNoUnit(value)
                } else if (value != null && unit != null) {
                    VehicleProperty.ValidWithUnit(value, unit)
                } else {
                    VehicleProperty.Invalid()
                }
            }
            headUnitLanguage.isNoValue -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        // Only a valid, unit-less language yields a tag; every other state, including no car
        // status, gives an empty string, which create then filters out.
        return when (val state: VehicleProperty<LanguageState, *>? = converted) {
            is VehicleProperty.ValidNoUnit<LanguageState, *> ->
                LocaleUtility.getHeadUnitSelectedLanguageIso3(state.value)
            is VehicleProperty.Invalid<*, *> -> ""
            is VehicleProperty.NoValue<*, *> -> ""
            is VehicleProperty.ValidWithUnit<LanguageState, *> -> ""
            null -> ""
        }
    }

    companion object {
        private const val LOG_TAG = "SelectedLanguagesFactory_NewsFlash"
    }
}
