/*
 * Runs a payment's 3-D Secure check by showing the payment library's check sheet over the
 * activity, and passes the outcome to the caller's completion through ThreeDSExecutorCallback. The
 * same base URI configures the client and goes into the check parameters.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.drasazo

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.app.MPayProviderImpl
import com.ixtatia.payment.berthapaysdk.payment.ThreeDSExecutor
import com.ixtatia.payment.berthapaysdk.payment.models.ThreeDSResult
import com.drasazo.android.DrasaZo
import com.drasazo.android.controllers.threeds.ThreedsParams
import com.drasazo.android.controllers.threeds.utils.ThreedsFlowUtils
import com.drasazo.android.data.model.TransactionQueryParam
import java.util.Locale

/**
 * Runs a fueling payment's 3-D Secure check with the payment service's check sheet over [activity]; the outcome
 * reaches the completion through [ThreeDSExecutorCallback].
 */
class ThreeDSExecutorDialog(private val activity: FragmentActivity) : ThreeDSExecutor {

    /**
     * Read from the activity on each call; execute sends the same value with the check.
     */
    override fun deviceInformation(): String = ThreedsFlowUtils.getDeviceInformation(activity)

    override suspend fun execute(transactionId: String, initToken: String, completion: (ThreeDSResult) -> Unit) {
        val baseUri = MPayProviderImpl.baseUri
        // The sheet runs in the activity's lifecycleScope, so its coroutine work ends when the
        // activity is destroyed. It is shown as a partial sheet with no navigation callback.
        DrasaZo(baseUri = baseUri).threedsController().show(
            context = activity,
            coroutineScope = activity.lifecycleScope,
            params = ThreedsParams(
                baseUri = baseUri,
                transactionQueryParam = TransactionQueryParam(transactionId = transactionId),
                deviceInformation = deviceInformation(),
                locale = Locale.getDefault(),
                token = initToken,
            ),
            callback = ThreeDSExecutorCallback(completion),
            navigationCallback = null,
            isFullScreen = false,
        )
    }
}
