/*
 * Builds a FuelAndPayTransactionsViewModel by wiring its dependencies by hand. A string provider
 * over the app resources feeds the value formatter and the error message provider. The car kit's
 * transactions repository feeds the interactor, and the ingress kit supplies user data. A single
 * formatter instance is shared by the item factory and the view model, so list rows and the
 * summary use the same formatting.
 */
package com.ixtatia.mbappfamily.transactions.fuelandpay

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.transactions.charging.formatter.TransactionDayFormatter
import com.ixtatia.mbappfamily.transactions.fuelandpay.formatter.FuelAndPayTransactionsValueFormatterImpl
import com.ixtatia.mbappfamily.transactions.fuelandpay.interactor.FuelAndPayTransactionsInteractor
import com.ixtatia.mbappfamily.transactions.fuelandpay.items.FuelAndPayTransactionDayItemFactory
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider

class FuelAndPayTransactionsViewModelFactory(
    private val context: Context
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read. Every call builds a new fuel-and-pay view model and casts it to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Resources come from the application context, so the providers built from them do not
        // hold the Context passed to this factory.
        val resources = context.applicationContext.resources
        val stringProvider = AndroidStringProvider(resources)
        val valuesFormatter = FuelAndPayTransactionsValueFormatterImpl(stringProvider)

        val fuelAndPayTransactionsRepository = MBCarKit.transactionsRepository()

        val interactor = FuelAndPayTransactionsInteractor(fuelAndPayTransactionsRepository)

        val currentUserData = MBIngressKit.userDataInteractor()
        // The selection callback comes from the app's custom configuration and is passed to the
        // view model's nullable callback parameter.
        val selectionCallback = MBAppFamily.customAppConfigProvider().transactionSelectionCallback()
        val transactionDayFormatter = TransactionDayFormatter()
        // The day formatter from the charging package is reused here to format the day headers in
        // the list.
        val itemFactory = FuelAndPayTransactionDayItemFactory(
            valuesFormatter,
            transactionDayFormatter
        )

        val errorMessageProvider = DefaultErrorMessageProvider(stringProvider)

        return FuelAndPayTransactionsViewModel(
            interactor,
            currentUserData,
            selectionCallback,
            itemFactory,
            valuesFormatter,
            stringProvider,
            errorMessageProvider
        ) as T
    }
}
