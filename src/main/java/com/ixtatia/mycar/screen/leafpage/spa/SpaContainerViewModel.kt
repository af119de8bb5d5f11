/*
 * Shows a store web page in a dialog by asking StoreRepository for a URL and publishing the URL or
 * the error text into viewState. The request is made either directly or with query parameters
 * taken from a deep link. onCreated must run first, because each result is merged by copying the
 * current state.
 */
package com.ixtatia.mycar.screen.leafpage.spa

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.hometab.servicereminder.StoreRepository
import com.ixtatia.mycar.screen.hometab.servicereminder.StoreUrlRequestParams
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SpaContainerViewModel(private val myCarProvider: MyCarProvider) :
    BaseDialogViewModel(myCarProvider), KoinComponent {

    /**
     * Stays null until onCreated runs; before that, every result is copied from null, so null is
     * posted and the URL or error is lost.
     */
    val viewState = MutableLiveData<SpaContainerViewState>()

    private val storeRepository: StoreRepository by inject()

    fun onCreated() {
        viewState.value = SpaContainerViewState()
    }

    /**
     * Load Web Page Accordingly
     */
    suspend fun loadWebPage(type: SpaType) {
        when (type) {
            // A menu launch sends no extra parameters.
            SpaType.STORE -> loadStoreSpa(StoreUrlRequestParams.Referer.MENU)
        }
    }

    private suspend fun loadStoreSpa(
        referer: StoreUrlRequestParams.Referer,
        extras: HashMap<String, String>? = null
    ) {
        // Both outcomes are handled on the main dispatcher, so the handlers run on the main
        // thread.
        when (val result = storeRepository.fetchStoreUrl(referer, extras)) {
            is MBResultRelax.Success -> withContext(Dispatchers.Main) {
                handleSuccess(result.data?.url)
            }
            is MBResultRelax.Error -> withContext(Dispatchers.Main) {
                handleError(result.exception.message)
            }
        }
    }

    /**
     * Skips names whose value reads as null and keeps only the first value of a repeated name,
     * e.g. ?vin=A&vin=B&x=1 gives {vin=A, x=1}; returns null, after logging, only when the name
     * set is null.
     */
    fun parseParamsFromDeepLink(uri: Uri): HashMap<String, String>? {
        uri.queryParameterNames?.let { paramKeySet ->
            val paramMap = hashMapOf<String, String>()
            paramKeySet.forEach { paramKey ->
                uri.getQueryParameter(paramKey)?.let { paramValue ->
                    paramMap[paramKey] = paramValue
                }
            }
            return paramMap
        } ?: MyStarLogger.e("SpaContainer fetchParamsFromDeepLink can not fetch params from deeplink")
        return null
    }

    /**
     * A link with a vin is sent as is with the HOME referer; otherwise the selected car's vin, if
     * any, is added and MENU is used.
     */
    suspend fun loadStoreSpaFromDeepLink(uri: Uri) {
        val deepLinkParams = parseParamsFromDeepLink(uri)
        if (deepLinkParams == null) {
            loadStoreSpa(StoreUrlRequestParams.Referer.MENU)
        } else {
            if (deepLinkParams.containsKey("vin")) {
                loadStoreSpa(StoreUrlRequestParams.Referer.HOME, deepLinkParams)
            } else {
                val selectedCar = myCarProvider.loadSelectedCar()
                selectedCar?.vin?.let { deepLinkParams["vin"] = it }
                loadStoreSpa(StoreUrlRequestParams.Referer.MENU, deepLinkParams)
            }
        }

    }

    /**
     * A null URL leaves the state unchanged.
     */
    private fun handleSuccess(url: String?) {
        url?.let {
            viewState.postValue(viewState.value?.copy(url = it))
        }
    }

    /**
     * Always logs, but only a non-null message reaches the view state.
     */
    private fun handleError(error: String? = null) {
        MyStarLogger.e("loadStoreSpa fetchStoreParams Error : $error")
        error?.let {
            viewState.postValue(viewState.value?.copy(errorMsg = it))
        }
    }

    fun refreshStatus() {
        // no need to implement
    }

    /**
     * Reports no blocking state for any vehicle status.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        return null
    }

    fun updateHomeItem() {
        // Asks the home tab to refresh its reminder card.
        commandQueue.send(Command.Navigation.HomeTab.UpdateHomeItem(HomeItemType.HOME_REMINDER_CARD))
    }
}
