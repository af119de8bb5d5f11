package mercedesbenz.feature.settings.configuration

import mercedesbenz.feature.common.preferences.PushSettings
import mercedesbenz.feature.common.preferences.TrackingSettings
import mercedesbenz.feature.settings.presentation.navigation.ExternalSettingsNavigator

/**
 * Entry point of the settings feature: the app hands in its push and tracking settings and the
 * navigator to the screens outside the feature.
 */
object MBSettings {

    lateinit var pushSettings: PushSettings
        private set

    lateinit var trackingSettings: TrackingSettings
        private set

    internal var externalNavigator: ExternalSettingsNavigator? = null

    fun init(pushSettings: PushSettings, trackingSettings: TrackingSettings) {
        this.pushSettings = pushSettings
        this.trackingSettings = trackingSettings
    }

    fun registerSettingsNavigator(navigator: ExternalSettingsNavigator) {
        externalNavigator = navigator
    }
}
