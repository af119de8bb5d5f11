package com.branovex.mbuidesignkit.components.dialogs

/**
 * Where a dialog shows its close icon, if at all.
 */
enum class CloseIconState {
    HIDDEN,
    TOP_START,
    TOP_END
}
