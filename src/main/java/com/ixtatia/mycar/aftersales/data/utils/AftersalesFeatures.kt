/*
 * Adds checks to FeatureVisibilityCheckerAbstraction, each returning isFeatureVisible for one
 * fixed flag key, and declares three tag string constants.
 */
package com.ixtatia.mycar.aftersales.data.utils

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

//Features related to the after-sales are found here

const val AFTERSALES_TAG = "AftersalesFeatures"
/**
 * The tag constants are plain strings; none of the checks in this file uses them.
 */
const val AFTERSALES_BOOKING_TAG = "AftersalesBookingFeatures"

const val AFTERSALES_OFFERS_TAG = "AftersalesOffersFeatures"
/**
 * Nothing is cached here, so every call asks the checker again.
 */
fun FeatureVisibilityCheckerAbstraction.isAftersalesOffersEnabled() =
    isFeatureVisible("ris-mystar-aftersales-lead-offers-backend-feature")
fun FeatureVisibilityCheckerAbstraction.isAftersalesBackendEnabled() =
    isFeatureVisible("ris-mystar-aftersales-backend-features")
fun FeatureVisibilityCheckerAbstraction.isAftersalesBookingEnabled() =
    isFeatureVisible("ris-mystar-booking-appointment")
/**
 * Although this key extends the booking key, this check does not consult
 * isAftersalesBookingEnabled, so callers needing both must test both.
 */
fun FeatureVisibilityCheckerAbstraction.isAftersalesBookingOptionalItemsEnabled() =
    isFeatureVisible("ris-mystar-booking-appointment-optional-items")
fun FeatureVisibilityCheckerAbstraction.isAftersalesMaintenanceBackendEnabled() =
    isFeatureVisible("ris-mystar-aftersales-maintenance-service-backend-feature")

fun FeatureVisibilityCheckerAbstraction.isAftersalesWarrantyBackendEnabled() =
    isFeatureVisible("ris-mystar-aftersales-warranty-backend-feature")

fun FeatureVisibilityCheckerAbstraction.isAftersalesMobiloBackendEnabled() =
    isFeatureVisible("ris-mystar-aftersales-mobilo-backend-feature")
fun FeatureVisibilityCheckerAbstraction.isAftersalesLegalInspectionBackendEnabled() =
    isFeatureVisible("ris-mystar-aftersales-legal-inspection-backend-feature")
/**
 * Add-to-calendar likewise stands apart from the booking flag check.
 */
fun FeatureVisibilityCheckerAbstraction.isAftersalesBookingAddToCalendarEnabled() =
    isFeatureVisible("ris-mystar-booking-appointment-add-to-calendar")
