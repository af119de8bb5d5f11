/*
 * Seeds TransactionsViewModel with the device's current year and zero-based Calendar month, so
 * January is 0.
 */
package com.ixtatia.mbappfamily.transactions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.Calendar

internal class TransactionsViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val calendar = Calendar.getInstance()
        val initialYear = calendar.get(Calendar.YEAR)
        val initialMonth = calendar.get(Calendar.MONTH)
        // Any requested class gets this instance through an unchecked cast.
        TransactionsViewModel(initialYear, initialMonth).let {
            @Suppress("UNCHECKED_CAST")
            return it as T
        }
    }
}
