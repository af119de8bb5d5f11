package com.ixtatia.ris.enterprise.shared.ui.custom.indeterminatecheckbox

/**
 * The states of an [MBIndeterminateCheckBox]: checked, unchecked, or some of its items checked.
 */
enum class MBCheckboxState {
    STATE_CHECKED,
    STATE_UNCHECKED,
    STATE_INDETERMINATE
}
