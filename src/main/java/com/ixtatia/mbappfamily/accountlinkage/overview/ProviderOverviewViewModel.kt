/*
 * Drives a screen for one account linkage group: on creation it loads the group through the
 * interactor and spreads the result over header, sync-status and item LiveData. Item taps and
 * pause requests go out as one-shot events, and the view must confirm a pause by calling
 * onPauseAccountConfirmed, whose success reloads the whole group. Linkage changes pushed through
 * the base class patch only the matching item in place. Failures of either call reach the view as
 * a default error message on errorEvent.
 */
package com.ixtatia.mbappfamily.accountlinkage.overview

import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.accountlinkage.AccountLinkageObservingViewModel
import com.ixtatia.mbappfamily.accountlinkage.interactor.GroupAccountLinkagesInteractor
import com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem
import com.ixtatia.mbappfamily.utils.provider.DrawableProvider
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.extensions.createFromSource
import mercedesbenz.feature.common.utils.extensions.launchStateful

class ProviderOverviewViewModel(
    private val errorMessageProvider: ErrorMessageProvider,
    private val groupsInteractor: GroupAccountLinkagesInteractor,
    private val stringProvider: StringProvider,
    private val drawableProvider: DrawableProvider
) : AccountLinkageObservingViewModel(
    groupsInteractor
) {

    /**
     * Passed to launchStateful for the initial and repeated group loads, while
     * buttonProgressVisible is passed for the pause call.
     */
    val progressVisible = MutableLiveData(false)
    val buttonProgressVisible = MutableLiveData(false)
    val headerImageUrl = MutableLiveData<String>()
    val headerTitle = MutableLiveData<String>()
    val headerDescription = MutableLiveData<String>()
    val items = MutableLiveArrayList<AccountOverviewItem>()
    val accountGroup = MutableLiveData<AccountLinkageGroup>()
    val syncStatusVisible = MutableLiveData<Boolean>()
    val syncStatusText = MutableLiveData<String>()
    val syncStatusImage = MutableLiveData<Drawable>()
    val syncStatusButtonText = MutableLiveData("")

    val pauseEvent = MutableLiveEvent<Boolean>()
    val showAccountEvent = MutableLiveEvent<AccountLinkage>()
    val errorEvent = MutableLiveEvent<String>()

    /**
     * Single listener shared by every item built in toItem, so a selection in any row ends up on
     * showAccountEvent.
     */
    private val events = object : AccountOverviewItem.Events {
        override fun onAccountProviderSelected(linkage: AccountLinkage) {
            notifyShowAccount(linkage)
        }
    }

    /**
     * Loading starts as soon as the view model is constructed, with no call needed from the view.
     */
    init {
        loadAccounts()
    }

    override fun onLinkageChanged(linkage: AccountLinkage) {
        updateAccount(linkage)
    }

    /**
     * Emits the opposite of the current state: a paused group sends false to ask for resuming, an
     * active one sends true. Nothing is sent before a group has loaded or while isPaused is null.
     */
    fun onPauseAccount() {
        val paused = accountGroup.value?.isPaused ?: return
        pauseEvent.sendEvent(!paused)
    }

    /**
     * A successful pause reloads the group rather than patching it, so header, sync status and
     * items all reflect the server's new state.
     */
    fun onPauseAccountConfirmed(pause: Boolean, accountType: AccountType) {
        viewModelScope.launchStateful(buttonProgressVisible) {
            groupsInteractor.pauseAccount(pause, accountType)
                .onSuccess { loadAccounts() }
                .onFailure { notifyDefaultError(it) }
        }
    }

    private fun loadAccounts() {
        viewModelScope.launchStateful(progressVisible) {
            groupsInteractor.loadGroup()
                .onSuccess { showAccounts(it) }
                .onFailure { notifyDefaultError(it) }
        }
    }

    private fun showAccounts(accountGroup: AccountLinkageGroup) {
        // The group is stored first, because onPauseAccount reads its pause state from
        // accountGroup.
        notifyGroupLoaded(accountGroup)
        adjustHeader(accountGroup)
        adjustSyncStatus(accountGroup)
        // The group's iconUrl is handed to each item as a fallback, and toItem yields null for any
        // linkage without a connection state.
        items.createFromSource(accountGroup.accounts) {
            toItem(it, accountGroup.iconUrl)
        }
    }

    /**
     * A null field keeps the value already shown instead of clearing it.
     */
    private fun adjustHeader(accountGroup: AccountLinkageGroup) {
        accountGroup.bannerImageUrl?.apply { headerImageUrl.value = this }
        accountGroup.bannerTitle?.apply { headerTitle.value = this }
        accountGroup.description?.apply { headerDescription.value = this }
    }

    private fun adjustSyncStatus(accountGroup: AccountLinkageGroup) {
        // Posted asynchronously, unlike the other fields set here. It is true only for
        // IN_CAR_OFFICE or IN_CAR_CALENDAR groups.
        syncStatusVisible.postValue(
            accountGroup.accountType == AccountType.IN_CAR_OFFICE || accountGroup.accountType == AccountType.IN_CAR_CALENDAR
        )
        // isPaused is compared with true, so a null pause state is shown as active
        // synchronization, as are the button text and icon below.
        syncStatusText.value = stringProvider.getString(
            if (accountGroup.isPaused == true) R.string.account_linkage_synchronization_paused else R.string.account_linkage_synchronization_active
        )
        syncStatusButtonText.value = stringProvider.getString(
            if (accountGroup.isPaused == true) R.string.account_linkage_activate_synchronization else R.string.account_linkage_pause_synchronization
        )
        syncStatusImage.value = drawableProvider.getDrawable(
            if (accountGroup.isPaused == true)
                R.drawable.ic_account_linkage_sync_paused
            else
                R.drawable.ic_account_linkage_sync_active
        )
    }

    /**
     * Only the first item for which isSameVendor matches is updated. A linkage with no matching
     * item is ignored.
     */
    private fun updateAccount(linkage: AccountLinkage) {
        items.value.find { item -> item.isSameVendor(linkage) }?.let { item -> item.update(linkage) }
    }

    private fun notifyGroupLoaded(accountGroup: AccountLinkageGroup) {
        this.accountGroup.value = accountGroup
    }

    private fun notifyShowAccount(accountLinkage: AccountLinkage) {
        showAccountEvent.sendEvent(accountLinkage)
    }

    private fun notifyDefaultError(error: ResponseError<out RequestError>) {
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }

    private fun toItem(linkage: AccountLinkage, fallbackIconUrl: String?): AccountOverviewItem? {
        return linkage.connectionState?.let { AccountOverviewItem(linkage, fallbackIconUrl, events) }
    }
}
