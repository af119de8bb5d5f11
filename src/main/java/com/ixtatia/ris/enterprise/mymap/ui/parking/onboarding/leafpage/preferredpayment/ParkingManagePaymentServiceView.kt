/*
 * Opens the payment SDK's asset picker for stored credit cards, using the given token and the
 * device locale, and reports the outcome through the optional updateDataEvent. The instance passes
 * itself as the picker callback. A chosen credit card sends its id, while deletion, cancellation
 * and errors send null. A null selection or any other asset type is only logged. The picker's
 * endpoint depends on the stage reported by AppFamilyRepo.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.preferredpayment

import android.content.Context
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.drasazo.android.DrasaZo
import com.drasazo.android.controllers.assetpicker.AssetPickerParams
import com.drasazo.android.controllers.assetpicker.router.AssetPickerCallBack
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.CreditCardConfigurationParams
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.StoredAssetTypeWithConfigurationParams
import kotlinx.coroutines.CoroutineScope
import mercedesbenz.data.common.configuration.Stage
import java.util.Locale

class ParkingManagePaymentServiceView(
    private val updateDataEvent: ((String?) -> Unit)?
) : AssetPickerCallBack {

    companion object {
        private const val TAG = "ParkingManagePaymentService"
    }

    fun execute(
        context: Context,
        scope: CoroutineScope,
        mPayToken: String
    ) {
        MyStarLogger.d(message = "PaymentMethod invoked", tag = TAG)

        // The same BaseUri both builds the controller and goes into AssetPickerParams, so both use
        // the endpoint chosen for the current stage.
        val baseUri = BaseUri(uri = getManagePaymentUrl())
        val controller = DrasaZo(baseUri).assetPickerController()
        // The payment SDK in the tree has no delete-button option on the picker; its default
        // picker is shown.
        controller.show(
            context = context,
            coroutineScope = scope,
            params = AssetPickerParams(
                token = mPayToken,
                locale = Locale.getDefault(),
                supportedStoredAssetsWithConfigurationParams = setOf(
                    StoredAssetTypeWithConfigurationParams.CreditCard(
                        configurationParams = CreditCardConfigurationParams()
                    )
                ),
                baseUri = baseUri
            ),
            callback = this@ParkingManagePaymentServiceView
        )
    }

    /**
     * Any deletion clears the caller's value with null, whichever card was removed; the deleted
     * asset itself is not forwarded.
     */
    override fun onAssetDeleted(deletedAsset: Asset.Stored) {
        updateDataEvent?.invoke(null)
        MyStarLogger.d("onAssetDeleted not yet canceled", tag = TAG)
    }

    override fun onAssetSelected(asset: Asset?) {
        // Only an Asset.CreditCard reaches updateDataEvent, so a null asset or any other subtype
        // leaves the caller's state as it was.
        when (asset) {
            is Asset.CreditCard -> {
                updateDataEvent?.invoke(asset.id)
            }
            null -> {
                MyStarLogger.d("PaymentMethod None or Cancel", tag = TAG)
            }
            else -> {
                MyStarLogger.d("PaymentMethod Others", tag = TAG)
            }
        }
    }

    /**
     * Cancelling sends null, just as a deletion or an error does, so the caller cannot tell these
     * three outcomes apart.
     */
    override fun onCancelled() {
        updateDataEvent?.invoke(null)
        MyStarLogger.d("onCancelled not yet canceled", tag = TAG)

    }

    /**
     * The MpayError is not forwarded; the caller only receives null.
     */
    override fun onError(error: MpayError) {
        updateDataEvent?.invoke(null)
        MyStarLogger.d("onError not yet canceled", tag = TAG)
    }

    /**
     * The when is an expression with no else branch, so it must cover every Stage; adding a stage
     * needs a branch here. LOCAL shares the non-production endpoint.
     */
    private fun getManagePaymentUrl(): String {
        return when (AppFamilyRepo.selectedStage()) {
            Stage.LOCAL,
            Stage.NON_PROD -> {
                "https://afa.uat.wallet.example/"
            }
            Stage.PROD -> {
                "https://afa.wallet.example/"
            }
        }
    }
}
