package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObserver
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * A connected linkage is loaded again (its state is the backend's) and handed to [notifyable], which tells the
 * screens; a deleted one is handed on as it is.
 */
internal class AccountLinkageEventsInteractorImpl(
    private val loader: AccountLinkageLoader,
    private val notifyable: AccountLinkageObserver,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
) : AccountLinkageEventsInteractor {

    override fun accountConnected(linkage: AccountLinkage) {
        scope.launch { loader.refreshAccount(linkage)?.let(notifyable::onLinkageChanged) }
    }

    override fun accountConnected(name: String) {
        scope.launch { loader.refreshAccountByName(name)?.let(notifyable::onLinkageChanged) }
    }

    override fun accountDeleted(linkage: AccountLinkage) = notifyable.onLinkageChanged(linkage)
}
