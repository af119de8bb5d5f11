/*
 * Base of the account linkage screens: it keeps the host activity as an AccountLinkageCallback
 * between attach and detach, and subclasses report screen events through protected notify helpers,
 * each forwarding to the matching callback method.
 */
package com.ixtatia.mbappfamily.accountlinkage

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup

/**
 * A screen of the account linkage: it tells its host, the [AccountLinkageCallback] it is attached to, what happens.
 * A host that is no such callback hears nothing.
 */
abstract class BaseAccountLinkageFragment<B : ViewDataBinding, VM : ViewModel> : MBBaseViewModelFragment<B, VM>() {

    private var callback: AccountLinkageCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read again on every attach, so a fragment re-attached to another host reports to that
        // host.
        callback = context as? AccountLinkageCallback
    }

    override fun onDetach() {
        // Cleared before super.onDetach so a notify call after detach does not reach the old host;
        // the helpers then do nothing.
        callback = null
        super.onDetach()
    }

    protected fun notifyTypeOverviewShown() { callback?.onTypeOverviewShown() }

    protected fun notifyShowAccountGroup(group: AccountLinkageGroup) { callback?.onShowAccountGroup(group) }

    protected fun notifyAccountGroupShown(group: AccountLinkageGroup) { callback?.onAccountGroupShown(group) }

    protected fun notifyConnectAccount(linkage: AccountLinkage?, url: String) { callback?.onConnectAccount(linkage, url) }

    protected fun notifyVodafoneResultShown() { callback?.onVodafoneResultShown() }

    protected fun notifyShowAccountDetails(linkage: AccountLinkage) { callback?.onShowAccountDetails(linkage) }

    protected fun notifyAccountDetailsShown(linkage: AccountLinkage) { callback?.onAccountDetailsShown(linkage) }

    protected fun notifyConsentShown() { callback?.onConsentShown() }

    protected fun notifySuccessShown(linkage: AccountLinkage?) { callback?.onSuccessShown(linkage) }

    /**
     * Forwards to onFinishLinkage, the one helper whose name differs from its callback's.
     */
    protected fun notifyFinish() { callback?.onFinishLinkage() }

    protected fun notifyAccountRemoved(linkage: AccountLinkage) { callback?.onAccountRemoved(linkage) }
}
