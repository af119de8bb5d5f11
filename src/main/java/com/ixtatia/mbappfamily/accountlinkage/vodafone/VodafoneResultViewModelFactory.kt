/*
 * Creates the Vodafone result model with the registration outcome it was given.
 */
package com.ixtatia.mbappfamily.accountlinkage.vodafone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VodafoneResultViewModelFactory(private val registrationSuccessful: Boolean) : ViewModelProvider.Factory {

    /**
     * modelClass is not read; the result is cast to T unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = VodafoneResultViewModel(registrationSuccessful) as T
}
