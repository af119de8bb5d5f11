package com.ixtatia.mycar.shared.helper

/**
 * The apps of the app family that this app links to or picks out of the family's app list, by
 * the id under which the family lists them.
 */
enum class DeepLinkApp(val appId: String) {
    ME_CAR("me_car"),
    ME_STORE("me_store"),
    ME_SERVICE("me_service"),
    ME_ECO_COACH("me_eco_coach"),
    REMOTE_PARKING("remote_parking"),
    US_INTERNAL_SURVEY("us_internal_survey"),
    MME_US("mme_us"),
}
