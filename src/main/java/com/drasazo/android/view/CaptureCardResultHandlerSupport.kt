/*
 * Turns a finished card-capture activity result into a deferred callback. On RESULT_OK it reads
 * the returned asset from the intent extras and returns a lambda that passes its mapped model to
 * onCardAdded; any other result code throws.
 */
package com.drasazo.android.view

import android.app.Activity.RESULT_OK
import android.content.Intent
import com.drasazo.android.ActivityResultHandlerSupport
import com.drasazo.android.handler.CaptureCardActivityResultHandler
import com.drasazo.android.model.output.AssetModel
import com.drasazo.android.utils.mapToModel

internal class CaptureCardResultHandlerSupport(
    requestCode: Int,
    val activityResultHandler: CaptureCardActivityResultHandler
) : ActivityResultHandlerSupport(
    requestCode, activityResultHandler
) {

    override fun handleActivityResult(
        resultCode: Int,
        data: Intent
    ): () -> Unit {
        return when (resultCode) {
            RESULT_OK -> {
                val asset =
                    data.extras?.getSerializable("RETURN_ASSET") as AssetModel
                // Only mapToModel and the handler call wait for the lambda. A missing or wrongly
                // typed extra makes the cast above throw now.
                return {
                    activityResultHandler.onCardAdded(
                        asset.mapToModel()
                    )
                }
            }

            else -> {
                throw UnsupportedOperationException("Unexpected result code: $resultCode")
            }
        }
    }
}
