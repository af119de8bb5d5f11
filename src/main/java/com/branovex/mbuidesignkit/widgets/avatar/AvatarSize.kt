package com.branovex.mbuidesignkit.widgets.avatar

/**
 * Size of an avatar, from small to extra-extra-large; XML gives it by index of this order.
 */
enum class AvatarSize {
    S,
    M,
    L,
    XL,
    XXL
}
