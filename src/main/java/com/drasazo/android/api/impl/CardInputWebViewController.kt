/*
 * Starts the web-based card capture activity and turns its result into a callback. show passes the
 * token value, base URI string, integration id, locale and request code to CaptureCardWebActivity.
 * resultHandler wraps the caller's CaptureCardActivityResultHandler in
 * CaptureCardWebResultHandlerSupport, which reads the returned asset when the activity reports
 * success.
 */
package com.drasazo.android.api.impl

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import com.drasazo.android.ActivityResultHandler
import com.drasazo.android.ActivityResultHandlerSupport
import com.drasazo.android.BaseUri
import com.drasazo.android.handler.CaptureCardActivityResultHandler
import com.drasazo.android.model.CardInputWebParams
import com.drasazo.android.model.output.AssetModel
import com.drasazo.android.utils.mapToModel
import com.drasazo.android.view.CaptureCardWebActivity

class CardInputWebViewController(private val baseUri: BaseUri) {
    fun show(
        activity: Activity,
        params: CardInputWebParams
    ) {
        CaptureCardWebActivity.startForResult(
            activity = activity,
            paymentsToken = params.token.value,
            baseUri = baseUri.uri,
            integrationId = params.integrationId.id,
            locale = params.locale,
            requestCode = params.requestCode
        )
    }

    class CaptureCardWebResultHandlerSupport(
        requestCode: Int,
        val activityResultHandler: CaptureCardActivityResultHandler
    ) : ActivityResultHandlerSupport(requestCode, activityResultHandler) {
        /**
         * The handler is not called here; a deferred action is returned instead. The asset is read
         * at once, though, so a missing or non-AssetModel extra makes the cast throw before any
         * lambda exists. Any other result code, cancellation included, throws
         * UnsupportedOperationException.
         */
        override fun handleActivityResult(resultCode: Int, data: Intent): () -> Unit {
            return when (resultCode) {
                RESULT_OK -> {
                    val assetModel =
                        data.extras?.getSerializable("RETURN_ASSET") as AssetModel

                    {
                        // The asset is mapped to the handler's model type only when the returned
                        // lambda is invoked.
                        activityResultHandler.onCardAdded(assetModel.mapToModel())
                    }
                }

                else -> throw UnsupportedOperationException("Unexpected result code: $resultCode")
            }
        }
    }

    companion object {
        fun resultHandler(
            requestCode: Int,
            activityResultHandler: CaptureCardActivityResultHandler
        ): ActivityResultHandler {
            return CaptureCardWebResultHandlerSupport(requestCode, activityResultHandler)
        }
    }
}
