package com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One action offered for an account; [url] is the target of a connect action. */
@Parcelize
data class AccountLinkageAction(
    val actionType: AccountActionType?,
    val displayText: String?,
    val url: String?
) : Parcelable
