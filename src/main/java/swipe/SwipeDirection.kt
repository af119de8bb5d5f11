package swipe

/**
 * The direction a message row is being swiped in.
 */
enum class SwipeDirection {
    LEFT,
    RIGHT,
    IDLE
}
