/*
 * Extension properties on FeatureVisibilityCheckerAbstraction turn feature flag keys into booleans
 * for the parking screens. Most of them need both a flag and the service check with ID 627. A few
 * read only a flag. Two properties are combinations: isFeatureParkingAvailable ORs the three
 * onboarding payment flags, and isParkingFeatureAvailable ORs the three category properties. Every
 * property is a getter with no backing field, so it asks the checker again on each read.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.ris.enterprise.mymap.features.FeatureIDs
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.ServiceIDs

/**
 * The && short-circuits, so the service check runs only when the flag is on. Both must pass for
 * true. This flag-plus-service pattern repeats in most properties below.
 */
val FeatureVisibilityCheckerAbstraction.isOffStreetParkingAvailable: Boolean
    get() = isFeatureVisible("ris-mystar-category-offstreet-parking") && isFeatureWithServiceVisible(627)

val FeatureVisibilityCheckerAbstraction.isOnStreetParkingAvailable: Boolean
    get() = isFeatureVisible("ris-mystar-category-onstreet-parking") && isFeatureWithServiceVisible(627)

val FeatureVisibilityCheckerAbstraction.isRealTimeParkingAvailable: Boolean
    get() = isFeatureVisible("ris-mystar-category-realtime-parking") && isFeatureWithServiceVisible(627)

// Action Feature
val FeatureVisibilityCheckerAbstraction.isOffStreetReservationAllowed: Boolean
    get() = isFeatureVisible("ris-mystar-offstreet-parking-booking-button") && isFeatureWithServiceVisible(627)

val FeatureVisibilityCheckerAbstraction.isReservableFilterAllowed: Boolean
    get() = isFeatureVisible("ris-mystar-offstreet-reservable-filter-option") && isFeatureWithServiceVisible(627)

/**
 * This reads only the flag, with no service check. It can therefore be true while
 * isOffStreetParkingAvailable is false.
 */
val FeatureVisibilityCheckerAbstraction.isOffStreetDetailMarker: Boolean
    get() = isFeatureVisible("ris-mystar-offstreet-parking-marker-icon")

val FeatureVisibilityCheckerAbstraction.isOnStreetPaymentAllowed: Boolean
    get() = isFeatureVisible("ris-mystar-onstreet-start-parking-button") && isFeatureWithServiceVisible(627)

val FeatureVisibilityCheckerAbstraction.isOffStreetPaymentAllowed: Boolean
    get() = isFeatureVisible("ris-mystar-offstreet-start-parking-button") && isFeatureWithServiceVisible(627)

/**
 * This is also flag only, like the marker icon above. The contact item does not depend on the
 * service check.
 */
val FeatureVisibilityCheckerAbstraction.isOffStreetDetailContactItemAvailable: Boolean
    get() = isFeatureVisible("ris-mystar-offstreet-parking-detail-contact")

val FeatureVisibilityCheckerAbstraction.isOnStreetActiveSessionBannerAvailable: Boolean
    get() = isFeatureVisible("ris-mystar-onstreet-on-going-parking") && isFeatureWithServiceVisible(627)

/**
 * The three onboarding properties read the same flags that isFeatureParkingAvailable ORs together,
 * but each also requires the service check.
 */
val FeatureVisibilityCheckerAbstraction.isOnboardingAccessPayEnabled: Boolean
    get() = isFeatureVisible("ris-mystar-parking-payment-service-access-and-pay") && isFeatureWithServiceVisible(627)

val FeatureVisibilityCheckerAbstraction.isOnboardingOffstreetReservationEnabled: Boolean
    get() = isFeatureVisible("ris-mystar-parking-payment-service-off-street-reservation") && isFeatureWithServiceVisible(627)

val FeatureVisibilityCheckerAbstraction.isOnboardingOnstreetPaymentEnabled: Boolean
    get() = isFeatureVisible("ris-mystar-parking-payment-service-onstreet-payment") && isFeatureWithServiceVisible(627)

/**
 * This reads only the flag. The mpay option does not depend on the service check.
 */
val FeatureVisibilityCheckerAbstraction.isOnboardingPaymentManagementMpayAllowed: Boolean
    get() = isFeatureVisible("ris-mystar-parking-payment-method-mpay")

val FeatureVisibilityCheckerAbstraction.isParkingFilteringAllowed: Boolean
    get() = isFeatureVisible("ris-mystar-show-parking-filter") && isFeatureWithServiceVisible(627)

val FeatureVisibilityCheckerAbstraction.isParkingFilterApiAllowed: Boolean
    get() = isFeatureVisible("ris-mystar-search-with-parking-filter-api") && isFeatureWithServiceVisible(627)

/**
 * Automated valet parking: its flag and the vehicle's AVP service; garages list AVP in their infrastructure.
 */
val FeatureVisibilityCheckerAbstraction.isAutomatedValetParkingAvailable: Boolean
    get() = isFeatureVisible(FeatureIDs.LD_AUTOMATED_VALET_PARKING) &&
        isFeatureWithServiceVisible(ServiceIDs.SERVICE_ID_AUTOMATED_VALET_PARKING)

/**
 * This reads only the flag, with no service check.
 */
val FeatureVisibilityCheckerAbstraction.isParkingGarageImageEnabled: Boolean get() = isFeatureVisible("ris-mystar-parking-garage-pictures")

/**
 * This is true as soon as one of the three onboarding payment flags is on, and evaluation stops at
 * the first true flag. It skips the service check, so it can be true while all three isOnboarding
 * properties are false.
 */
val FeatureVisibilityCheckerAbstraction.isFeatureParkingAvailable: Boolean get() =
    isFeatureVisible("ris-mystar-parking-payment-service-access-and-pay") ||
            isFeatureVisible("ris-mystar-parking-payment-service-off-street-reservation") ||
            isFeatureVisible("ris-mystar-parking-payment-service-onstreet-payment")

/**
 * Parking as a whole: any of its three categories.
 */
fun isParkingFeatureAvailable(featureVisibilityChecker: FeatureVisibilityCheckerAbstraction): Boolean =
    featureVisibilityChecker.isOffStreetParkingAvailable ||
        featureVisibilityChecker.isOnStreetParkingAvailable ||
        featureVisibilityChecker.isRealTimeParkingAvailable
