package mercedesbenz.feature.settings

/**
 * Handed to the app's main activity with the settings menu's options
 * (`MBAppFamilyActivity.onSettingsMenuOptions`); its callers call no member of it.
 */
interface SettingsMenuHandler
