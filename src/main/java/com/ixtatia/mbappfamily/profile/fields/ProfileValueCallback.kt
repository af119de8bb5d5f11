package com.ixtatia.mbappfamily.profile.fields

/**
 * Hears the value that the user enters into a profile field (null when the field asks for its value elsewhere, as
 * a picker does).
 */
interface ProfileValueCallback {
    fun onValueChanged(value: String?)
}
