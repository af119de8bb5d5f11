/*
 * Picks the duration label for a variant. Subscription and leasing share one localized headline,
 * unlimited licenses use another, and only limited licenses show their own duration.
 */
package com.ixtatia.sdk.ecommerce.ui.utils

import com.ixtatia.sdk.ecommerce.businesslogic.localization.LocalizedTextStorage
import com.ixtatia.sdk.ecommerce.models.product.LicenseType

internal fun runtimeDurationText(
    licenseType: LicenseType,
    duration: String?,
    localizedTextStorage: LocalizedTextStorage
): String = when (licenseType) {
    LicenseType.SUBSCRIPTION, LicenseType.LEASING -> localizedTextStorage.get(
        "variantOption_durationSubscription_headline"
    )

    LicenseType.UNLIMITED -> localizedTextStorage.get("variantOption_durationOnDemand_headline")
    // A null duration yields an empty string.
    LicenseType.LIMITED -> duration.orEmpty()
}
