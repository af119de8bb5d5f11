package com.ixtatia.mbappfamily.app

import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbappfamily.utils.MBActivityLifecycleCallbacks
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinProvider
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequest
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequestResult

/**
 * A link of the app family's chain of PIN providers: it answers the SDK's PIN request itself when
 * [isEligibleForPinRequests], else hands it to [fallbackPinProvider]; with none the request is
 * cancelled.
 */
abstract class BasePinProvider(
    private val fallbackPinProvider: BasePinProvider?,
    private val currentActivityCallbacks: MBActivityLifecycleCallbacks
) : PinProvider {

    /** The request this provider is answering; null when none is pending. */
    var pinRequest: PinRequest? = null
        protected set

    override fun requestPin(pinRequest: PinRequest) {
        if (isEligibleForPinRequests()) {
            this.pinRequest = pinRequest
            doRequestPin(pinRequest)
        } else {
            fallbackPinProvider?.requestPin(pinRequest) ?: pinRequest.cancel(PinRequestResult.Error.PinProviderNotSet)
        }
    }

    abstract fun isEligibleForPinRequests(): Boolean

    protected abstract fun doRequestPin(pinRequest: PinRequest)

    /** The backend accepted [pin]; true when the provider handled it. */
    abstract fun handlePinAccepted(pin: String): Boolean

    /** The backend refused [pin] with [message]; true when the provider told the user. */
    abstract fun handlePinInvalid(pin: String, message: String): Boolean

    /** The backend locked the PIN after [pin]; true when the provider told the user. */
    abstract fun handlePinLocked(pin: String, message: String): Boolean

    /** Sends [pin] to the request that [provider] is answering (none: nothing is sent). */
    protected suspend fun submitPin(provider: BasePinProvider, pin: String) {
        provider.pinRequest?.confirmPin(pin)
    }

    /** Runs [block] with the resumed activity, null when there is none. */
    protected fun <T> withCurrentActivity(block: (FragmentActivity) -> T): T? =
        currentActivityCallbacks.withFragmentActivity { block(it) }
}
