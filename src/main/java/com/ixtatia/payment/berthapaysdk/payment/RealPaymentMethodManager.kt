/*
 * Looks up and captures payment methods by first fetching an mpay init token and passing its id to
 * an asset fetcher. Both the asset lookup and the add or change flows fetch that token on the
 * injected dispatcher and turn a failed fetch into a result value. SEPA eligibility is worked out
 * again on every call from the user's country check and a feature flag, so two calls can disagree.
 * Fetched asset lists go through selectPreferredPaymentAsset, together with stored state, before
 * they are returned.
 */
package com.ixtatia.payment.berthapaysdk.payment

import android.content.Context

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.di.FuelNPayFeatureChecker
import com.ixtatia.payment.berthapaysdk.di.StorageManager
import com.ixtatia.payment.berthapaysdk.di.UserInfoProvider
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.MpayInitTokenResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelAndPayRepository
import com.ixtatia.payment.berthapaysdk.logger.Logger
import com.ixtatia.payment.berthapaysdk.payment.models.AssetResult
import com.ixtatia.payment.berthapaysdk.payment.models.AssetTokenResult
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentMethodCaptureResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The dispatcher has a default but sits between required parameters, so callers must name the
 * parameters that come after it.
 */
internal class RealPaymentMethodManager(
    private val userProvider: UserInfoProvider,
    private val initTokenFetcher: MpayInitTokenFetcher,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val assetFetcher: AssetFetcher,
    private val pumpNGoRepo: FuelAndPayRepository,
    private val storageManager: StorageManager,
    private val fuelNPayFeatureChecker: FuelNPayFeatureChecker
) : PaymentMethodManager {

    override suspend fun getPaymentAsset(context: Context): AssetTokenResult {
        return when (val initTokenResult = fetchMpayInitToken()) {
            is Result.Success -> {
                val initToken = extractMpayInitToken(initTokenResult)
                fetchAssetToken(context, initToken)
            }
            is Result.ApiError -> {
                // This inner when must cover every ApiError subtype, so a new subtype will not
                // compile until it is mapped here; being offline is reported apart from other API
                // errors.
                when (initTokenResult) {
                    is Result.ApiError.Custom, is Result.ApiError.Error -> AssetTokenResult.ErrorFetchingInitToken
                    is Result.ApiError.NoInternetConnection -> AssetTokenResult.NoInternetConnection
                }
            }
        }
    }

    override suspend fun getShellPaymentAsset(): AssetTokenResult {
        val assetResult = pumpNGoRepo.getShellPaymentAsset()
        return when (assetResult) {
            is Result.Success -> {
                // The repository returns a single asset, which is wrapped in a one-element list to
                // fit the list that Success takes.
                AssetTokenResult.Success(listOf(assetResult.data))
            }
            is Result.ApiError.NoInternetConnection -> {
                AssetTokenResult.NoInternetConnection
            }
            is Result.ApiError.Custom, is Result.ApiError.Error -> {
                // Here, API errors other than lost connectivity become NoAssetsAvailable rather
                // than an error result, unlike in getPaymentAsset.
                AssetTokenResult.NoAssetsAvailable
            }
        }
    }

    override fun addPaymentMethod(context: Context, sepaAdditionalTextRes: Int): Flow<PaymentMethodCaptureResult> {
        // This check runs when the flow is built, while changePaymentMethod checks SEPA again when
        // its flow is collected, so the two checks can differ if the flag changes in between.
        return if (isSepaAllowed()) {
            changePaymentMethod(context, sepaAdditionalTextRes)
        } else {
            // The SEPA additional text is not passed on when only a card can be added.
            addCard(context)
        }
    }

    override fun addCard(context: Context): Flow<PaymentMethodCaptureResult> =
        fetchInitTokenAndHandle {
            assetFetcher.addCard(context, initToken = it)
        }

    override fun changePaymentMethod(
        context: Context,
        sepaAdditionalTextRes: Int,
    ): Flow<PaymentMethodCaptureResult> =
        fetchInitTokenAndHandle {
            assetFetcher.changePaymentMethod(
                context,
                initToken = it,
                isSepaAllowed = isSepaAllowed(),
                sepaAdditionalTextRes = sepaAdditionalTextRes,
            )
        }

    private fun fetchInitTokenAndHandle(
        action: suspend (String) -> Flow<PaymentMethodCaptureResult>
    ): Flow<PaymentMethodCaptureResult> =
        flow {
            val initTokenResult = fetchMpayInitToken()
            when (initTokenResult) {
                is Result.Success -> {
                    val initToken = extractMpayInitToken(initTokenResult)
                    val assetFlow = action(initToken)
                    // Every item from the action's flow is passed on in order, and this flow ends
                    // when that flow ends.
                    assetFlow.collect { emit(it) }
                }
                is Result.ApiError -> {
                    // A failed token fetch emits exactly one Error, and the action is never run.
                    emit(PaymentMethodCaptureResult.Error(initTokenResult.exception))
                }
            }
        }

    private suspend fun fetchMpayInitToken(): Result<MpayInitTokenResponse> {
        return withContext(coroutineDispatcher) {
            initTokenFetcher.fetchMpayInitToken()
        }
    }

    private suspend fun fetchAssetToken(
        context: Context,
        initToken: String
    ): AssetTokenResult {
        val assetResult = fetchPaymentAssets(context, initToken)
        return when (assetResult) {
            is AssetResult.Success -> {
                AssetTokenResult.Success(assetResult.paymentAssets)
            }
            is AssetResult.Error -> {
                AssetTokenResult.Error(assetResult.exception)
            }
            AssetResult.Empty -> {
                AssetTokenResult.NoAssetsAvailable
            }
        }
    }

    private fun extractMpayInitToken(
        initTokenResult: Result.Success<MpayInitTokenResponse>
    ): String = initTokenResult.data.data.id

    private suspend fun fetchPaymentAssets(
        context: Context,
        initToken: String
    ): AssetResult {
        // coroutineScope waits for the launched child, and each branch below resumes the
        // continuation once, which bridges the dispatcher-bound fetch back to this suspend
        // function.
        return coroutineScope {
            suspendCoroutine { continuation ->
                launch(coroutineDispatcher) {
                    when (val assetResult = assetFetcher.fetchAssets(context, initToken, isSepaAllowed())) {
                        is AssetResult.Success -> {
                            // Success is run through mapToAssetResult, so a Success that holds an
                            // empty list comes back as Empty.
                            continuation.resume(mapToAssetResult(assetResult.paymentAssets))
                        }
                        is AssetResult.Error -> {
                            continuation.resume(assetResult)
                        }
                        AssetResult.Empty -> {
                            // An Empty result coming straight from the fetcher is logged as a
                            // warning and then returned unchanged.
                            Logger.w("Asset token result not supported: $assetResult")
                            continuation.resume(assetResult)
                        }
                    }
                }
            }
        }
    }

    private fun mapToAssetResult(
        paymentAssets: List<PaymentAsset>
    ): AssetResult =
        if (paymentAssets.isEmpty()) {
            AssetResult.Empty
        } else {
            // The preferred asset id comes from the asset fetcher, and the stored state comes from
            // storageManager.
            val selectedAsset = selectPreferredPaymentAsset(
                storageManager,
                assetFetcher.preferredPaymentAssetId,
                paymentAssets,
            )

            AssetResult.Success(selectedAsset)
        }

    private fun isSepaAllowed() =
        userProvider.isGerman() && fuelNPayFeatureChecker.isSepaPaymentFeatureAvailable()

    companion object {
        internal const val MPAY_PAYMENT_TOKEN_TYPE = "mpay"
        internal const val SEPA_PAYMENT_TOKEN_TYPE = "sepa"
        internal const val CORPFLEET_PAYMENT_TOKEN_TYPE = "pumpngo-corpfleet"
    }
}
