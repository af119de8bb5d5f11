package com.ixtatia.mbappfamily.accountlinkage

import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable
import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObserver

/**
 * A model of an account linkage screen that hears of changed accounts from [observable] while it
 * lives.
 */
abstract class AccountLinkageObservingViewModel(
    private val observable: AccountLinkageObservable
) : ViewModel(), AccountLinkageObserver {

    init {
        observable.addObserver(this)
    }

    override fun onCleared() {
        super.onCleared()
        observable.removeObserver(this)
    }
}
