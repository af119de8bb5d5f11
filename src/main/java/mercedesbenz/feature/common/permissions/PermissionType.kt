package mercedesbenz.feature.common.permissions

/**
 * The permissions that the app asks for, each with its own texts.
 */
enum class PermissionType {
    LOCATION,
    CAMERA,
    PUSH_NOTIFICATIONS
}
