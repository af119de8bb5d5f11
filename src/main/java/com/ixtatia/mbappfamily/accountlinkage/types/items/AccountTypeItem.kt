/*
 * A recycler list row for one AccountLinkageGroup that gives data binding the group's title, icon
 * URL and counts of connected and total accounts, and passes clicks on to an Events listener. The
 * two counts are ObservableInt fields. They are filled in init and again each time group is
 * reassigned, so a bound row updates in place without building a new item.
 */
package com.ixtatia.mbappfamily.accountlinkage.types.items

import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.databinding.PropertyChangeRegistry
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import mercedesbenz.feature.common.utils.extensions.accountsSize
import mercedesbenz.feature.common.utils.extensions.connectedAccountsSize

class AccountTypeItem(
    private val linkageGroup: AccountLinkageGroup,
    private val events: Events
) : MBBaseRecyclerItem(), Observable {

    private val callbacks = PropertyChangeRegistry()
    /**
     * The id, title and iconUrl are read once from the constructor's group. Reassigning group
     * later changes only the counts.
     */
    private val resId = linkageGroup.resId
    val id get() = resId
    val title = linkageGroup.name
    val amountConnected = ObservableInt()
    val amountOverall = ObservableInt()
    val iconUrl = linkageGroup.iconUrl

    var group = linkageGroup
        set(value) {
            field = value
            updateObservableFields(value)
        }

    init {
        updateObservableFields(group)
    }

    override fun getLayoutRes() = R.layout.item_account_type

    override fun getModelId(): Int = BR.model

    fun onItemClicked() = events.onAccountGroupSelected(group)

    /**
     * Matches on vendorId only. It is true if any account in the current group has the same vendor
     * id, and false for a group with no accounts.
     */
    fun containsLinkage(linkage: AccountLinkage) = group.accounts.any { it.vendorId == linkage.vendorId }

    private fun updateObservableFields(group: AccountLinkageGroup) {
        amountConnected.set(group.connectedAccountsSize)
        amountOverall.set(group.accountsSize)
    }

    /**
     * Callbacks are only kept in the registry here. Changes reach the binding through the
     * ObservableInt fields.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)

    interface Events {
        fun onAccountGroupSelected(group: AccountLinkageGroup)
    }

    /**
     * The when has no else branch, so each AccountType must map to its own view id for it to
     * compile.
     */
    private val AccountLinkageGroup.resId: Int
        get() = when (accountType) {
            AccountType.MUSIC -> R.id.linked_account_type_music
            AccountType.IN_CAR_OFFICE -> R.id.linked_account_type_in_car_office
            AccountType.IN_CAR_CALENDAR -> R.id.linked_account_type_in_car_calendar
            AccountType.SMART_HOME -> R.id.linked_account_type_smart_home
            AccountType.UNKNOWN -> R.id.linked_account_type_unknown
        }
}
