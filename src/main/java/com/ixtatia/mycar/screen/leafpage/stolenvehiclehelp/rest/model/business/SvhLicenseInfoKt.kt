@file:JvmName("SvhLicenseInfoKt")

package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business

import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * feature visibility
 *
 * visible and active:
 * licenseValidFrom not null and current time after the start of the day of licenseValidFrom
 *
 * visible but greyed out (in a waiting period):
 * licenseValidFrom not null otherwise
 *
 * not visible:
 * licenseValidFrom is null
 */
internal fun SvhLicenseInfo?.toFeatureVisibility(): SvhVisibility {
    // A null receiver and a null start date both end in HIDDEN.
    val licenseValidFrom = this?.licenseValidFrom
    return when {
        // Truncating an Instant to days cuts at UTC midnight, not local midnight. The check is
        // strict, so a start at 15:30 UTC counts as active from just after 00:00 UTC that day.
        licenseValidFrom != null && Instant.now().isAfter(
            Instant.ofEpochMilli(licenseValidFrom.time).truncatedTo(ChronoUnit.DAYS)
        ) -> SvhVisibility.VISIBLE_ACTIVE
        licenseValidFrom != null -> SvhVisibility.VISIBLE_WAITING_PERIOD
        else -> SvhVisibility.HIDDEN
    }
}
