/*
 * Passes the user and vehicle data from the hosting app's RisSdkProvider through to the
 * IngressRepository interface, unchanged.
 */
package mercedes.privacycenter.framework.mbappfamily

import mercedes.privacycenter.config.RisSdkProvider
import mercedes.privacycenter.entities.config.UserData
import mercedes.privacycenter.entities.config.VehicleData
import mercedes.privacycenter.interactor.repositories.IngressRepository

/** The user and vehicles as the hosting app's provider gives them. */
internal class MbIngressRepository(private val risSdkProvider: RisSdkProvider) : IngressRepository {
    /**
     * Returns whatever the provider gives, null included; nothing is cached, so each call asks the
     * provider again.
     */
    override suspend fun getConsentConfiguration(): UserData? = risSdkProvider.getUserData()

    override suspend fun getVehicles(): List<VehicleData> = risSdkProvider.getVehicleData()
}
