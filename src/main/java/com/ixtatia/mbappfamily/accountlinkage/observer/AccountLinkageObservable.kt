package com.ixtatia.mbappfamily.accountlinkage.observer

/**
 * Where the account linkage screens register to hear of an account that changed (connected,
 * unlinked) while they are shown.
 */
interface AccountLinkageObservable {
    fun addObserver(observer: AccountLinkageObserver)

    fun removeObserver(observer: AccountLinkageObserver)
}
