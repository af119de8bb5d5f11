package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business

/**
 * Visibility of the stolen vehicle help feature, see [toFeatureVisibility]
 */
internal enum class SvhVisibility {
    /**
     * HIDDEN only when the license info or licenseValidFrom is null.
     */
    VISIBLE_ACTIVE, VISIBLE_WAITING_PERIOD, HIDDEN
}
