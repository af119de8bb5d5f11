/*
 * Holds a LiveData map from each registered panel provider to its current panels. initialize
 * registers providers and posts an empty list for each. refreshFamilyPanels clears the map,
 * refreshes app-family data, then uses the selected vehicle, the cached user and a refreshed token
 * to ask every provider for panels. Each provider callback writes its result into the map and
 * reposts it. A user or token failure leaves every panel empty.
 */
package com.ixtatia.mycar.personalized.familypanels

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.personalized.familypanels.model.FamilyPanel
import com.ixtatia.mycar.personalized.familypanels.providers.ecocoach.EcoCoachDataProvider
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.AppFamilyProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.LinkedHashMap
import java.util.Locale

class FamilyPanels(
    private val registry: FamilyPanelDataProviderRegistry,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val appFamilyProvider: AppFamilyProvider,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
) {

    val elementsData = MutableLiveData<Map<FamilyPanelProvider, List<FamilyPanel>>>()

    /**
     * This flag is set by initialize and exposed for callers; nothing in this class reads it.
     */
    var isInitialized = false
        private set

    fun initialize() {
        isInitialized = true
        registerDataProviders()
        emptyPanels()
    }

    suspend fun refreshFamilyPanels() {
        emptyPanels()
        appFamilyProvider.fetchAllRelatedAppFamilyAppsInformation()
        fetchPanelsForAllProviders()
    }

    private fun registerDataProviders() {
        // The eco-coach provider is the only one registered here, and only while its feature is
        // visible.
        if (featureVisibilityChecker.isFeatureVisible("ris-mystar-eco-coach-home-card")) {
            registry.registerDataProvider(
                EcoCoachDataProvider(AppFamilyRepo.selectedStage(), vehicleCapabilitiesProvider).init()
            )
        }
    }

    private suspend fun fetchPanelsForAllProviders() {

        val userLocale = Locale.getDefault()
        val currentLocale = mapToLocale(userLocale.language, userLocale.country)

        var vin: String? = null
        var dealerId: String? = null
        // With no selected vehicle, vin and dealerId stay null; otherwise dealerId comes from the
        // vehicle's first dealer, if there is one.
        VehicleRepo.selectedVehicleId()?.let { selectedVehicleId ->

            vin = selectedVehicleId
            dealerId = VehicleRepo.loadVehicleByVin(selectedVehicleId)?.dealers?.firstOrNull()?.dealerId

        }

        val userResult = IngressRepository.loadCachedUserAsync()
        if (userResult is MBResult.Error) {
            MyStarLogger.e("User couldn't be fetched")
            emptyPanels()
            return
        }

        userResult as MBResult.Success<User>

        when (val result = IngressRepository.getRefreshedToken()) {
            is MBResult.Success -> {
                // Each callback is keyed by its provider's id, so results from different providers
                // fill separate map entries.
                for (provider in registry.getAll()) {
                    provider.getPanelsForLocaleAndVin(
                        token = result.data.token,
                        vin = vin,
                        currentLocale = currentLocale,
                        locale = mapToLocale(
                            userResult.data.languageCode,
                            userResult.data.countryCode
                        ),
                        dealerId = dealerId
                    ) { it ->
                        updateProviderData(provider.getId(), it)
                    }
                }
            }
            is MBResult.Error -> {
                MyStarLogger.e("Token couldn't be refreshed/fetched: ${result.exception.message}")
                emptyPanels()
            }
        }
    }

    private fun emptyPanels() {
        // The mutable LinkedHashMap keeps the order returned by getAll and can be changed in place
        // by updateProviderData.
        elementsData.postValue(LinkedHashMap<FamilyPanelProvider, List<FamilyPanel>>().also { map ->
            registry.getAll().forEach { map[it.getId()] = emptyList() }
        })
    }

    private fun updateProviderData(providerId: FamilyPanelProvider, data: List<FamilyPanel>) {
        (elementsData.value as MutableMap<FamilyPanelProvider, List<FamilyPanel>>?)?.set(providerId, data)
        elementsData.postValue(elementsData.value)
    }

    // Builds a "ll_CC" code; without a country the upper-cased language is used as country part.
    private fun mapToLocale(language: String, country: String?): String {
        val languageCode = language.take(2)
        // Examples: ("en", null) gives "en_EN" and ("english", "GB") gives "en_GB"; the final
        // take(5) caps the length.
        return "${languageCode}_${country?.take(2) ?: languageCode.uppercase()}".take(5)
    }
}
