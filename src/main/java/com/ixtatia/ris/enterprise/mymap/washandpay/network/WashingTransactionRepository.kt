/*
 * Declares the wash transaction operations: creating a transaction, starting it by id with poiId,
 * productOfferingId and assetId, and observing its updates.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network

import com.ixtatia.ris.enterprise.mymap.washandpay.domain.Transaction
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.TransactionResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.flow.Flow

interface WashingTransactionRepository {
    suspend fun createTransaction(): MBResult<Transaction>
    suspend fun startTransaction(
        transactionId: String,
        poiId: String,
        productOfferingId: String,
        assetId: String
    ): MBResult<Unit>
    /**
     * Each update is wrapped in its own MBResult, so an error can show up inside the stream.
     */
    suspend fun getTransactionUpdates(transactionId: String): Flow<MBResult<TransactionResult>>
}
