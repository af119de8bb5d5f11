/*
 * A recycler row for one AccountLinkageAction: it shows the action's display text, holds a
 * bindable enabled flag for its button, and forwards a click with its action to the Events
 * listener.
 */
package com.ixtatia.mbappfamily.accountlinkage.detail.items

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.PropertyChangeRegistry
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageAction

/**
 * An action of an account's details (item_account_action): its title, and a button that is off while the account's
 * state changes.
 */
class AccountActionItem(
    private val action: AccountLinkageAction,
    private val events: Events
) : MBBaseRecyclerItem(), Observable {

    private val callbacks = PropertyChangeRegistry()

    /**
     * Read once at construction; a later change of the action's text is not shown.
     */
    val actionTitle: String? = action.displayText

    val actionEnabled = ObservableBoolean(true)

    /**
     * Reads and writes actionEnabled, so setting it updates views bound to that observable; it
     * starts true.
     */
    var enabled: Boolean
        get() = actionEnabled.get()
        set(value) = actionEnabled.set(value)

    override fun getLayoutRes(): Int = R.layout.item_account_action

    override fun getModelId(): Int = BR.model

    fun onActionClicked() = events.onActionSelected(action)

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)

    interface Events {
        fun onActionSelected(action: AccountLinkageAction)
    }
}
