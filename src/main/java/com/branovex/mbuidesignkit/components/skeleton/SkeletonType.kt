package com.branovex.mbuidesignkit.components.skeleton

/**
 * Shape of a loading placeholder; XML gives it by index of this order.
 */
enum class SkeletonType {
    CONTENT,
    TEXT_FIELD,
    LIST,
    IMAGE,
    SMALL_CARD,
    BIG_CARD,
    WIDGET
}
