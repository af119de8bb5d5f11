/*
 * Builds the "provided by" view state for a charging station from a nullable
 * ChargingStationDataOrigin. getViewState goes through every SupportedKeyAttributes entry in
 * declaration order. For each entry, getProvidedByTypeText looks for an override whose
 * attributeKey ends with that entry's key and formats the entry's string resource with the
 * provider text. getProviderText swaps the placeholder provider name for a localized label. The
 * injected Context is used only to resolve these strings.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items.providedby

import android.content.Context

import androidx.annotation.StringRes

import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationDataOrigin

class ProvidedBySectionItemViewService(
    private val context: Context,
) {

    companion object {
        /**
         * Compared ignoring case, so "provider" or "Provider" also get the localized label instead
         * of being shown verbatim.
         */
        private const val PROVIDER = "PROVIDER"
    }

    /**
     * Each key is matched as a case-insensitive suffix of an override's attributeKey. Each
     * stringRes is a format string that takes the provider text as its only argument. The three
     * location entries share one string, so overrides for more than one of them give one line per
     * matching entry.
     */
    enum class SupportedKeyAttributes(val key: String, @StringRes val stringRes: Int) {
        ADDRESS_GEO_LOCATIONS(
            key = "addressGeoLocations",
            stringRes = R.string.mystar_charging_point_provided_by_position,
        ),
        ADDRESS_GEO_LOCATION(
            key = "addressGeoLocation",
            stringRes = R.string.mystar_charging_point_provided_by_position,
        ),
        GEO_LOCATION(
            key = "addressGeoLocations[*].geoLocation",
            stringRes = R.string.mystar_charging_point_provided_by_position,
        ),
        OPENING_TIMES(
            key = "openingTimes",
            stringRes = R.string.mystar_charging_point_provided_by_openinghours,
        ),
        PARKING_INFORMATION(
            key = "locationCategory",
            stringRes = R.string.mystar_charging_point_provided_by_parkinginformation,
        ),
        AVAILABILITY_STATISTICS(
            key = "availabilityStatistics",
            stringRes = R.string.mystar_charging_point_provided_by_availability_statistics,
        ),
        IMAGES(
            key = "images",
            stringRes = R.string.mystar_charging_point_provided_by_images,
        ),
        RESTRICTED_ACCESS(
            key = "accessType",
            stringRes = R.string.mystar_charging_point_provided_by_restrictedaccess,
        ),
        CONNECTOR_TYPE(
            key = "connectorType",
            stringRes = R.string.mystar_charging_point_provided_by_connectortype,
        ),
        MAX_CONNECTOR_POWER_LEVEL(
            key = "maxConnectorPowerLevel",
            stringRes = R.string.mystar_charging_point_provided_by_chargingspeed,
        ),
    }


    /**
     * A null origin gives null rather than an empty state. A null defaultOrigin becomes an empty
     * string. Entries with no matching override are dropped by mapNotNull, so an empty overrides
     * list yields an empty providedAttributeList.
     */
    fun getViewState(dataOrigin: ChargingStationDataOrigin?): ProvidedByViewState? {
        return dataOrigin?.let { chargingStationDataOrigin ->
            ProvidedByViewState(
                defaultProvider = chargingStationDataOrigin.defaultOrigin.orEmpty(),
                providedAttributeList = SupportedKeyAttributes.values().mapNotNull { keyAttribute ->
                    getProvidedByTypeText(chargingStationDataOrigin.overrides, keyAttribute)
                }
            )
        }
    }

    private fun getProvidedByTypeText(
        originOverridesList: List<ChargingStationDataOrigin.OriginOverrides>,
        keyAttribute: SupportedKeyAttributes
    ): String? {
        // Only the first matching override counts for each entry; later matches are ignored. For
        // example, "evses[*].connectorType" matches CONNECTOR_TYPE, and
        // "addressGeoLocations[*].geoLocation" matches GEO_LOCATION but not ADDRESS_GEO_LOCATION.
        return originOverridesList.firstOrNull { overrideOrigin ->
            overrideOrigin.attributeKey.endsWith(keyAttribute.key, ignoreCase = true)
        }?.let { overridesOrigin ->
            context.getString(
                keyAttribute.stringRes,
                getProviderText(overridesOrigin.provider)
            )
        }
    }

    private fun getProviderText(provider: String): String {
        return if (provider.equals(PROVIDER, ignoreCase = true)) {
            context.getString(R.string.mystar_charging_point_provided_by_provider)
        } else {
            provider
        }
    }

}
