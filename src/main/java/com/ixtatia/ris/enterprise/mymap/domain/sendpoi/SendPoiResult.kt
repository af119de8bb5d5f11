package com.ixtatia.ris.enterprise.mymap.domain.sendpoi

import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mm.bluetooth.MBPoiResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * The outcome of sending a place to the car: sent (and over which channel), not possible for the
 * car, or failed at the backend or over Bluetooth.
 */
sealed class SendPoiResult {

    class Success(val sendPoiChannel: SendPoiChannel) : SendPoiResult()

    object NotSupported : SendPoiResult()

    object NotConnected : SendPoiResult()

    class BackendError(val error: MBResult.Error) : SendPoiResult()

    class BluetoothError(val result: MBPoiResult) : SendPoiResult()

    /**
     * The code shown and tracked with a failure: the HTTP status or network error of the backend,
     * the head unit's reason over Bluetooth, else the kind of failure; null on success.
     */
    fun evaluateErrorCode(): String? = when (this) {
        is Success -> null
        is BackendError -> (error.error?.requestError as? HttpError)?.code?.toString()
            ?: error.error?.networkError?.value
            ?: error.exception.javaClass.simpleName
        is BluetoothError -> when (result) {
            is MBPoiResult.Error -> result.error
            is MBPoiResult.HeadUnitRejected -> result.poiRejectionReason
            else -> null
        } ?: result.javaClass.simpleName
        else -> javaClass.simpleName
    }
}
