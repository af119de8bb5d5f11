/*
 * Builds ParkingTransactionsViewModel from app-wide singletons and the application resources. The
 * modelClass argument is not checked: every call returns a new ParkingTransactionsViewModel cast
 * to T. One value formatter is shared by the view model and the day item factory, so the overall
 * price and the per-day values are formatted by the same object. Whether day items can be selected
 * follows from whether the app config supplies a transaction selection callback.
 */
package com.ixtatia.mbappfamily.transactions.parking

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.transactions.charging.formatter.TransactionDayFormatter
import com.ixtatia.mbappfamily.transactions.parking.formatter.ParkingTransactionsValueFormatterImpl
import com.ixtatia.mbappfamily.transactions.parking.interactor.ParkingTransactionsInteractor
import com.ixtatia.mbappfamily.transactions.parking.items.ParkingTransactionDayItemFactory
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider

/**
 * View model factory for the parking transactions view model.
 */
class ParkingTransactionsViewModelFactory(
    private val context: Context
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because the result is always a ParkingTransactionsViewModel, whatever
     * class was requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Resources are read through the application context, so the providers do not keep a
        // reference to the fragment's context.
        val stringProvider = AndroidStringProvider(context.applicationContext.resources)
        val valueFormatter = ParkingTransactionsValueFormatterImpl()
        val errorMessageProvider = DefaultErrorMessageProvider(stringProvider)
        // May be null; in that case the view model drops item selections.
        val callback = MBAppFamily.customAppConfigProvider().transactionSelectionCallback()
        val interactor = ParkingTransactionsInteractor(MBCarKit.transactionsRepository())
        val userInteractor = MBIngressKit.userDataInteractor()
        // The config is queried a second time to get this flag, so items are marked selectable
        // only when a callback to receive them exists.
        val isTransactionSelectionActive =
            MBAppFamily.customAppConfigProvider().transactionSelectionCallback() != null
        val transactionDayFormatter = TransactionDayFormatter()
        val parkingDayItemFactory = ParkingTransactionDayItemFactory(
            valueFormatter,
            isTransactionSelectionActive,
            transactionDayFormatter
        )

        return ParkingTransactionsViewModel(
            errorMessageProvider,
            callback,
            interactor,
            userInteractor,
            valueFormatter,
            parkingDayItemFactory,
            stringProvider
        ) as T
    }
}
