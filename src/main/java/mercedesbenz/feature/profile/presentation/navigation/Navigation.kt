package mercedesbenz.feature.profile.presentation.navigation

/**
 * What the profile screens navigate with, handed down through LocalNavigation.
 */
class Navigation(
    val profileNavigator: ProfileNavigator,
)
