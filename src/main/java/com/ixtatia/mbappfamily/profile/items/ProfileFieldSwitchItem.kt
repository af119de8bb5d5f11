package com.ixtatia.mbappfamily.profile.items

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R

/**
 * A yes-or-no profile value (a contact channel, the seat pre-adjustment) as a switch with its [title]; its value in
 * text form is "true" or "false".
 */
class ProfileFieldSwitchItem(
    val title: String,
    checked: Boolean
) : BaseProfileRecyclerItem(), Observable by BaseObservable() {

    val checked = ObservableBoolean(checked)

    override val layoutRes: Int
        get() = R.layout.item_profile_field_switch

    override val modelId: Int
        get() = BR.model

    override fun applyValue(value: String?) {
        checked.set(value.toBoolean())
    }

    override fun currentValue(): String = checked.get().toString()

    fun onCheckedChanged(checked: Boolean) {
        if (checked == this.checked.get()) return
        this.checked.set(checked)
        callback?.onValueChanged(checked.toString())
    }
}
