// Stand-in: the callback interfaces of the Jumio Mobile SDK 4 (not served).
package com.jumio.sdk.interfaces

import com.jumio.sdk.consent.JumioConsentItem
import com.jumio.sdk.credentials.JumioCredentialInfo
import com.jumio.sdk.enums.JumioScanStep
import com.jumio.sdk.enums.JumioScanUpdate
import com.jumio.sdk.error.JumioError
import com.jumio.sdk.result.JumioResult

interface JumioControllerInterface {
    fun onInitialized(credentials: List<JumioCredentialInfo>, consentItems: List<JumioConsentItem>?)
    fun onError(error: JumioError)
    fun onFinished(result: JumioResult)
}

interface JumioScanPartInterface {
    fun onScanStep(jumioScanStep: JumioScanStep, data: Any?)
    fun onUpdate(jumioScanUpdate: JumioScanUpdate, data: Any?)
}
