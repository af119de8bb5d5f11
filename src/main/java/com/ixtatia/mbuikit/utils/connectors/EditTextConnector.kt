/*
 * Holds an observable string for an edit field, seeded with the initial value in init, together
 * with a mandatory flag and a validator lambda that isValid runs against the current value.
 */
package com.ixtatia.mbuikit.utils.connectors

import androidx.databinding.ObservableField

open class EditTextConnector(
    initialValue: String = "",
    val isMandatory: Boolean = false,
    val validator: (String?) -> Boolean = { true }
) : ObservableField<String>() {

    init {
        set(initialValue)
    }

    val value: String?
        get() {
            return get()
        }

    fun equalValues(other: EditTextConnector): Boolean {
        return get() == other.get()
    }

    fun isBlank(): Boolean = get().isNullOrBlank()

    fun isValid(): Boolean = validator(get())

    fun append(text: String) {
        set(get() + text)
    }

    // Being final, the set called from init always runs this version and never a subclass
    // override.
    final override fun set(value: String?) {
        super.set(value)
    }

}
