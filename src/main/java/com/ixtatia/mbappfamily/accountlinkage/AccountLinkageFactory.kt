package com.ixtatia.mbappfamily.accountlinkage

import com.ixtatia.mbappfamily.accountlinkage.interactor.AccountLinkageLoader
import com.ixtatia.mbappfamily.accountlinkage.interactor.AccountLinkageLoaderImpl
import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable
import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObserver
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the account linkage's screens share: the loader of a vehicle's linked accounts, and one observable where their
 * models register for a changed linkage, which [notifyable] hands to each of them.
 */
internal object AccountLinkageFactory {

    private val observers = CopyOnWriteArrayList<AccountLinkageObserver>()

    val observable: AccountLinkageObservable = object : AccountLinkageObservable {
        override fun addObserver(observer: AccountLinkageObserver) {
            observers.addIfAbsent(observer)
        }

        override fun removeObserver(observer: AccountLinkageObserver) {
            observers.remove(observer)
        }
    }

    val notifyable: AccountLinkageObserver = object : AccountLinkageObserver {
        override fun onLinkageChanged(linkage: com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage) =
            observers.forEach { it.onLinkageChanged(linkage) }
    }

    fun createLoader(finOrVin: String, serviceIds: List<Int>?, redirectUri: String?): AccountLinkageLoader =
        AccountLinkageLoaderImpl(MBCarKit.accountLinkageRepository(), finOrVin, serviceIds, redirectUri)
}
