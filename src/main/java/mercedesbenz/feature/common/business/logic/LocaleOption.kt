package mercedesbenz.feature.common.business.logic

/**
 * Where texts take their language from: the device, or the user's profile.
 */
enum class LocaleOption {
    DEVICE,
    PROFILE
}
