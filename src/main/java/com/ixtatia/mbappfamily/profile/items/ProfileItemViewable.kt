/*
 * Adapts a BaseProfileRecyclerItem to ProfileRecyclerViewable, passing value, callback and enabled
 * state straight to the item while keeping the ProfileField the row stands for.
 */
package com.ixtatia.mbappfamily.profile.items

import com.ixtatia.mbappfamily.profile.fields.ProfileField
import com.ixtatia.mbappfamily.profile.fields.ProfileRecyclerViewable
import com.ixtatia.mbappfamily.profile.fields.ProfileValueCallback

/**
 * A profile form's row: the list [item] that shows the value of its associated [ProfileField].
 */
class ProfileItemViewable(private val item: BaseProfileRecyclerItem) : ProfileRecyclerViewable {

    /**
     * applyAssociatedField must run before associatedField, or reading this lateinit field throws.
     */
    private lateinit var field: ProfileField

    override fun item(): BaseProfileRecyclerItem = item

    override fun destroy() {
        // Clearing the callback stops a destroyed row from reporting further changes.
        item.callback = null
    }

    override fun associatedField(): ProfileField = field

    override fun applyAssociatedField(profileField: ProfileField) {
        field = profileField
    }

    override fun applyCallback(callback: ProfileValueCallback) {
        item.callback = callback
    }

    override fun applyValue(value: String) = item.applyValue(value)

    override fun currentValue(): String = item.currentValue().orEmpty()

    override fun disable() {
        item.enabled.value = false
    }

    override fun enable() {
        item.enabled.value = true
    }
}
