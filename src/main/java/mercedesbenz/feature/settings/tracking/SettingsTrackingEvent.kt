/*
 * Defines the analytics events sent from the settings feature as subclasses of TrackingEvent. Each
 * subclass builds a map of string properties and passes it up as the event value, together with a
 * tag from its own companion, and the base constructor always sets action to true. Enum entries
 * supply the string values placed in those maps, and both subclasses add the shared screen
 * property.
 */
package mercedesbenz.feature.settings.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

/**
 * Every settings event is tagged with its name and counts as a user action.
 */
sealed class SettingsTrackingEvent(name: String, propertyList: Map<String, String> = emptyMap()) : TrackingEvent(
    value = propertyList,
    tag = name,
    action = true
) {
    /**
     * Recorded when a settings menu entry that leads elsewhere is chosen; the option's linkName
     * becomes link_name, so UNITS is sent as "unit".
     */
    class SettingsMenuLinkoutOption(val option: Option) : SettingsTrackingEvent(
        TAG_SETTINGS_MENU,
        mapOf(
            "link_name" to option.linkName,
            "screen" to SCREEN_SETTINGS
        )
    ) {
        enum class Option(val linkName: String) {
            UNITS("unit"),
            MERCEDES_ME_PIN("mercedes_me_pin")
        }

        private companion object {
            private const val TAG_SETTINGS_MENU = "settings_sub_menu"
        }
    }

    /**
     * Recorded when a settings toggle changes; the section and toggle names go in as strings and
     * the checked state is sent as "1" or "0", so turning on ALLOW_ANALYSIS under TRACKING sends
     * setting_name "tracking", config_name "allow_analysis" and status "1".
     */
    class SettingsMenuConfigOption(
        settingOption: SettingsOption,
        configOption: ConfigOption,
        toggleChecked: Boolean
    ) : SettingsTrackingEvent(
        TAG_SETTINGS_CONFIG,
        mapOf(
            "setting_name" to settingOption.optionName,
            "config_name" to configOption.optionName,
            "status" to if (toggleChecked) "1" else "0",
            "screen" to SCREEN_SETTINGS
        )
    ) {

        enum class SettingsOption(val optionName: String) {
            GENERAL("general"),
            SECURITY("security"),
            TRACKING("tracking"),
        }

        enum class ConfigOption(val optionName: String) {
            NOTIFICATIONS("notifications"),
            BIOMETRIC_ID("biometric_id"),
            ALLOW_ANALYSIS("allow_analysis")
        }

        private companion object {
            private const val TAG_SETTINGS_CONFIG = "settings_config"
        }
    }

    /**
     * Nested subclasses can read this private constant, so both event types send the same screen
     * value.
     */
    private companion object {
        private const val SCREEN_SETTINGS = "settings"
    }
}
