package mercedesbenz.feature.garage.dealerlocator.presentation.navigation

/** What the dealer locator's screens navigate with. */
class DealerLocatorNavigation(navigator: DealerLocatorNavigatorImpl) {
    val dealerLocatorNavigator = navigator
}
