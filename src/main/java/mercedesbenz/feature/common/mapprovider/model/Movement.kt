package mercedesbenz.feature.common.mapprovider.model

/** What moves the map: the user, an animation, or nothing. */
enum class Movement {
    MOVING_BY_USER,
    MOVING_BY_ANIMATION,
    STOP,
}
