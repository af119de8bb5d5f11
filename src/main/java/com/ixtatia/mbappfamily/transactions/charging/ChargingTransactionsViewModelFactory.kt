/*
 * Builds ChargingTransactionsViewModel by hand, because its constructor takes collaborators that
 * ViewModelProvider's default factory cannot supply. The string and color providers are built on
 * the application context, so the view model does not keep the fragment's context alive. A single
 * value formatter instance goes to both the day item factory and the view model, so list items and
 * other values are formatted by the same object. The repository, user data interactor and
 * selection callback are fetched from MBCarKit, MBIngressKit and MBAppFamily on each create call.
 */
package com.ixtatia.mbappfamily.transactions.charging

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.transactions.charging.formatter.ChargingTransactionsValueFormatterImpl
import com.ixtatia.mbappfamily.transactions.charging.formatter.TransactionDayFormatter
import com.ixtatia.mbappfamily.transactions.charging.interactor.ChargingTransactionsInteractor
import com.ixtatia.mbappfamily.transactions.charging.items.ChargingTransactionDayItemFactory
import com.ixtatia.mbappfamily.transactions.charging.model.ChargingExpenseChartDataFactory
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import mercedesbenz.feature.common.business.implementation.AndroidColorProvider
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider

internal class ChargingTransactionsViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        AndroidStringProvider(
            resources = context.applicationContext.resources
        ).let { stringProvider ->
            AndroidColorProvider(
                context = context.applicationContext
            ).let { colorProvider ->
                ChargingTransactionsValueFormatterImpl(
                    stringProvider = stringProvider
                ).let { chargingTransactionsValueFormatter ->
                    ChargingTransactionsViewModel(
                        interactor = ChargingTransactionsInteractor(
                            transactionsRepository = MBCarKit.transactionsRepository()
                        ),
                        userDataInteractor = MBIngressKit.userDataInteractor(),
                        transactionSelectionCallback = MBAppFamily.customAppConfigProvider()
                            .transactionSelectionCallback(),
                        chargingTransactionDayItemFactory = ChargingTransactionDayItemFactory(
                            valuesFormatter = chargingTransactionsValueFormatter,
                            transactionDayFormatter = TransactionDayFormatter()
                        ),
                        chargingExpenseChartDataFactory = ChargingExpenseChartDataFactory(
                            colorProvider = colorProvider
                        ),
                        stringProvider = stringProvider,
                        valuesFormatter = chargingTransactionsValueFormatter
                    ).let {
                        // Whatever modelClass was requested, this returns a
                        // ChargingTransactionsViewModel through an unchecked cast.
                        @Suppress("UNCHECKED_CAST")
                        return it as T
                    }
                }
            }
        }
    }
}
