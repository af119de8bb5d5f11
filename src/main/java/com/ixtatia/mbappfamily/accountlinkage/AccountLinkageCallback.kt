package com.ixtatia.mbappfamily.accountlinkage

import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageGroup

/**
 * What the account linkage's screens tell their host (MBAccountLinkageActivity): a screen shown, a group or an
 * account chosen, an account to connect, removed, or the linkage finished.
 */
interface AccountLinkageCallback {
    fun onTypeOverviewShown()

    fun onShowAccountGroup(group: AccountLinkageGroup)

    fun onAccountGroupShown(group: AccountLinkageGroup)

    fun onConnectAccount(linkage: AccountLinkage?, url: String)

    fun onVodafoneResultShown()

    fun onShowAccountDetails(linkage: AccountLinkage)

    fun onAccountDetailsShown(linkage: AccountLinkage)

    fun onConsentShown()

    fun onSuccessShown(linkage: AccountLinkage?)

    fun onFinishLinkage()

    fun onAccountRemoved(linkage: AccountLinkage)
}
