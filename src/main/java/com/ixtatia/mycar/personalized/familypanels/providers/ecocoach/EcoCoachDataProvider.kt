/*
 * Fetches the eco coach card for the current vehicle and turns it into a single image panel, which
 * is passed to the success callback on the main dispatcher. Any thrown error, including a
 * non-electrified vehicle or an unmatched action link, is routed to failureCallback instead. The
 * coroutine is launched in this object's main-dispatcher scope, and only the network request and
 * panel building move to dispatcherIO. The base URL is chosen from the stage unless
 * baseUrlOverride is set. The API client is built lazily from retrofitConnection on first use.
 */
package com.ixtatia.mycar.personalized.familypanels.providers.ecocoach

import com.ixtatia.mycar.personalized.familypanels.FamilyPanelDataProvider
import com.ixtatia.mycar.personalized.familypanels.FamilyPanelProvider
import com.ixtatia.mycar.personalized.familypanels.model.FamilyPanel
import com.ixtatia.mycar.shared.helper.DeepLinkApp
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mercedesbenz.data.common.configuration.Stage
import org.koin.core.component.KoinComponent

class EcoCoachDataProvider(
    stage: Stage,
    val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val dispatcherIO: CoroutineContext = Dispatchers.IO,
    retrofitFactory: FamilyPanelDataProvider.RetrofitFactory = FamilyPanelDataProvider.RetrofitFactory()
) : FamilyPanelDataProvider(FamilyPanelProvider.ECO_COACH, retrofitFactory),
    KoinComponent, CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Main

    /**
     * The override is read once, when the instance is constructed, so setting it later does not
     * change providers that already exist; the LOCAL and NON_PROD stages share one host.
     */
    override var retrofitBaseUrl: String = baseUrlOverride ?: when (stage) {
        Stage.PROD -> "https://panels-prod.example/api/"
        Stage.LOCAL -> "https://panels-nonprod.example/api/"
        Stage.NON_PROD -> "https://panels-nonprod.example/api/"
    }

    override val appId: String = DeepLinkApp.ME_ECO_COACH.appId

    /**
     * This is created on the first call that needs it, so retrofitConnection and retrofitBaseUrl
     * must be usable by then.
     */
    val ecoCoachApi: EcoCoachApi by lazy {
        retrofitConnection.create(EcoCoachApi::class.java)
    }

    override fun getPanelsForLocaleAndVin(
        token: String,
        vin: String?,
        deviceLocale: String,
        accountLocale: String,
        dealershipId: String?,
        onSuccessCallback: (List<FamilyPanel>) -> Unit
    ) {
        launch {
            // A null deep-link list becomes empty, which makes the action-link lookup below fail
            // with "No valid deeplink found".
            val deeplinks = getAppDeepLinks().orEmpty()
            val bearerToken = getBearerToken(token)

            try {

                // Throwing here skips the request entirely and sends the error to failureCallback.
                if (!vehicleCapabilitiesProvider.isVehicleElectricOrHybrid) {
                    throw Throwable("Only available for hybrid or electric vehicles")
                }

                // The request runs on dispatcherIO, and onSuccessCallback is switched back to the
                // main dispatcher.
                withContext(dispatcherIO) {
                    val response =
                        ecoCoachApi.getEcoCoachCard(bearerToken, deviceLocale.split("_").first())

                    // On a null response neither the success callback nor failureCallback is
                    // called.
                    response?.let {
                        val imagePanel = FamilyPanel.ImagePanel(
                            title = it.title,
                            body = it.body,
                            actionLink = deeplinks.find { item -> item.id == it.actionLink }
                                ?: throw Throwable("No valid deeplink found"),
                            actionTitle = it.actionTitle,
                            headlineImageUrl = it.headerImageUrl
                        )

                        withContext(Dispatchers.Main) {
                            onSuccessCallback(listOf(imagePanel))
                        }
                    }
                }
            } catch (exception: Throwable) {
                // This catches errors thrown inside withContext as well, since they propagate back
                // to this coroutine.
                failureCallback(exception)
            }
        }
    }

    companion object {
        /**
         * When set, the eco coach's requests go to this base URL (e.g. a backend on this machine) instead of the
         * stage's host.
         */
        var baseUrlOverride: String? = null
    }
}
