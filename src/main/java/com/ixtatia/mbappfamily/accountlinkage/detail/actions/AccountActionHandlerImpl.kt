/*
 * Turns an account linkage action into an executable step. couldHandleAction accepts only actions
 * that have a type other than SET_DEFAULT. getExecutableAction maps each type to None, Delete or
 * Connect. Both connect variants share getWithUrlOrNone, which produces Connect only when the
 * action carries a non-blank URL.
 */
package com.ixtatia.mbappfamily.accountlinkage.detail.actions

import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountActionType
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageAction

internal class AccountActionHandlerImpl : AccountActionHandler {

    /**
     * Returns true for CONNECT, DELETE and CONNECT_WITH_VOUCHER, and false for a null type or
     * SET_DEFAULT.
     */
    override fun couldHandleAction(action: AccountLinkageAction): Boolean {
        val actionType = action.actionType
        return actionType != null && actionType != AccountActionType.SET_DEFAULT
    }

    override fun getExecutableAction(
        linkage: AccountLinkage,
        action: AccountLinkageAction
    ): ExecutableAccountAction {
        // This when has no else branch, so adding a new AccountActionType value forces a new
        // branch here.
        return when (action.actionType) {
            null -> ExecutableAccountAction.None
            AccountActionType.CONNECT -> getConnectAction(action)
            AccountActionType.DELETE -> getDeleteAction()
            AccountActionType.SET_DEFAULT -> getSetDefaultAction()
            AccountActionType.CONNECT_WITH_VOUCHER -> getConnectVoucherAction(action)
        }
    }

    private fun getConnectAction(action: AccountLinkageAction): ExecutableAccountAction {
        return action.getWithUrlOrNone { ExecutableAccountAction.Connect(it) }
    }
    private fun getDeleteAction(): ExecutableAccountAction.Delete {
        return ExecutableAccountAction.Delete
    }

    private fun getSetDefaultAction(): ExecutableAccountAction.None {
        // Not supported!
        return ExecutableAccountAction.None
    }

    /**
     * The result is the same Connect as for CONNECT, so a caller cannot tell the two types apart
     * from the result.
     */
    private fun getConnectVoucherAction(action: AccountLinkageAction): ExecutableAccountAction {
        return action.getWithUrlOrNone { ExecutableAccountAction.Connect(it) }
    }

    private fun AccountLinkageAction.getWithUrlOrNone(
        creator: (String) -> ExecutableAccountAction
    ): ExecutableAccountAction {
        // Copying the property into a local lets the null check smart-cast it to String.
        val url = url

        // A URL made only of spaces counts as blank and yields None, the same as a missing URL.
        return if (url != null && url.isNotBlank())
            creator(url) else ExecutableAccountAction.None
    }

}
