/*
 * Fetches a vehicle's availability status from eComProvider and stores it in localDataSource under
 * finOrVin, while reads are served only from that local store. A read returns a value for a
 * vehicle only after a fetch has saved one. The fetch is skipped, leaving any stored value
 * untouched, when the carousel feature is hidden or mHelper.imecse() is true.
 */
package com.ixtatia.mycar.data.remote

import com.ixtatia.mycar.app.ecom.EComProvider
import com.ixtatia.mycar.data.local.EComLocalDataSource
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.EComRepository
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.sdk.ecommerce.models.availability.AvailabilityStatus

class EComRepositoryImpl(
        private val eComProvider: EComProvider,
        private val localDataSource: EComLocalDataSource,
        private val featureVisibilityChecker: FeatureVisibilityChecker,
        private val mHelper: MHelper
) : EComRepository {

    override suspend fun fetchAvailabilityStatus(finOrVin: String) {
        if (!featureVisibilityChecker.isFeatureVisible("ris-mystar-ecom-sdk-home-carousel")) {
            return
        }

        if (mHelper.imecse()) return

        // If the provider throws, the exception reaches the caller and nothing is saved.
        val response = eComProvider.getAvailabilityStatus(finOrVin)
        saveAvailabilityStatus(finOrVin, response)
    }

    private fun saveAvailabilityStatus(finOrVin: String, response: AvailabilityStatus) {
        localDataSource.saveAvailabilityStatus(finOrVin, response)
    }

    /**
     * Never calls the provider; the result is nullable and reflects only what an earlier fetch
     * stored.
     */
    override fun getAvailabilityStatus(finOrVin: String): AvailabilityStatus? = localDataSource.getAvailabilityStatus(finOrVin)
}
