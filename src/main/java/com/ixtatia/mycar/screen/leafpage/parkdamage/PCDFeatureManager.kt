/*
 * Makes sure a PCD RSA key pair exists and syncs it for the selected vehicle through
 * UgssKeyManager. checkForUrbanGuardKeyPair acts only when the PCD service is available and the
 * car supports hybrid encrypted picture transfer. It reuses an existing key pair or creates one,
 * then calls fetchAndCompareKeys with the vehicle's finOrVin. onServiceChange reruns this check
 * for each service status that activates id 723.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatusManager
import com.ixtatia.mycar.leafpage.urbanguard.UgssKeyManager
import com.ixtatia.mycar.leafpage.urbanguard.crypto.UrbanGuardCryptoManager
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.filter

class PCDFeatureManager(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val urbanGuardCryptoManager: UrbanGuardCryptoManager,
    private val serviceIdStatusManager: ServiceIdStatusManager,
    private val myCarProvider: MyCarProvider,
    private val ugssKeyManager: UgssKeyManager
) {

    companion object {
        private const val TAG = "PCDFeatureManager"
    }

    fun checkForUrbanGuardKeyPair() {
        // Check if feature visible and if key not exists then create key.
        if (featureVisibilityChecker.isPCDServiceAvailable() && isHybridPictureTransferEncryptable()) {
            // With an existing key pair, no key is created; keys are only fetched and compared,
            // and the callback's results are ignored.
            if (urbanGuardCryptoManager.keyPairExists() && vehicleNumber?.isNotEmpty() == true) {
                ugssKeyManager.fetchAndCompareKeys(vehicleNumber!!) { _, _ -> }
            } else {
                // The VIN test comes first, so an empty or missing VIN never creates a key; the
                // fetch runs only if createRSAKeyPair returns true.
                if (vehicleNumber?.isNotEmpty() == true && urbanGuardCryptoManager.createRSAKeyPair()) { // Generating the PCD key pair.
                    ugssKeyManager.fetchAndCompareKeys(vehicleNumber!!) { _, _ -> }
                }
            }
        } else {
            MyStarLogger.d("UrbanGuard key pair already exists or feature is not visible", TAG)
            // Re-queries each of the three conditions so the log shows which one blocked key
            // handling.
            MyStarLogger.d(
                "keyPairExists: ${urbanGuardCryptoManager.keyPairExists()}, serviceAvailable: ${featureVisibilityChecker.isPCDServiceAvailable()}, HybridPictureTransferEncryptable: ${isHybridPictureTransferEncryptable()}",
                TAG
            )
        }
    }

    /**
     * Read again on each access, so it follows the currently selected car, and it is null when no
     * car is selected.
     */
    val vehicleNumber: String?
        get() = myCarProvider.selectedCar?.finOrVin

    /**
     * Doesn't return until the collected flow completes, and every matching emission, repeats
     * included, runs the check again.
     */
    suspend fun onServiceChange() {
        serviceIdStatusManager.serviceStatusFlow.filter {
            // A null status or a null id list gives null here, not true, so such emissions are
            // dropped.
            it?.activatedServiceIds?.contains(723) == true
        }.collect {
            checkForUrbanGuardKeyPair()
        }
    }

    private fun isHybridPictureTransferEncryptable() =
        myCarProvider.vehicleCapabilitiesProvider.hasHybridEncryptedPictureTransfer()

}
