/*
 * Holds the registration country choices for a spinner and maps its position to a country.
 * Position 0 is a heading entry, so position n selects the country at index n-1.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.util

import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalizedTextStorage
import com.ixtatia.sdk.ecommerce.models.address.VehicleRegistrationCountriesResponseItem

internal class VehicleRegistration (
    val allowedRegistrationCountries: List<VehicleRegistrationCountriesResponseItem>,
    var registrationCountrySpinnerPosition: Int,
    val onSpinnerPositionChanged: (Int) -> Unit,
    val localizedTextStorage: LocalizedTextStorage
) {

    val options : Map<String, String>
        get() {
            // Rebuilt on each read. Kotlin's Map plus copies into an insertion-ordered map, so the
            // heading comes first and the countries follow in list order. That order matches the
            // index used by selectedRegistrationCountry.
            return hashMapOf(Pair("INITAL", localizedTextStorage.get("billingAddress_registrationCountry_headline"))) +
                    allowedRegistrationCountries.associate { vehicleRegistrationCountry ->
                        val isoCode = vehicleRegistrationCountry.isocode
                        val name = vehicleRegistrationCountry.name
                        isoCode to name
                    }
        }

    val selectedRegistrationCountry : VehicleRegistrationCountriesResponseItem?
        get() {
            // For example, position 2 gives allowedRegistrationCountries[1]. A position beyond the
            // list size throws IndexOutOfBoundsException.
            return when (registrationCountrySpinnerPosition) {
                0 -> null
                else -> allowedRegistrationCountries[registrationCountrySpinnerPosition - 1]
            }
        }

}
