/*
 * Holds the navigator that is handed down to composables through LocalNavigation.
 */
package mercedesbenz.feature.digitalextras.contractmanagement.presentation.navigation

data class Navigation(
    val digitalExtrasNavigator: DigitalExtrasNavigator,
)
