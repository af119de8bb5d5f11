/*
 * Wraps the generated transactions API as three suspend calls that return MBResult: creating a
 * transaction, starting it with order and payment data, and following its updates as a Flow. Every
 * request goes through safeApiCall or safeApiCallWithNoBody. Errors from those wrappers are handed
 * back unchanged. Successes are reshaped into domain types, Unit, or a stream opened by the
 * helper.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network

import com.ixtatia.mycar.core.contract.payment.MPayProvider
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.Transaction
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.TransactionResult
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.apis.TransactionsApi
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiStartTransactionRequest
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiStartTransactionRequestOrder
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiStartTransactionRequestPayment
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithNoBody
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import okhttp3.ResponseBody

/**
 * The stream helper defaults to a new instance, so callers only pass one when they want other
 * stream handling.
 */
internal class WashingTransactionRepositoryImpl(
	private val transactionsApi: TransactionsApi,
	private val mPayProvider: MPayProvider,
	private val transactionStreamHelper: TransactionStreamHelper = TransactionStreamHelper()
) : WashingTransactionRepository {
	companion object {
		const val TAG = "WashingTransactionRepository"
	}

	override suspend fun createTransaction(): MBResult<Transaction> {
		return when (val response = safeApiCall { transactionsApi.createTransaction() }) {
			is MBResult.Success -> {
				val payment = response.data.payment
				// A null payment and a missing token both end up as a null initToken here.
				val initToken = payment?.initToken

				// A transaction is only usable with a non-empty init token
				if (!initToken.isNullOrEmpty()) {
					MBResult.Success(Transaction(initToken, response.data.id))
				} else {
					MBResult.Error(Throwable("Init token is empty"))
				}
			}
			is MBResult.Error -> {
				response
			}
		}
	}

	override suspend fun startTransaction(
		transactionId: String, poiId: String, productOfferingId: String, assetId: String
	): MBResult<Unit> {
		// The no-body variant fits here because the response content is never read; any success
		// becomes Unit.
		return when (val response = safeApiCallWithNoBody {
			// Device information is fetched on every call, so each start request carries the
			// current value.
			transactionsApi.startTransaction(
				transactionId = transactionId, apiStartTransactionRequest = ApiStartTransactionRequest(
					order = ApiStartTransactionRequestOrder(
						poiId = poiId, productOfferingId = productOfferingId
					), payment = ApiStartTransactionRequestPayment(
						assetId = assetId,
						deviceInformation = mPayProvider.getDeviceInformation()
					)
				)
			)
		}) {
			is MBResult.Success -> {
				MBResult.Success(Unit)
			}
			is MBResult.Error -> {
				response
			}
		}
	}

	override suspend fun getTransactionUpdates(
		transactionId: String
	): Flow<MBResult<TransactionResult>> {
		// Only opening the stream runs under safeApiCall; the body is read later by the helper,
		// outside this wrapper.
		return when (val response = safeApiCall {
			transactionsApi.transactionStream(
				transactionId = transactionId
			)
		}) {
			is MBResult.Success -> {
				transactionStreamHelper.openStream(response.data)
			}
			is MBResult.Error -> {
				MyStarLogger.v("Stream request not successful", TAG)
				// A failed request becomes a one-item Flow holding the error, so callers collect a
				// Flow in both cases.
				flowOf(response)
			}
		}
	}
}
