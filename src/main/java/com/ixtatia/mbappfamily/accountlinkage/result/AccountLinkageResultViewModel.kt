package com.ixtatia.mbappfamily.accountlinkage.result

import androidx.lifecycle.ViewModel
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage

/**
 * The result of a linking: the account's name and whether it succeeded; continue ends the linkage.
 */
class AccountLinkageResultViewModel(
    val linkage: AccountLinkage?,
    val accountName: String,
    val isSuccess: Boolean
) : ViewModel() {

    val finishEvent = MutableLiveEvent<Unit>()

    fun onContinueClicked() = finishEvent.sendEvent(Unit)
}
