/*
 * Connects the app's payment contract to the DrasaZo payment SDK. Each SDK-backed operation builds
 * a fresh DrasaZo client against the base URI current at that moment. It then opens one of the
 * SDK's controllers (asset picker, card capture, 3DS, asset list) or its asset repository, and
 * turns the SDK's callbacks or responses into the contract's AssetSelector results. The picker and
 * card-capture methods suspend the caller until a callback fires and resume it with that outcome,
 * while getDefaultAsset runs its repository call on the IO dispatcher. Device information is read
 * once at construction and reused for every 3DS start.
 */
package com.ixtatia.mycar.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.payment.MPayProvider
import com.ixtatia.mycar.core.contract.payment.data.AssetSelector
import com.ixtatia.mycar.core.contract.payment.data.MyStarPaymentCard
import com.ixtatia.mycar.core.contract.payment.data.ThreeDsService
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.getAsThrowable
import com.drasazo.android.DrasaZo
import com.drasazo.android.controllers.assetlist.AssetListParams
import com.drasazo.android.controllers.assetlist.router.AssetListCallback
import com.drasazo.android.controllers.assetpicker.AssetPickerParams
import com.drasazo.android.controllers.assetpicker.router.AssetPickerCallBack
import com.drasazo.android.controllers.cardcapture.CardCaptureParams
import com.drasazo.android.controllers.cardcapture.router.CardCaptureCallback
import com.drasazo.android.controllers.threeds.ThreedsParams
import com.drasazo.android.controllers.threeds.router.ThreedsCallback
import com.drasazo.android.controllers.threeds.utils.ThreedsFlowUtils
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.data.model.AssetType
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.CardBrand
import com.drasazo.android.data.model.CreditCardConfigurationParams
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.PreselectedAsset
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.StoredAssetTypeWithConfigurationParams
import com.drasazo.android.data.model.Token
import com.drasazo.android.data.model.TransactionQueryParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import mercedesbenz.data.common.configuration.Stage
import java.util.Locale
import kotlin.coroutines.resume

/**
 * Takes the Android context, used for string resources, the SDK's device-information helper and
 * error dialogs, and a mapper that converts SDK assets into MyStarPaymentCard values; apart from
 * the cached device information it keeps no state between calls.
 */
class MPayProviderImpl(
    private val context: Context,
    private val paymentAssetMapper: PaymentAssetMapper
) : MPayProvider {

    companion object {
        /**
         * Log tag passed to every MyStarLogger call in this class.
         */
        const val TAG = "MPayProvider"

        /** A setting for runs and tests: the payment service's base URI on this machine, used in place of the stage's. */
        var baseUriOverride: String? = null

        /**
         * This is a getter, so the stage is read again on every access. Each DrasaZo instance
         * built below uses whatever stage is selected at that moment.
         */
        val baseUri: BaseUri
            get() {
                // A non-null override wins; otherwise NON_PROD and LOCAL share the test endpoint
                // and PROD gets the production one. With no else branch, a new Stage value must be
                // mapped here before this compiles.
                val baseUri = baseUriOverride ?: when (AppFamilyRepo.selectedStage()) {
                    Stage.NON_PROD, Stage.LOCAL -> "https://afa.uat.mercedes-pay.io/"

                    Stage.PROD -> "https://afa.mercedes-pay.io/"
                }
                return BaseUri(baseUri)
            }

        /**
         * Fetches a refreshed token from IngressRepository and collapses any error to null, so
         * callers cannot see why it failed; show treats null as the signal for the generic error
         * dialog.
         */
        private suspend fun getAccessToken(): String? =
            when (val tokenResult = IngressRepository.getRefreshedToken()) {
                is MBResult.Success -> tokenResult.data.token
                is MBResult.Error -> null
            }
    }

    /**
     * Computed once when the provider is built, from the constructor context; every 3DS start
     * reuses this string instead of reading the device again.
     */
    private val deviceInformation: String =
        ThreedsFlowUtils.getDeviceInformation(context)

    override fun getDeviceInformation(): String = deviceInformation

    /**
     * Suspends until the picker reports back and resumes with the outcome of the callback that
     * fires: a mapped card, NoSelected, Error or Canceled.
     */
    override suspend fun showAssetSelector(
        initToken: String,
        activity: FragmentActivity,
        preSelectedPaymentCard: MyStarPaymentCard?
    ) = suspendCancellableCoroutine<AssetSelector> { continuation ->
        val preselectedAsset = preSelectedPaymentCard?.run {
            // When a card is passed in, only its assetId is carried into a placeholder credit-card
            // asset with an unknown brand and null details, so the picker can preselect it; with
            // no card, preselectedAsset stays null and nothing is preselected.
            Asset.CreditCard(
                assetId,
                null,
                false,
                true,
                false,
                false,
                true,
                CardBrand.Unknown,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            )
        }?.let { PreselectedAsset.of(it) }

        // Only stored credit cards are offered, with default configuration; the locale is the
        // device default at call time, and the base URI getter is read again here and for the
        // client below.
        val params = AssetPickerParams(
            initToken,
            Locale.getDefault(),
            supportedStoredAssetsWithConfigurationParams = setOf(
                StoredAssetTypeWithConfigurationParams.CreditCard(
                    CreditCardConfigurationParams()
                )
            ),
            baseUri = baseUri,
            preselectedAsset = preselectedAsset
        )

        DrasaZo(baseUri = baseUri)
            .assetPickerController()
            .show(activity, activity.lifecycleScope, params, object : AssetPickerCallBack {
                override fun onAssetSelected(asset: Asset?) {
                    // Credit cards and SEPA mandates both go through the mapper; any other asset
                    // type or a null asset gives null, and a null result from either path is
                    // reported as NoSelected rather than as an error.
                    val selectedPaymentCard = when (asset) {
                        is Asset.CreditCard -> paymentAssetMapper.mapToMyStarPaymentCard(asset)
                        is Asset.SepaMandate -> paymentAssetMapper.mapToMyStarPaymentCard(asset)
                        else -> null
                    }
                    if (selectedPaymentCard != null) {
                        continuation.resume(AssetSelector.Selected(selectedPaymentCard))
                    } else {
                        continuation.resume(AssetSelector.NoSelected)
                    }
                }

                // getAsThrowable converts the SDK error so the caller receives it as a Throwable
                // inside AssetSelector.Error.
                override fun onError(error: MpayError) {
                    continuation.resume(AssetSelector.Error(error.getAsThrowable()))
                }

                override fun onCancelled() {
                    continuation.resume(AssetSelector.Canceled)
                }

                // Deleting an asset in the picker does not resume the coroutine; the caller keeps
                // waiting for a selection, error or cancel.
                override fun onAssetDeleted(deletedAsset: Asset.Stored) {}
            })
    }

    /**
     * The returned service only captures the transaction id and token; nothing contacts the SDK
     * until start is called, and each start builds new params and a new client.
     */
    override fun getThreeDsService(transactionId: String, token: String): ThreeDsService =
        object : ThreeDsService {
            override fun start(rootFragment: Fragment, containerId: Int?) {
                MyStarLogger.d(
                    "Device information MPay $deviceInformation", TAG
                )
                val params = ThreedsParams(
                    baseUri = baseUri,
                    transactionQueryParam = TransactionQueryParam(transactionId = transactionId),
                    deviceInformation = deviceInformation,
                    locale = Locale.getDefault(),
                    token = token,
                )

                // The 3DS flow is tied to the root fragment's context and lifecycleScope, so
                // requireContext throws if the fragment is not attached when start runs.
                DrasaZo(baseUri = baseUri)
                    .threedsController()
                    .show(
                        context = rootFragment.requireContext(),
                        coroutineScope = rootFragment.lifecycleScope,
                        params = params,
                        callback = object : ThreedsCallback {
                            // Outcomes are only logged, cancel at debug level and failure at error
                            // level with the SDK error's string form; start returns before any of
                            // them fires, so its caller receives no result.
                            override fun onCancel() {
                                MyStarLogger.d(
                                    "MPay 3DS Canceled by user", TAG
                                )
                            }

                            override fun onFailure(
                                transactionQueryParam: TransactionQueryParam?,
                                error: MpayError
                            ) {
                                MyStarLogger.e(
                                    "MPay 3DS onFailure: $error", TAG
                                )
                            }

                            override fun onSuccess(transactionQueryParam: TransactionQueryParam?) {
                            }
                        }
                    )
            }
        }

    /**
     * Suspends on the card-capture screen the same way showAssetSelector does on the picker,
     * wrapping the init token in the SDK's Token and using default credit-card configuration.
     */
    override suspend fun addCreditCard(
        initToken: String,
        activity: FragmentActivity
    ) = suspendCancellableCoroutine<AssetSelector> { continuation ->
        DrasaZo(baseUri = baseUri)
            .cardCaptureController()
            .show(
                activity, activity.lifecycleScope,
                CardCaptureParams(
                    CreditCardConfigurationParams(),
                    baseUri,
                    Token(initToken), Locale.getDefault()
                ),

                object : CardCaptureCallback {
                    override fun onCancelled() {
                        continuation.resume(AssetSelector.Canceled)
                    }

                    override fun onError(error: MpayError) {
                        continuation.resume(AssetSelector.Error(error.getAsThrowable()))
                    }

                    // A captured card that the mapper cannot convert yields NoSelected, matching
                    // the picker's handling.
                    override fun onSuccess(creditCard: Asset.CreditCard) {
                        val selectedPaymentCard = paymentAssetMapper.mapToMyStarPaymentCard(creditCard)
                        if (selectedPaymentCard != null) {
                            continuation.resume(AssetSelector.Selected(selectedPaymentCard))
                        } else {
                            continuation.resume(AssetSelector.NoSelected)
                        }
                    }
                }
            )
    }

    override suspend fun getDefaultAsset(
        initToken: String,
        application: Application
    ): AssetSelector = withContext(Dispatchers.IO) {
        val result =
            DrasaZo(baseUri = baseUri)
                .assetRepository()
                .getAssets(
                    AssetRequestHeader(initToken), assetTypes = setOf(AssetType.CreditCard)
                )

        when (result) {
            is Response.Success -> {
                MyStarLogger.d("getDefaultAsset $result", TAG)
                // With a payload of two cards only the first is mapped; with an empty payload
                // firstOrNull passes null to the mapper, and whenever the mapper returns null the
                // result is NoSelected.
                val card = paymentAssetMapper.mapToMyStarPaymentCard(
                    result.payload.firstOrNull()
                )
                if (card != null) {
                    AssetSelector.Selected(card)
                } else {
                    AssetSelector.NoSelected
                }
            }

            is Response.Error -> {
                MyStarLogger.d("getDefaultAsset $result", TAG)
                // The error payload's string form is wrapped in a Kotlin Error, so only its text
                // reaches the caller.
                AssetSelector.Error(Error(result.payload.toString()))
            }
        }
    }

    override fun show(activity: FragmentActivity) {
        // Launched on the activity's lifecycleScope, so the token fetch and the list display stop
        // if the activity is destroyed; the list controller receives this same coroutine scope.
        activity.lifecycleScope.launch {
            // Uses a freshly refreshed access token instead of an init token from the caller,
            // unlike the other entry points.
            val initToken = getAccessToken()

            if (initToken != null) {
                DrasaZo(baseUri = baseUri)
                    .assetListController()
                    .show(
                        activity,
                        this,
                        AssetListParams(
                            initToken,
                            Locale.getDefault(),
                            baseUri = baseUri
                        ),
                        object : AssetListCallback {
                            override fun onAssetDeleted(deletedAsset: Asset.Stored) {}

                            override fun onCancelled() {}

                            override fun onError(error: MpayError) {}
                        }
                    )
            } else {
                // A null token means the refresh failed; the user sees the generic error dialog
                // and the asset list is not opened.
                val errorMessage = context.getString(R.string.mystar_generic_error_message)
                createPopup(errorMessage, activity.supportFragmentManager)
            }
        }
    }

    /**
     * Shows a titled error dialog with a single confirm button under the fragment tag
     * tag.dialog.generic; the button runs positiveAction when one is given and nothing extra
     * otherwise.
     */
    private fun createPopup(
        errorMessage: String,
        fragmentManager: FragmentManager,
        positiveAction: (() -> Unit)? = null
    ) {
        MBDialogFragment.Builder()
            .withTitle(context.getString(R.string.mystar_general_error_title))
            .withMessage(errorMessage)
            .withPositiveButton(context.getString(R.string.mystar_generic_gotit)) {
                positiveAction?.invoke()
            }
            .build()
            .show(fragmentManager, "tag.dialog.generic")
    }
}
