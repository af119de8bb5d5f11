package mercedesbenz.feature.common.settings.model

/**
 * The settings menu's own categories. Extra categories of this type are merged into it; extra
 * categories without a type are shown as categories of their own.
 */
enum class SettingsCategoryType {
    GENERAL,
    SECURITY,
    TRACKING
}
