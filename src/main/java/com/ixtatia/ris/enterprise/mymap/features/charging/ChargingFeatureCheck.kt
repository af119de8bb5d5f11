package com.ixtatia.ris.enterprise.mymap.features.charging

import com.ixtatia.ris.enterprise.mymap.features.FeatureIDs
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

/**
 * The charging category: its flag and one of the two charge point services.
 */
fun isChargingFeatureAvailable(featureVisibilityChecker: FeatureVisibilityCheckerAbstraction): Boolean =
    featureVisibilityChecker.isFeatureVisible(FeatureIDs.LD_CHARGING_KEY) &&
        (featureVisibilityChecker.isFeatureWithServiceVisible(FeatureIDs.LD_CHARGE_SERVICE_ID) ||
            featureVisibilityChecker.isFeatureWithServiceVisible(FeatureIDs.LD_HYBRID_SERVICE_ID))

/**
 * Whether the map shows the button that scans a charging point's QR code.
 */
@JvmName("isQrScanButtonActiveFor")
fun isQrScanButtonActive(featureVisibilityChecker: FeatureVisibilityCheckerAbstraction): Boolean =
    featureVisibilityChecker.isQrScanButtonActive()

fun FeatureVisibilityCheckerAbstraction.isQrScanButtonActive(): Boolean =
    isFeatureVisible(FeatureIDs.LD_QR_CHARGING_KEY)

/**
 * A reservation that was accepted now or found in place.
 */
fun ChargingStationReservationStatus.isReservationSuccessful(): Boolean =
    this == ChargingStationReservationStatus.RESERVATION_ACCEPTED ||
        this == ChargingStationReservationStatus.RESERVATION_FOUND
