/*
 * Backs the account types overview: loadAccounts returns the loader's groups unchanged, and
 * observer registration goes to the given observable.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable

/**
 * The loader's groups; observer registration is delegated to [observable].
 */
internal class ObservableAccountLinkagesInteractorImpl(
    private val loader: AccountLinkageLoader,
    observable: AccountLinkageObservable
) : ObservableAccountLinkagesInteractor, AccountLinkageObservable by observable {

    /**
     * Nothing is cached; each call loads again.
     */
    override suspend fun loadAccounts() = loader.loadGroups()
}
