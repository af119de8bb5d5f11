package com.ixtatia.mbappfamily.accountlinkage.detail.actions

import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageAction

/**
 * Turns the actions that the backend offers for a linked account into what the account screen does.
 */
interface AccountActionHandler {
    fun couldHandleAction(action: AccountLinkageAction): Boolean

    fun getExecutableAction(linkage: AccountLinkage, action: AccountLinkageAction): ExecutableAccountAction
}
