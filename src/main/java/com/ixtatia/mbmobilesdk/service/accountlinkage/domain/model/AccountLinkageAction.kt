package com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model

/** One action offered for an account; [url] is the target of a connect action. */
data class AccountLinkageAction(
    val actionType: AccountActionType?,
    val displayText: String?,
    val url: String?
)
