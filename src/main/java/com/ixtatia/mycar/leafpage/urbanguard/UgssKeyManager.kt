/*
 * Keeps the backend copy of the vehicle's public key in step with the local key held by the crypto
 * manager. fetchAndCompareKeys fetches the backend key on the injected scope, and on success
 * compares it locally. Only a mismatch triggers updateUgssPublicKey, which reads the local PEM and
 * posts it from a second coroutine. The callback receives the result plus a label for the step:
 * GET_PUBLIC_KEY for a failed fetch, UPDATE_PUBLIC_KEY for any upload outcome. Matching keys, an
 * Initial result or a blank local key end the flow without calling it.
 */
package com.ixtatia.mycar.leafpage.urbanguard

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mycar.leafpage.urbanguard.crypto.UrbanGuardCryptoManager
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UgssKeyManager(
    private val urbanGuardCryptoManager: UrbanGuardCryptoManager,
    private val carMonitoringService: CarMonitoringService = CarMonitoringService { MBCarKit.damageDetectionInteractor() },
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) {
    // These labels are the second argument of onResult and tell callers which request produced the
    // result.
    companion object {
        const val GET_PUBLIC_KEY = "get_backend_key"
        const val UPDATE_PUBLIC_KEY = "update_public_key"
        private const val TAG = "PCDFeatureManager"
    }

    fun fetchAndCompareKeys(
        vehicleNumber: String,
        onResult: (result: DataResult<*, DataError>, key: String) -> Unit,
    ) {
        // The default scope runs on Dispatchers.IO, so onResult is invoked off the main thread.
        coroutineScope.launch {
            when (val result = carMonitoringService.getPublicKeyFromBackend(vehicleNumber)) {
                is DataResult.Success -> {
                    MyStarLogger.d("Fetched UG public key successfully",TAG)
                    compareTheKeysAndUpdate(result.data, vehicleNumber, onResult)
                }

                is DataResult.Error -> {
                    MyStarLogger.e("GET Key Failure: ${result.errorCode?.name}",TAG)
                    onResult(result, GET_PUBLIC_KEY)
                }

                is DataResult.Initial -> Unit
            }
        }
    }

    private fun compareTheKeysAndUpdate(
        backendKey: String,
        vehicleNumber: String,
        onResult: (result: DataResult<*, DataError>, key: String) -> Unit,
    ) {
        if (urbanGuardCryptoManager.isKeyMatching(backendKey)) {
            MyStarLogger.d("Keys match. No update required.",TAG)
        }else{
            updateUgssPublicKey(vehicleNumber,onResult)
        }
    }

    fun updateUgssPublicKey(
        vehicleNumber: String,
        onResult: (result: DataResult<*, DataError>, key: String) -> Unit,
    ) {
        val publicKey = urbanGuardCryptoManager.getRSAPublicKeyPem()
        // A blank PEM is never sent; this returns before launching, so onResult is not called.
        if (publicKey.isBlank()) {
            MyStarLogger.e("Generated public key is blank",TAG)
            return
        }

        coroutineScope.launch {
            val result = carMonitoringService.updatePublicKeyToBackend(publicKey, vehicleNumber)
            if (result is DataResult.Success) {
                MyStarLogger.d("Key updated successfully",TAG)
                onResult(result, UPDATE_PUBLIC_KEY)
            } else if (result is DataResult.Error) {
                MyStarLogger.e("POST Key Failure: ${result.errorCode?.name}",TAG)
                onResult(result, UPDATE_PUBLIC_KEY)
            }
        }
    }
}
