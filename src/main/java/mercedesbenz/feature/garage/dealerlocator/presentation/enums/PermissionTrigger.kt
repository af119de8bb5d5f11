package mercedesbenz.feature.garage.dealerlocator.presentation.enums

/** What asked for the location permission: the screen opening, or the "near me" action. */
enum class PermissionTrigger {
    SCREEN_LOAD,
    NEAR_ME_ACTION,
}
