package mercedesbenz.feature.common.user.pin

/**
 * Why the PIN screen is shown: to set the first PIN, to change it, after it was locked, or to
 * confirm a vehicle assignment.
 */
enum class PinCategory {
    INITIAL,
    CHANGE,
    LOCKED,
    ASSIGNMENT
}
