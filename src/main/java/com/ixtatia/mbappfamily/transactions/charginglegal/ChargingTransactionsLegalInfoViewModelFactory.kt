/*
 * Builds ChargingTransactionsLegalInfoViewModel with the given LegalInfo and a CpdStringProvider.
 * It ignores modelClass and always returns that one type, so it is only usable for that view
 * model.
 */
package com.ixtatia.mbappfamily.transactions.charginglegal

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.transactions.charginglegal.model.LegalInfo
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.business.provider.StringProvider

class ChargingTransactionsLegalInfoViewModelFactory(
    private val legalInfo: LegalInfo?,
    private val context: Context
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The application context is used because the view model can outlive the activity that
        // created this factory.
        val provider: StringProvider = CpdStringProvider(context.applicationContext)
        // The cast is unchecked; asking this factory for any other view model class fails at the
        // caller with a ClassCastException.
        return ChargingTransactionsLegalInfoViewModel(legalInfo, provider) as T
    }
}
