package mercedesbenz.feature.common.payment

import android.content.Context
import com.ixtatia.mbmobilesdk.service.shared.PaymentDataResult
import kotlinx.coroutines.CoroutineScope
import mercedesbenz.feature.common.payment.model.MBPaymentParams
import mercedesbenz.feature.common.payment.model.PaymentAsset
import mercedesbenz.feature.common.payment.model.PaymentMethodError

/**
 * The payment methods of the user, as the app hands them to its features: the list of stored assets, a picker
 * that returns the chosen asset, and the assets loaded without a screen (null when they could not be loaded).
 */
interface MBPaymentProvider {

    fun showAssetList(
        context: Context,
        scope: CoroutineScope,
        params: MBPaymentParams,
        callback: (PaymentDataResult<PaymentAsset, PaymentMethodError>) -> Unit,
    )

    fun showAssetPicker(
        context: Context,
        scope: CoroutineScope,
        params: MBPaymentParams,
        callback: (PaymentDataResult<PaymentAsset, PaymentMethodError>) -> Unit,
    )

    suspend fun loadAssets(params: MBPaymentParams): List<PaymentAsset>?
}
