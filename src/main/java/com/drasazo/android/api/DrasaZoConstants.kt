/*
 * Groups string keys named for return outcomes and four distinct integer request codes, 1150
 * through 1153, as compile-time constants in a companion object.
 */
package com.drasazo.android.api

internal class DrasaZoConstants {

  companion object {
    const val RETURN_ASSET = "RETURN_ASSET"
    const val RETURN_ERROR = "RETURN_ERROR"
    const val RETURN_CANCEL = "RETURN_CANCEL"
    const val RETURN_SUCCESS = "RETURN_SUCCESS"
    const val RETURN_THROWABLE = "RETURN_THROWABLE"

    const val REQUEST_CARD_INPUT = 1150
    const val REQUEST_CARD_INPUT_WEB = 1151
    const val REQUEST_PAYPAL_APPROVE_PAYMENT = 1152
    const val THREEDS_CHALLENGE = 1153
  }
}
