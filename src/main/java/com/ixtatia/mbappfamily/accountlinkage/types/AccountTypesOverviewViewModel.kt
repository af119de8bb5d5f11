/*
 * Loads the account linkage groups as soon as it is constructed and exposes the visible ones as
 * AccountTypeItem rows in items. progressVisible is handed to the load, and errorEvent carries the
 * default message when the load fails. Every row shares the single events object, so a tap on any
 * group becomes one accountGroupSelectedEvent for the fragment. Linkage changes reported through
 * the inherited onLinkageChanged patch, in place, the group of the row that holds that linkage,
 * without reloading.
 */
package com.ixtatia.mbappfamily.accountlinkage.types

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.accountlinkage.AccountLinkageObservingViewModel
import com.ixtatia.mbappfamily.accountlinkage.interactor.ObservableAccountLinkagesInteractor
import com.ixtatia.mbappfamily.accountlinkage.types.items.AccountTypeItem
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.utils.extensions.createFromSource
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.common.utils.extensions.updateLinkage

class AccountTypesOverviewViewModel(private val accountsInteractor: ObservableAccountLinkagesInteractor,
                                    private val errorMessageProvider: ErrorMessageProvider) :
    AccountLinkageObservingViewModel(accountsInteractor) {

    val items = MutableLiveArrayList<AccountTypeItem>()
    val progressVisible: MutableLiveData<Boolean> = MutableLiveData()
    val accountGroupSelectedEvent: MutableLiveEvent<AccountLinkageGroup> = MutableLiveEvent()
    val errorEvent: MutableLiveEvent<String> = MutableLiveEvent()

    /**
     * toItem passes this one callback instance to every item it creates.
     */
    private val events = object : AccountTypeItem.Events {
        override fun onAccountGroupSelected(group: AccountLinkageGroup) {
            notifyAccountLinkageGroupSelected(group)
        }
    }

    init {
        loadAccounts()
    }

    override fun onLinkageChanged(linkage: AccountLinkage) {
        updateGroupForLinkage(linkage)
    }

    private fun loadAccounts() {
        // On success the rows are built from the loaded groups. On error, items is left untouched
        // and only errorEvent fires, with text from errorMessageProvider.
        viewModelScope.launchStateful(progressVisible) {
            when (val result = accountsInteractor.loadAccounts()) {
                is AsyncResult.Success -> showAccountGroups(result.value)
                is AsyncResult.Error -> notifyDefaultError(result.error)
            }
        }
    }

    private fun showAccountGroups(accountGroups: List<AccountLinkageGroup>) {
        // Comparing with true keeps only groups whose visible flag is true, so any other value
        // hides the group.
        items.createFromSource(accountGroups.filter { shouldShow(it) == true }) { toItem(it) }
    }

    private fun updateGroupForLinkage(linkage: AccountLinkage) {
        // Only the first row that contains the linkage is updated. If no row matches, for example
        // before the load has finished and items is still empty, the change is dropped.
        items.value.firstOrNull { accountItem ->
            accountItem.containsLinkage(linkage)
        }?.let { accountItem ->
            accountItem.group = accountItem.group.updateLinkage(linkage)
        }
    }

    private fun shouldShow(group: AccountLinkageGroup) = group.visible

    private fun toItem(group: AccountLinkageGroup) = AccountTypeItem(
        linkageGroup = group,
        events = events)

    private fun notifyAccountLinkageGroupSelected(group: AccountLinkageGroup) {
        accountGroupSelectedEvent.sendEvent(group)
    }

    private fun notifyDefaultError(error: ResponseError<out RequestError>) {
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }
}
