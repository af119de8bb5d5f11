/*
 * Picks the base URL for a parking backend in two steps: the region chooses a per-region helper,
 * and that helper uses the stage to choose a prod or non-prod table keyed by parking type. Every
 * function is a pure lookup with no shared state, so call order does not matter and the same
 * inputs always give the same string. For example, Region.CN with Stage.PROD and
 * ParkingType.OFF_STREET goes through getChinaBaseUrls to getChinaProdUrl and returns its
 * off-street host.
 */
package com.ixtatia.mmparkinglib.shared.utils

/**
 * fetch the parking base url according to the parking region and stage
 */
internal fun getParkingKitBaseUrl(
    region: Region,
    stage: Stage,
    parkingType: ParkingType
): String {
    // The when has no else branch, so it must cover every Region value to compile; a newly added
    // region fails here until it is routed to a helper.
    return when (region) {
        Region.ECE -> getEceBaseUrls(stage,parkingType)
        Region.CN -> getChinaBaseUrls(stage,parkingType)
        Region.AMAP -> getAmapBaseUrls(stage,parkingType)
        Region.AP -> getAmapBaseUrls(stage,parkingType)
    }
}

internal fun getEceBaseUrls(
    stage: Stage,
    parkingType: ParkingType
): String {
    // Only PROD selects the production table; INT and any other stage both land on the
    // non-production table, so an unknown stage never resolves to a production host.
    return when (stage) {
        Stage.INT -> getEceNonProdUrl(parkingType)
        Stage.PROD -> getEceProdUrl(parkingType)
        else -> getEceNonProdUrl(parkingType)
    }
}

internal fun getEceNonProdUrl(parkingType: ParkingType): String {
    return when (parkingType) {
        // Off-street, on-street and onboarding share one host, and on-street payment has its own;
        // every other ParkingType falls through to the else branch and gets the real-time parking
        // host.
        ParkingType.OFF_STREET -> "https://parking-nonprod.carmaker.example"
        ParkingType.ON_STREET -> "https://parking-nonprod.carmaker.example"
        ParkingType.ON_BOARDING -> "https://parking-nonprod.carmaker.example"
        ParkingType.ON_STREET_PAYMENT -> "https://onstreet-payment-int.carmaker.example"
        else -> "https://realtime-parking-int.carmaker.example"
    }
}

internal fun getEceProdUrl(parkingType: ParkingType): String {
    return when (parkingType) {
        ParkingType.OFF_STREET -> "https://parking.carmaker.example"
        ParkingType.ON_STREET -> "https://parking.carmaker.example"
        ParkingType.ON_BOARDING -> "https://parking.carmaker.example"
        ParkingType.ON_STREET_PAYMENT -> "https://onstreet-payment.carmaker.example"
        else -> "https://realtime-parking.carmaker.example/"
    }
}

internal fun getChinaBaseUrls(
    stage: Stage,
    parkingType: ParkingType
): String {
    // Same stage rule as the ECE lookup: anything but PROD resolves to non-production.
    return when (stage) {
        Stage.INT -> getChinaNonProdUrl(parkingType)
        Stage.PROD -> getChinaProdUrl(parkingType)
        else -> getChinaNonProdUrl(parkingType)
    }
}

internal fun getChinaNonProdUrl(parkingType: ParkingType): String {
    return when (parkingType) {
        // Only off-street uses the carmaker-cn domain; the other types here point at the same
        // hosts as the ECE non-prod table.
        ParkingType.OFF_STREET -> "https://parking-nonprod.carmaker-cn.example"
        ParkingType.ON_STREET -> "https://parking-nonprod.carmaker.example"
        ParkingType.ON_BOARDING -> "https://parking-nonprod.carmaker.example"
        ParkingType.ON_STREET_PAYMENT -> "https://onstreet-payment-int.carmaker.example"
        else -> "https://realtime-parking-int.carmaker.example/"
    }
}

internal fun getChinaProdUrl(parkingType: ParkingType): String {
    return when (parkingType) {
        ParkingType.OFF_STREET -> "https://parking.carmaker-cn.example"
        ParkingType.ON_STREET -> "https://parking.carmaker.example"
        ParkingType.ON_BOARDING -> "https://parking.carmaker.example"
        ParkingType.ON_STREET_PAYMENT -> "https://onstreet-payment.carmaker.example"
        else -> "https://realtime-parking.carmaker.example/"
    }
}

internal fun getAmapBaseUrls(
    stage: Stage,
    parkingType: ParkingType
): String {
    // Region.AMAP and Region.AP both resolve here, and again only PROD picks production hosts.
    return when (stage) {
        Stage.INT -> getAmapNonProdUrl(parkingType)
        Stage.PROD -> getAmapProdUrl(parkingType)
        else -> getAmapNonProdUrl(parkingType)
    }
}

internal fun getAmapNonProdUrl(parkingType: ParkingType): String {
    return when (parkingType) {
        ParkingType.OFF_STREET -> "https://parking-amap-nonprod.carmaker.example"
        ParkingType.ON_STREET -> "https://parking-amap-nonprod.carmaker.example"
        ParkingType.ON_BOARDING -> "https://parking-amap-nonprod.carmaker.example"
        ParkingType.ON_STREET_PAYMENT -> "https://onstreet-payment-int.carmaker.example"
        else -> "https://realtime-parking-amap.carmaker.example/"
    }
}

internal fun getAmapProdUrl(parkingType: ParkingType): String {
    // The first three types share one amap host, payment uses the common payment host, and all
    // other types go to the amap real-time host.
    return when (parkingType) {
        ParkingType.OFF_STREET -> "https://parking-amap.carmaker.example"
        ParkingType.ON_STREET -> "https://parking-amap.carmaker.example"
        ParkingType.ON_BOARDING -> "https://parking-amap.carmaker.example"
        ParkingType.ON_STREET_PAYMENT -> "https://onstreet-payment.carmaker.example"
        else -> "https://realtime-parking-amap.carmaker.example/"
    }
}
