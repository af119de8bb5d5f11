/*
 * Drives the detail screen for one account linkage by turning it into header values, a linkified
 * description and a list of action items, and by reporting user intents as one-shot events.
 * Tapping an item asks the action handler what to run, which becomes a connect or delete event.
 * continueAccountDeletion runs the interactor with progressVisible handed to launchStateful, then
 * reports either the deleted linkage or an error message. Updates from the observable replace the
 * stored linkage only when the vendorId matches. showDetails compares the old and new linkage to
 * decide whether to rebuild the items or only disable them.
 */
package com.ixtatia.mbappfamily.accountlinkage.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbappfamily.accountlinkage.AccountLinkageObservingViewModel
import com.ixtatia.mbappfamily.accountlinkage.detail.actions.AccountActionHandler
import com.ixtatia.mbappfamily.accountlinkage.detail.actions.ExecutableAccountAction
import com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem
import com.ixtatia.mbappfamily.accountlinkage.interactor.DeleteAccountInteractor
import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageAction
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

import mercedesbenz.feature.common.business.TextLinkCreator
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.utils.extensions.createFromSource
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.common.utils.extensions.linkifyDescription

class AccountDetailViewModel(
    accountLinkage: AccountLinkage,
    private val deleteAccountInteractor: DeleteAccountInteractor,
    private val errorMessageProvider: ErrorMessageProvider,
    private val accountActionHandler: AccountActionHandler,
    private val textLinkCreator: TextLinkCreator,
    accountLinkageObservable: AccountLinkageObservable
) : AccountLinkageObservingViewModel(accountLinkageObservable) {

    val items = MutableLiveArrayList<AccountActionItem>()
    val headerImageUrl = MutableLiveData<String>()
    val headerDescription = MutableLiveData<String>()
    val actionsDescription = MutableLiveData<CharSequence>()
    val progressVisible = MutableLiveData(false)
    /**
     * Assigned in init from headerImageUrl and headerDescription, so it has no value of its own to
     * set.
     */
    val headerVisible: LiveData<Boolean>

    val connectAccountEvent = MutableLiveEvent<ConnectAccountEvent>()
    val deleteAccountEvent = MutableLiveEvent<String>()
    val accountDeletedEvent = MutableLiveEvent<AccountLinkage>()
    val showUrlEvent = MutableLiveEvent<String>()
    val errorEvent = MutableLiveEvent<String>()

    /**
     * Holds the latest accepted linkage, which deletion, connect and delete events all use; only
     * onLinkageChanged replaces it after construction.
     */
    var linkage: AccountLinkage = accountLinkage
        private set

    /**
     * One listener shared by every AccountActionItem, routing a tap back to handleSelectedAction
     * with the tapped action.
     */
    private val actionEvents = object : AccountActionItem.Events {

        override fun onActionSelected(action: AccountLinkageAction) {
            handleSelectedAction(action)
        }
    }

    init {
        // The header is visible as soon as either the image or the description is set.
        headerVisible = MediatorLiveData<Boolean>().apply {
            // Each callback pairs its own new value with the other source's current value, so a
            // change to either recomputes the flag.
            addSource(headerImageUrl) { value = it != null || headerDescription.value != null }
            addSource(headerDescription) { value = headerImageUrl.value != null || it != null }
        }

        // Passing null as the old linkage makes the action comparison differ whenever the new
        // actions are non-null, so the items are built on the first call.
        showDetails(oldLinkage = null, newLinkage = accountLinkage)
    }

    fun continueAccountDeletion() {
        // Items are disabled before the request so no other action can start meanwhile; only the
        // error branch re-enables them.
        disableActionItems()

        viewModelScope.launchStateful(progressVisible) {
            // Uses the stored linkage rather than the constructor argument, so a linkage replaced
            // by onLinkageChanged is the one deleted.
            when (val deleteAccountResult = deleteAccountInteractor.deleteAccount(linkage)) {
                is AsyncResult.Success -> notifyAccountDeleted(deleteAccountResult.value)
                is AsyncResult.Error -> {
                    enableActionItems()
                    notifyDefaultError(deleteAccountResult.error)
                }
            }
        }
    }

    override fun onLinkageChanged(linkage: AccountLinkage) {
        // Updates for other vendors are ignored: with a stored vendorId "a", an incoming linkage
        // with vendorId "b" returns here and changes nothing.
        if (this.linkage.vendorId != linkage.vendorId) return

        // The previous linkage is kept so showDetails can diff it against the new one.
        val oldLinkage = this.linkage
        this.linkage = linkage

        showDetails(oldLinkage, linkage)
    }

    private fun showDetails(
        oldLinkage: AccountLinkage?,
        newLinkage: AccountLinkage?
    ) {
        // The banner and account id only overwrite when non-null, so a null in an update keeps the
        // previous header; actionsDescription is always assigned and becomes null when newLinkage
        // is null.
        newLinkage?.bannerUrl?.let { headerImageUrl.value = it }
        newLinkage?.userAccountId?.let { headerDescription.value = it }
        actionsDescription.value = newLinkage?.linkifyDescription(textLinkCreator) { notifyShowUrl(it) }

        // Actions are compared with equals; a changed list rebuilds every item through toItem.
        if (oldLinkage?.actions != newLinkage?.actions) {
            items.createFromSource(newLinkage?.actions ?: emptyList()) {
                it.toItem()
            }
        } else if (oldLinkage?.connectionState !== newLinkage?.connectionState) {
            // With equal actions but a different connectionState instance (an identity check), the
            // existing items are disabled instead of rebuilt.
            disableActionItems()
        }
    }

    private fun enableActionItems() {
        // Changes the existing items in place rather than replacing the list.
        items.value.forEach { it.enabled = true }
    }

    private fun disableActionItems() {
        items.value.forEach { it.enabled = false }
    }

    private fun handleSelectedAction(action: AccountLinkageAction) {
        // The handler maps the stored linkage and the tapped action to Connect with a URL, Delete,
        // or None, and None is ignored.
        when (val executableAction = accountActionHandler.getExecutableAction(linkage, action)) {
            is ExecutableAccountAction.Connect -> notifyConnectAccount(executableAction.url)
            ExecutableAccountAction.Delete -> notifyDeleteAccount()
            ExecutableAccountAction.None -> Unit
        }
    }

    private fun notifyAccountDeleted(linkage: AccountLinkage) {
        accountDeletedEvent.sendEvent(linkage)
    }

    private fun notifyDefaultError(error: ResponseError<out RequestError>) {
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }

    private fun notifyConnectAccount(url: String) {
        connectAccountEvent.sendEvent(ConnectAccountEvent(linkage, url))
    }

    private fun notifyDeleteAccount() {
        // The event carries only the display name; no deletion happens until
        // continueAccountDeletion is called.
        deleteAccountEvent.sendEvent(linkage.vendorDisplayName)
    }

    private fun notifyShowUrl(url: String) {
        showUrlEvent.sendEvent(url)
    }

    private fun AccountLinkageAction.toItem(): AccountActionItem? {
        // Actions the handler cannot handle yield null instead of an item.
        return if (accountActionHandler.couldHandleAction(this)) {
            AccountActionItem(this, actionEvents)
        } else null
    }

    data class ConnectAccountEvent(val linkage: AccountLinkage, val url: String)
}
