package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage

/**
 * Tells the account linkage's screens of a linkage that was connected (known, or only by its account's name) or
 * deleted.
 */
interface AccountLinkageEventsInteractor {
    fun accountConnected(linkage: AccountLinkage)

    fun accountConnected(name: String)

    fun accountDeleted(linkage: AccountLinkage)
}
