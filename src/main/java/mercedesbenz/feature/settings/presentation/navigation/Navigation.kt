package mercedesbenz.feature.settings.presentation.navigation

/**
 * What the notification settings screens navigate with, handed down through LocalNavigation.
 */
internal class Navigation(
    val notificationSettingsNavigator: NotificationSettingsNavigator,
)
