package com.ixtatia.mbappfamily.profile.items

/**
 * Hears a row's checkbox being checked or unchecked.
 */
interface CheckboxValueCallback {
    fun onCheckedChanged(checked: Boolean)
}
