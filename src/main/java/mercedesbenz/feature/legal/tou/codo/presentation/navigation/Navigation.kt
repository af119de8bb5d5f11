package mercedesbenz.feature.legal.tou.codo.presentation.navigation

/**
 * What the compose terms of use screen navigates with, handed down through LocalNavigation.
 */
class Navigation(
    val toUAgreementsNavigator: ToUAgreementsNavigator,
)
