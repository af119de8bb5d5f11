/*
 * Routes an activity result to a BaseActivityResultHandler. A null Intent or another request code
 * returns false, and every other result returns true. A cancel, or an error carried in the extras,
 * goes to onCancel or onError. Anything else goes to the subclass, whose returned callback runs
 * afterwards.
 */
package com.drasazo.android

import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import com.drasazo.android.handler.BaseActivityResultHandler
import com.drasazo.android.model.output.ErrorWrapperModel

abstract class ActivityResultHandlerSupport(
  val requestCode: Int,
  open val handler: BaseActivityResultHandler
) : ActivityResultHandler {

  /**
   *  Convenience base class to implement [ActivityResultHandler] proxy interface
   */
  override fun handleActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ): Boolean {
    if (data == null) return false

    val wrapperModel: ErrorWrapperModel
    if (this.requestCode != requestCode) return false

    // The checks run in this order, so a cancelled result never reaches the error extras or the
    // subclass, even if the Intent carries them.
    if (resultCode == RESULT_CANCELED)
      handler.onCancel()
    else if (data.extras?.getSerializable("RETURN_ERROR") != null) {
      wrapperModel = data.extras?.getSerializable("RETURN_ERROR") as ErrorWrapperModel
      val backendError = Error.BackendError(wrapperModel)
      handler.onError(backendError)
    } else if (data.extras?.getSerializable("RETURN_THROWABLE") != null) {
      val error = data.extras?.getSerializable("RETURN_THROWABLE") as Throwable
      val genericError = Error.RuntimeError.GenericError(error)
      handler.onError(genericError)
    } else if (data.extras?.getString("RETURN_CANCEL") != null) {
      handler.onCancel()
    } else {
      var value: (() -> Unit)? = null
      try {
        value = handleActivityResult(resultCode, data)
      } catch (error: Throwable) {
        handler.onError(Error.RuntimeError.GenericError(error))
      } finally {
        // This runs only when the subclass returned without throwing, and an exception thrown by
        // the callback itself is not caught here.
        value?.invoke()
      }
    }
    return true
  }

  abstract fun handleActivityResult(resultCode: Int, data: Intent): (() -> Unit)?
}
