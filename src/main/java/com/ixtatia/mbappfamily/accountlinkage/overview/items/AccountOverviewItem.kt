package com.ixtatia.mbappfamily.accountlinkage.overview.items

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.PropertyChangeRegistry
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import mercedesbenz.feature.common.utils.extensions.isConnected

/**
 * A provider of the overview (item_account_overview): its name and icon (the group's icon where it has none) and
 * whether its account is connected; a click shows the account's details.
 */
class AccountOverviewItem(
    private var linkage: AccountLinkage,
    val fallbackIconUrl: String?,
    private val events: Events
) : MBBaseRecyclerItem(), Observable {

    private val callbacks = PropertyChangeRegistry()

    val connected = ObservableBoolean(linkage.isConnected)

    val title: String? get() = linkage.vendorDisplayName

    val iconUrl: String? get() = linkage.iconUrl

    val iconUrlDarkMode: String? get() = linkage.iconUrl

    override fun getLayoutRes(): Int = R.layout.item_account_overview

    override fun getModelId(): Int = BR.model

    fun onItemClicked() = events.onAccountProviderSelected(linkage)

    fun isSameVendor(other: AccountLinkage) = linkage.vendorId == other.vendorId

    /** Shows the changed [newLinkage] of this provider. */
    fun update(newLinkage: AccountLinkage) {
        linkage = newLinkage
        connected.set(newLinkage.isConnected)
        callbacks.notifyChange(this, 0)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)

    interface Events {
        fun onAccountProviderSelected(linkage: AccountLinkage)
    }
}
