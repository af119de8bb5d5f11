package mercedesbenz.feature.settings.presentation.data

/**
 * Info banner types to be shown on the settings UI
 */

internal enum class InfoBannerType {
    /**
     * Only these two banners exist.
     */
    MISSING_PERMISSION, ALL_DEACTIVATED
}
