/*
 * Refreshes everything the home screen shows for the selected vehicle and passes the current
 * legacy vehicle status to registered observers as each piece arrives. update() resolves the FIN
 * or VIN once, restores the RCP shortcuts, starts fourteen concurrent jobs and waits for all of
 * them. Most jobs end by calling triggerVehicleStatusUpdate(), so observers receive several status
 * calls during one update. updateCached() and updateRcp() launch their work on the background
 * scope and return at once.
 */
package com.ixtatia.mycar.screen.main

import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.aftersales.data.domain.utils.booking.AftersalesBookingProvider
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.carstatus.getLegacyVehicleStatus
import com.ixtatia.mycar.carstatus.domain.consumption.ConsumptionFetchService
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.EComRepository
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.ServicePromotionRepository
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertWidgetRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.SvhVisibility
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.toFeatureVisibility
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.helper.carinfo.VehicleUpdateObserver
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The default scope uses a SupervisorJob, so a launch from updateCached() or updateRcp() that
 * fails does not cancel the scope's other launches. Its IO dispatcher is also what update() runs
 * on.
 */
class HomeVehicleInfoLoader(
    private val myCarProvider: MyCarProvider,
    private val speedAlertWidgetRepository: SpeedAlertWidgetRepository,
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    private val softwareUpdateRepository: RemoteSoftwareUpdateRepository,
    private val carExtraRepository: CarExtraDataRepository,
    private val serviceRecommendationRepository: ServicePromotionRepository,
    private val eComRepository: EComRepository,
    private val aftersalesInfoProvider: AftersalesInfoProvider,
    private val aftersalesBookingProvider: AftersalesBookingProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val carStatusManager: CarStatusManager,
    private val consumptionFetchService: ConsumptionFetchService,
    private val backgroundScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) {

    /**
     * Observers may be added or removed from any thread while a notification pass is running.
     * forEach walks a snapshot, so an observer removed during a pass can still be called in that
     * pass.
     */
    private val vehicleUpdateObserverList = CopyOnWriteArrayList<VehicleUpdateObserver>()
    /**
     * The list allows duplicates, so an observer added twice is notified twice per pass.
     */
    fun addVehicleUpdateObserver(observer: VehicleUpdateObserver) {
        vehicleUpdateObserverList.add(observer)
    }

    /**
     * Removes only one occurrence of the observer.
     */
    fun removeVehicleUpdateObserver(observer: VehicleUpdateObserver) {
        vehicleUpdateObserverList.remove(observer)
    }

    /**
     * Restores the RCP shortcuts from preferences in the background and does nothing when no
     * vehicle is selected.
     */
    fun updateCached() {
        backgroundScope.launch {
            myCarProvider.getSelectedFinOrVinAsync()?.let { finOrVin ->
                carExtraRepository.initRcpShortCutsFromPrefs(finOrVin)
            }
        }
    }

    fun updateRcp() {
        // The check runs on the caller's thread before anything is launched. If the service is
        // inactive, no work starts.
        if (featureVisibilityChecker.isRcpServiceActive()) {
            backgroundScope.launch {
                myCarProvider.getSelectedFinOrVinAsync()?.let { finOrVin ->
                    carExtraRepository.fetchRcpAvailableSettings(finOrVin, {
                        MyStarLogger.d("RCP Settings updated from remote")
                    },
                        {
                            MyStarLogger.e("RCP Settings failed to update")
                        })
                }

            }
        }
    }

    /**
     * Dropping the scope's Job keeps the IO dispatcher but makes this work a child of the caller,
     * so cancelling the caller cancels every job below. The scope made here is not a supervisor:
     * one failing async cancels its siblings, and update() throws.
     */
    suspend fun update() = withContext(backgroundScope.coroutineContext.minusKey(Job)) {

        // With no vehicle selected, this logs and returns before any job starts.
        val finOrVin = myCarProvider.getSelectedFinOrVinAsync() ?: return@withContext MyStarLogger.e("fetchCapabilities: finOrVin is null")

        // Runs to completion before the concurrent jobs start.
        carExtraRepository.initRcpShortCutsFromPrefs(finOrVin)

        val speedFences = async {
            speedAlertWidgetRepository.fetchSpeedFences(finOrVin)
            triggerVehicleStatusUpdate()
        }
        val licenseInfoDeferred = async {
            val licenseInfoFeatureVisibility = stolenVehicleHelpRepository.loadLicenseInfo(finOrVin).toFeatureVisibility()

            MyStarLogger.d("LicenseInfo loading feature finished")
            // The theft case is loaded only when the license info's visibility is not HIDDEN.
            if (licenseInfoFeatureVisibility != SvhVisibility.HIDDEN) {
                stolenVehicleHelpRepository.loadTheftCase(finOrVin)
            }
            triggerVehicleStatusUpdate()
        }
        val carCommand = async {
            updateSection3(finOrVin)
        }
        val speedAlertViolations = async {
            // Observers are notified from the callback and again once the fetch returns, so one
            // violation fetch can produce two status passes.
            speedAlertWidgetRepository.fetchSpeedAlertViolations {
                triggerVehicleStatusUpdate()
            }
            triggerVehicleStatusUpdate()
        }
        val metrics = async {
            updateSection5(finOrVin)
        }
        val capabilities = async {
            updateSection6(finOrVin)
        }
        val softwareUpdates = async {
            updateSection7(finOrVin)
        }
        val carInfo = async {
            updateSection8(finOrVin)
        }
        val nab = async {
            updateSection9(finOrVin)
        }
        val ris = async {
            updateSection10(finOrVin)
        }
        val otaUpdates = async {
            updateSection11(finOrVin)
        }
        val electric = async {
            updateSection12(finOrVin)
        }
        val consumption = async {
            updateSection13(finOrVin)
        }
        val bookingOverview = async {
            // When the feature is hidden, the provider is cleared instead of refreshed.
            if (featureVisibilityChecker.isFeatureVisible("ris-mystar-booking-appointment-overview")) {
                aftersalesBookingProvider.refreshBookingItems(finOrVin)
            } else {
                aftersalesBookingProvider.clear()
            }
        }

        // Suspends until every job finishes. If one fails, awaitAll fails at once and update()
        // rethrows that failure.
        listOf(
            speedFences,
            licenseInfoDeferred,
            carCommand,
            speedAlertViolations,
            metrics,
            capabilities,
            softwareUpdates,
            carInfo,
            nab,
            ris,
            otaUpdates,
            electric,
            consumption,
            bookingOverview,
        ).awaitAll()
    }

    /** Commands of the vehicle that have ended are cleared, and the observers get the status again. */
    private suspend fun updateSection3(@Suppress("UNUSED_PARAMETER") finOrVin: String) {
        myCarProvider.removeCommandsIfNeeded()
        triggerVehicleStatusUpdate()
    }

    /** The vehicle's aftersales figures: warranty, next service and inspection, service contract, offers, tyre change. */
    private suspend fun updateSection5(finOrVin: String) {
        // These refreshes run one after another within a single job. If one throws, the later ones
        // are skipped and the failure reaches update().
        aftersalesInfoProvider.refreshWarrantyInfo(finOrVin)
        aftersalesInfoProvider.refreshNextServiceInfo(finOrVin)
        aftersalesInfoProvider.refreshNextGeneralInspectionInfo(finOrVin)
        aftersalesInfoProvider.refreshMobiloInfo(finOrVin)
        aftersalesInfoProvider.refreshOffersInfo(finOrVin)
        aftersalesInfoProvider.refreshTyreChangeInfo(finOrVin)
    }

    /** The capabilities come with the car status flows; the observers get the current status. */
    private suspend fun updateSection6(@Suppress("UNUSED_PARAMETER") finOrVin: String) {
        triggerVehicleStatusUpdate()
    }

    /**
     * Fetches the remote software update information, then notifies the observers.
     */
    private suspend fun updateSection7(finOrVin: String) {
        softwareUpdateRepository.fetchRemoteSoftwareUpdateInformation(finOrVin)
        triggerVehicleStatusUpdate()
    }

    /**
     * Reloads the selected car, then notifies the observers so they read status that includes it.
     */
    private suspend fun updateSection8(@Suppress("UNUSED_PARAMETER") finOrVin: String) {
        myCarProvider.loadSelectedCar()
        triggerVehicleStatusUpdate()
    }

    /** The next best actions: the service promotions and the e-commerce availability shown with them. */
    private suspend fun updateSection9(finOrVin: String) {
        // The e-commerce status is fetched only after the promotions call returns. This section
        // notifies no observers.
        serviceRecommendationRepository.fetchServicePromotionsIfNeeded(finOrVin)
        eComRepository.fetchAvailabilityStatus(finOrVin)
    }

    /** The remote services' states come with the car status flows; the observers get the current status. */
    private suspend fun updateSection10(@Suppress("UNUSED_PARAMETER") finOrVin: String) {
        triggerVehicleStatusUpdate()
    }

    /** The over-the-air updates of the selected vehicle, as its vehicle info holds them. */
    private suspend fun updateSection11(@Suppress("UNUSED_PARAMETER") finOrVin: String) {
        // Reached through the provider's data flow adapter rather than a repository injected here.
        myCarProvider.dataFlowContextAdapter.vehicleInfoManager.fetchSoftwareUpdates()
        triggerVehicleStatusUpdate()
    }

    /** The electric drive's values come with the car status flows; the observers get the current status. */
    private suspend fun updateSection12(@Suppress("UNUSED_PARAMETER") finOrVin: String) {
        triggerVehicleStatusUpdate()
    }

    /**
     * Fetches the consumption for the vehicle, then notifies the observers.
     */
    private suspend fun updateSection13(finOrVin: String) {
        consumptionFetchService.getConsumption(finOrVin)
        triggerVehicleStatusUpdate()
    }

    /**
     * Many jobs call this concurrently from IO. Switching to Main delivers the calls on one thread
     * and serialises the passes.
     */
    private suspend fun triggerVehicleStatusUpdate() {
        withContext(Dispatchers.Main) {
            vehicleUpdateObserverList.forEach {
                // The status is read again for each observer, so observers in one pass can receive
                // different snapshots. When it is null, that observer is skipped. With no
                // observers, the status is never read.
                getLegacyVehicleStatus(carStatusManager)?.let { legacyStatus -> it.onVehicleStatusUpdate(legacyStatus) }
            }
        }
    }
}
