/*
 * Reacts to taps on transaction list items that arrive through TransactionSelectionCallback. A
 * charging selection is only logged. A parking selection opens ParkingTransactionDetailActivity,
 * carrying the converted transaction under EXTRA_PARKING_TRANSACTION, and does so only while the
 * parking-detail feature is visible; otherwise the tap does nothing.
 */
package com.ixtatia.mycar.screen.transaction

import android.content.Context
import android.content.Intent
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransaction
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransaction
import com.ixtatia.mbappfamily.transactions.TransactionSelectionCallback
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.mymap.domain.parking.model.convertTo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TransactionItemSelectionCallBack(
    val context: Context
) : TransactionSelectionCallback, KoinComponent {

    companion object {
        const val EXTRA_PARKING_POI_ADDRESS = "PARKING_POI"
        /**
         * Key the detail activity must use to read the transaction back out of the intent.
         */
        const val EXTRA_PARKING_TRANSACTION = "PARKING_TRANSACTION"
    }

    /**
     * Resolved lazily through Koin on first access, so the checker is looked up only when a
     * parking item is first selected.
     */
    private val featureChecker: FeatureVisibilityChecker by inject()
    override fun onChargingTransactionItemSelected(transaction: ChargingTransaction) {
        MBLoggerKit.d("ChargingTransaction is clicked")
    }

    override fun onParkingTransactionItemSelected(transaction: ParkingTransaction) {
        if (featureChecker.isFeatureVisible("ris-mystar-transactions-parking-detail")) {
            // NEW_TASK lets the launch succeed from a Context that is not an Activity, such as the
            // application context.
            val intent = Intent(context, ParkingTransactionDetailActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            // The business model is converted to the map's Serializable transaction, the form that
            // ParkingTransactionDetailActivity reads, so it can travel as an extra.
            intent.putExtra(EXTRA_PARKING_TRANSACTION, transaction.convertTo())
            context.startActivity(intent)
        }
    }
}
