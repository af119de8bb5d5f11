/*
 * Builds the country-specific list of hints, each pairing a redaction title with example document
 * images. Titles are resolved through the StringProvider on every call.
 */
package com.ixtatia.mbidentityproviderkit.ui.utils.resources

import com.ixtatia.mbidentityproviderkit.R

/**
 * NL yields three hints with one image each, and GERMANY yields two. OTHER yields an empty list,
 * so nothing is shown for it.
 */
fun getLocalisedLegalHints(stringProvider: StringProvider, country: Country): List<LocalisedLegalHint> {
    return when (country) {
        Country.NL -> listOf(
            LocalisedLegalHint(
                title = stringProvider.getString(R.string.verification_redact_by_Passport_title),
                image1 = R.drawable.passport_nl
            ),
            LocalisedLegalHint(
                title = stringProvider.getString(R.string.verification_redact_by_ID_title),
                image1 = R.drawable.id_nl_back
            ),
            LocalisedLegalHint(
                title = stringProvider.getString(R.string.verification_redact_by_driving_license_title),
                image1 = R.drawable.drivers_license_nl_back
            )
        )
        // The German ID hint is the only one here that sets image2, so it can show both front and
        // back.
        Country.GERMANY -> listOf(
            LocalisedLegalHint(
                title = stringProvider.getString(R.string.verification_redact_by_Passport_title),
                image1 = R.drawable.passport_germany
            ),
            LocalisedLegalHint(
                title = stringProvider.getString(R.string.verification_redact_by_ID_title),
                image1 = R.drawable.id_germany_front,
                image2 = R.drawable.id_germany_back
            )
        )
        Country.OTHER -> emptyList()
    }
}
