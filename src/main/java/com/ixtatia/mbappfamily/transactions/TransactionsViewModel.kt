package com.ixtatia.mbappfamily.transactions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.databinding.ActivityTransactionsBinding
import com.ixtatia.mbappfamily.transactions.common.SelectedDate
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The month picker of TransactionsActivity: its date bounds and the month picked ([initialMonth] as in Calendar.MONTH).
 */
internal class TransactionsViewModel(initialYear: Int, initialMonth: Int) : ViewModel() {

    val minimumDate = MutableLiveData<Date>()
    val maximumDate = MutableLiveData<Date>()

    private val _selectedDate = MutableStateFlow(SelectedDate(initialYear, initialMonth))
    val selectedDate: StateFlow<SelectedDate> = _selectedDate

    fun updateMinimumDate(date: Date?) {
        minimumDate.value = date
    }

    fun updateMaximumDate(date: Date?) {
        maximumDate.value = date
    }

    fun onDateSelected(year: Int, month: Int) {
        _selectedDate.value = SelectedDate(year, month)
    }
}

/**
 * Hands the bound model's picked months, the first one included, to the activity's list and picker until the view model is cleared.
 */
internal suspend fun onContentBindingCreatedBlock(activity: TransactionsActivity, binding: ActivityTransactionsBinding) {
    binding.model?.selectedDate?.collect { activity.onDateSelected(binding.monthPicker, it) }
}
