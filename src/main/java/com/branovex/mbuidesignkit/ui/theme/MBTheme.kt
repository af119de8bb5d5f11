package com.branovex.mbuidesignkit.ui.theme

/**
 * An enum that contains the available Mercedes benz design themes.
 */
enum class MBTheme {
    /**
     * Declaration order sets each entry's ordinal, so reordering changes ordinal values.
     */
    DEFAULT,

    CLASSIC,

    AMG,

    MAYBACH
}
