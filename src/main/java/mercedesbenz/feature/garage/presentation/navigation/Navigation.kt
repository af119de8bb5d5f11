package mercedesbenz.feature.garage.presentation.navigation

/** What the garage's screens navigate with. */
class Navigation(navigator: GarageNavigator) {
    val garageNavigator = navigator
}
