// Plain stand-in for PayPal's Magnes SDK (device data collection for fraud protection; not served, see
// LIBRARIES.md): only the members the shop's PayPal billing agreement payment calls. It collects nothing from
// the device: each submission answers a new random client metadata id, which the shop sends with the payment.
package lib.android.paypal.com.magnessdk

import android.content.Context
import java.util.UUID

/** The settings the SDK is set up with. */
class MagnesSettings private constructor(val context: Context) {
    class Builder(private val context: Context) {
        fun build(): MagnesSettings = MagnesSettings(context)
    }
}

/** The outcome of one collection: the id under which the (here: no) device data was submitted. */
class MagnesResult(val paypalClientMetaDataId: String)

class MagnesSDK private constructor() {
    private var settings: MagnesSettings? = null

    fun setUp(settings: MagnesSettings) {
        this.settings = settings
    }

    fun collectAndSubmit(context: Context): MagnesResult = MagnesResult(UUID.randomUUID().toString().replace("-", ""))

    companion object {
        private val instance = MagnesSDK()

        @JvmStatic
        fun getInstance(): MagnesSDK = instance
    }
}
