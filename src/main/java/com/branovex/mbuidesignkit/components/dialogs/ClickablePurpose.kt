package com.branovex.mbuidesignkit.components.dialogs

/**
 * What a dialog button does: confirm, cancel or a neutral choice.
 */
enum class ClickablePurpose {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
