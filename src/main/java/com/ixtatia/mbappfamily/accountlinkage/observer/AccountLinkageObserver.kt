package com.ixtatia.mbappfamily.accountlinkage.observer

import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage

/**
 * Hears of an account that changed.
 */
interface AccountLinkageObserver {
    fun onLinkageChanged(linkage: AccountLinkage)
}
