/*
 * Drives one wash payment. It creates a transaction once through the repository, caches it, and
 * reuses its init token and transaction id for asset lookups, asset selection, starting the
 * transaction and listening for updates. The cached transaction is the shared state:
 * createOrGetInitToken fills it, and loadDefaultAsset, changeAsset and startTransaction call it
 * first, so whichever of them runs first creates the transaction. getTransactionUpdates and
 * getThreeDsService only read the cache, so they depend on an earlier successful create.
 * resetTransaction clears the cache so the next call creates a new transaction.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mycar.core.contract.payment.MPayProvider
import com.ixtatia.mycar.core.contract.payment.data.AssetSelector
import com.ixtatia.mycar.core.contract.payment.data.MyStarPaymentCard
import com.ixtatia.mycar.core.contract.payment.data.ThreeDsService
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.Transaction
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.TransactionResult
import com.ixtatia.ris.enterprise.mymap.washandpay.network.WashingTransactionRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WashAndPayPaymentFlow(
    private val transactionRepository: WashingTransactionRepository, private val mPayProvider: MPayProvider
) {

    /**
     * Cached transaction; it is null until a create succeeds, and null again after a failed create
     * or resetTransaction.
     */
    private var currentTransaction: Transaction? = null

    /**
     * A cached transaction is returned as is, so repeated calls create at most one transaction
     * until it is reset.
     */
    suspend fun createOrGetInitToken(): MBResult<Transaction> {
        currentTransaction?.let {
            return MBResult.Success(it)
        }

        val result = transactionRepository.createTransaction()
        return when (result) {
            is MBResult.Success -> {
                currentTransaction = result.data
                MBResult.Success(result.data)
            }

            is MBResult.Error -> {
                currentTransaction = null
                result
            }
        }
    }

    suspend fun loadDefaultAsset(application: Application): AssetSelector {
        val transaction = createOrGetInitToken().getOrNull()
        return (transaction?.initToken?.let {
            mPayProvider.getDefaultAsset(it, application)
        } ?: AssetSelector.Error(throwable = Error("Init token is null"))).also {
            MyStarLogger.d("LoadDefaultAsset loaded : ${it::class.java.simpleName}", TAG)
        }
    }

    fun changeAsset(
        activity: FragmentActivity,
        paymentCard: MyStarPaymentCard?,
    ): Flow<AssetSelector> = flow {
        val transaction = createOrGetInitToken().getOrNull()
        val initToken = transaction?.initToken
        if (initToken == null) {
            emit(AssetSelector.Error(throwable = Error("Init token is null")))
            return@flow
        }
        val application = activity.application
        val defaultAsset = mPayProvider.getDefaultAsset(initToken, application)
        // LoadingFinished is emitted after the default-asset lookup and before any selector or
        // card screen, so collectors receive it on every path past the token check.
        emit(AssetSelector.LoadingFinished)
        // An existing or failed default asset opens the asset selector, NoSelected opens add-card
        // instead, and any other state emits nothing more.
        when (defaultAsset) {
            is AssetSelector.Error, is AssetSelector.Selected -> {
                emit(
                    mPayProvider.showAssetSelector(
                        initToken, activity, paymentCard
                    )
                )
            }

            is AssetSelector.NoSelected -> {
                emit(mPayProvider.addCreditCard(initToken, activity))
            }

            else -> {}
        }

    }

    suspend fun startTransaction(
        poiId: String, productOfferingId: String, assetId: String
    ): MBResult<Unit> {
        val transaction = createOrGetInitToken().getOrNull()
        val transactionId = transaction?.transactionId
        if (transactionId == null) {
            return MBResult.Error(Exception("No transaction created"))
        }
        return transactionRepository.startTransaction(
            transactionId,
            poiId,
            productOfferingId,
            assetId,
        ).let {
            // Maps a successful start to Unit and passes an error through unchanged.
            when (it) {
                is MBResult.Success -> MBResult.Success(Unit)
                is MBResult.Error -> it
            }
        }
    }

    suspend fun getTransactionUpdates(): Flow<MBResult<TransactionResult>>? {
        // Returns null rather than creating a transaction when none is cached.
        val transactionId = currentTransaction?.transactionId ?: return null
        return transactionRepository.getTransactionUpdates(transactionId)
    }

    fun resetTransaction() {
        currentTransaction = null
    }

    fun getThreeDsService(
        paymentId: String,
    ): ThreeDsService {
        val initToken = currentTransaction?.initToken ?: ""
        return mPayProvider.getThreeDsService(paymentId, initToken)
    }

    companion object {
        const val TAG = "WashAndPayPaymentFlow"
    }
}
