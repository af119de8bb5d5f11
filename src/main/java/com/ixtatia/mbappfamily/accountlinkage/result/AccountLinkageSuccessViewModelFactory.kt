/*
 * Creates AccountLinkageResultViewModel for ViewModelProvider from the linkage, name and success
 * flag that AccountLinkageResultFragment reads from its arguments, and casts the instance to the
 * requested type T.
 */
package com.ixtatia.mbappfamily.accountlinkage.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage

class AccountLinkageSuccessViewModelFactory(
    private val linkage: AccountLinkage?,
    private val name: String,
    private val isSuccess: Boolean
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>) = AccountLinkageResultViewModel(
        linkage,
        name,
        isSuccess) as T
}
