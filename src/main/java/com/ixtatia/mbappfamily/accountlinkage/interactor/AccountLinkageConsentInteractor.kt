package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage

/**
 * Sends the user's approval of the consent that linking [AccountLinkage] needs.
 */
interface AccountLinkageConsentInteractor {
    fun sendApproval(accountLinkage: AccountLinkage)
}
