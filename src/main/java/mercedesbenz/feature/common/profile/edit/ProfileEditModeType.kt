package mercedesbenz.feature.common.profile.edit

/**
 * Which part of the profile an edit screen changes.
 */
enum class ProfileEditModeType {
    NAME,
    ADDRESS,
    LANDLINE_PHONE,
    COMMUNICATION,
    TAX_NUMBER,
    NICKNAME,
    PHONE,
    MAIL,
    ALIAS,
    ADAPTION_VALUES
}
