/*
 * Loads the app product list for the selected vehicle, sorts it into grouped rows, sends install
 * requests, and reloads when a push message reports a finished status change. All screen state
 * lives in viewState, and each update copies its current value, so onCreated must run first or
 * later updates copy null. Network results go through handleSuccess or handleError, which post the
 * new state. Push messages arrive through onReceiveGeTuiMessageData between onCreated and
 * onDestroy, which register and unregister this object with the static message manager.
 */
package com.ixtatia.mycar.screen.leafpage.appconfigurator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppConfiguratorPushData
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProduct
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProductItemType
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProductItemWrapper
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProductList
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.ProductParam
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.push.getui.GeTuiMessage
import com.ixtatia.mycar.shared.push.getui.GeTuiMessageListener
import com.ixtatia.mycar.shared.push.getui.GeTuiMessageManager
import com.ixtatia.mycar.shared.push.getui.GeTuiMessageType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.gson.Gson
import kotlinx.coroutines.launch

class AppConfiguratorViewModel(private val viewMapper: AppConfiguratorViewMapper,
                               private val myCarProvider: MyCarProvider) :
    BaseDialogViewModel(myCarProvider), GeTuiMessageListener {

    /**
     * Holds one immutable state object that is replaced through copy on every change, never
     * mutated in place.
     */
    val viewState = MutableLiveData<AppConfiguratorViewState>()

    /**
     * Resets the state, starts listening for push messages, and registers the client id only if
     * the manager already has one; otherwise registerClientId must be called later.
     */
    fun onCreated() {
        viewState.value = AppConfiguratorViewState()
        //initiate the gettui push service
        GeTuiMessageManager.addListener(this)
        GeTuiMessageManager.getClientId()?.let { clientId ->
            viewState.value = viewState.value?.copy(clientId = clientId, showRefreshingData = null)
            registerClientId(clientId)
        }
    }

    /**
     * The only public way to reload the list; the push path also reloads through here.
     */
    fun refreshStatus() = fetchAppProductList()

    /**
     * Identifies this listener with the APP_CONFIGURATOR message type.
     */
    override fun getGeTuiMessageType(): GeTuiMessageType = GeTuiMessageType.APP_CONFIGURATOR

    fun registerClientId(clientId: String) {
        // Runs in viewModelScope, so the send is cancelled when the view model is cleared.
        viewModelScope.launch {
            sendClientId(clientId)
        }
    }

    private fun fetchAppProductList() {
        viewModelScope.launch {
            // With no selected car or no FIN/VIN the fetch stops silently, and the state is left
            // unchanged with no error shown.
            val currentVehicle = myCarProvider.loadSelectedCar() ?: return@launch
            val vehicleKey = currentVehicle.finOrVin ?: return@launch
            when (val response = AppConfiguratorRepo.getAppConfiguratorList(vehicleKey)) {
                is MBResultRelax.Error -> {
                    handleError(
                        AppConfiguratorHelper.getNetworkErrorMessage(
                            response.exception,
                            viewMapper.getNetworkErrorMessage()
                        )
                    )
                }
                is MBResultRelax.Success -> {
                    handleSuccess(response.data)
                }
            }
        }
    }

    /**
     * A null payload leaves the state untouched; otherwise the list is replaced and the error and
     * refreshing flag are cleared.
     */
    private fun handleSuccess(data: AppProductList?) {
        data?.let {
            viewState.postValue(
                viewState.value?.copy(
                    showAppProductListData = transformData(it),
                    showRefreshingData = null,
                    errorMessage = null
                )
            )
        }
    }

    private fun handleSuccess() {
        // Resets list, error and the fifth state field; keeps client id and the last flag
        viewState.postValue(
            viewState.value?.let {
                // These arguments are positional, so they follow AppConfiguratorViewState's
                // constructor order; reordering that constructor changes which fields get null and
                // the string "true".
                it.copy(it.clientId, null, true.toString(), null, null)
            }
        )
    }

    /**
     * Clears the list as well as setting the message, so the screen never shows stale rows next to
     * an error; the message may be null.
     */
    private fun handleError(errorMessage: String? = null) {
        MyStarLogger.e("AppConfigurator fetchAppList onResponseError: $errorMessage")
        viewState.postValue(
            viewState.value?.copy(
                showAppProductListData = null,
                showRefreshingData = null,
                errorMessage = errorMessage
            )
        )
    }

    /**
     * Reads products only from the first service. An INSTALLED product goes to installed or
     * preinstalled only when preInstalled is exactly false or true, UNINSTALL goes to available,
     * and every other status is dropped. Example: two installed, zero available and one
     * preinstalled give title, item, item, divider, title, item, which is six rows.
     */
    fun transformData(appProductList: AppProductList): ArrayList<AppProductItemWrapper> {
        val appProductItemWrapperList = ArrayList<AppProductItemWrapper>()
        val appProducts = appProductList.service?.firstOrNull()?.products
        // Returns an empty list, not null, so callers always get a list to show.
        if (appProducts.isNullOrEmpty()) return appProductItemWrapperList

        val installedList = ArrayList<AppProductItemWrapper>()
        val availableList = ArrayList<AppProductItemWrapper>()
        val preInstalledList = ArrayList<AppProductItemWrapper>()

        // Each product lands in at most one group, and the server order is kept within each group.
        appProducts.forEach {
            when {
                it.status == "INSTALLED"
                        && it.preInstalled == false -> {
                    installedList.add(
                        AppProductItemWrapper(
                            type = AppProductItemType.ITEM,
                            appProduct = it
                        )
                    )
                }
                it.status == "UNINSTALL" -> {
                    availableList.add(
                        AppProductItemWrapper(
                            type = AppProductItemType.ITEM,
                            appProduct = it
                        )
                    )
                }
                it.status == "INSTALLED"
                        && it.preInstalled == true -> {
                    preInstalledList.add(
                        AppProductItemWrapper(
                            type = AppProductItemType.ITEM,
                            appProduct = it
                        )
                    )
                }
            }
        }

        if (installedList.isNotEmpty()) {
            appProductItemWrapperList.add(
                AppProductItemWrapper(
                    type = AppProductItemType.TITLE,
                    msg = viewMapper.getGroupInstalledTitle()
                )
            )
            appProductItemWrapperList.addAll(installedList)
            // A divider is added only when a later group is non-empty, so the list never ends with
            // a divider.
            if (availableList.isNotEmpty() || preInstalledList.isNotEmpty()) {
                appProductItemWrapperList.add(
                    AppProductItemWrapper(
                        type = AppProductItemType.DIVIDER
                    )
                )
            }
        }

        if (availableList.isNotEmpty()) {
            appProductItemWrapperList.add(
                AppProductItemWrapper(
                    type = AppProductItemType.TITLE,
                    msg = viewMapper.getGroupAvailableTitle()
                )
            )
            appProductItemWrapperList.addAll(availableList)
            if (preInstalledList.isNotEmpty()) {
                appProductItemWrapperList.add(
                    AppProductItemWrapper(
                        type = AppProductItemType.DIVIDER
                    )
                )
            }
        }

        if (preInstalledList.isNotEmpty()) {
            appProductItemWrapperList.add(
                AppProductItemWrapper(
                    type = AppProductItemType.TITLE,
                    msg = viewMapper.getGroupPreInstalledTitle()
                )
            )
            appProductItemWrapperList.addAll(preInstalledList)
        }

        return appProductItemWrapperList
    }

    /**
     * A JSON parse failure, or a null result from Gson such as on empty input, throws inside the
     * try block and is only logged, so a bad message never reaches the caller.
     */
    override fun onReceiveGeTuiMessageData(message: GeTuiMessage) {
        try {
            val messageData = String(message.payload)
            val pushData = Gson().fromJson(messageData, AppConfiguratorPushData::class.java)
            // Other subtypes of this message type are ignored.
            if (pushData.subType == "APP_CONFIGURATOR_PRODUCT_STATUS_CHANGED") {
                handlePushData(pushData)
            }
        } catch (e: Exception) {
            MyStarLogger.e("AppConfigurator onReceiveGeTuiMessageData format exception: ${e.message}")
        }
    }

    /**
     * Only the first changed product is checked. Final states reload the whole list, transitional
     * states do nothing, and unknown values fall through without action.
     */
    fun handlePushData(pushData: AppConfiguratorPushData) {
        pushData.content?.changedItems?.products?.get(0)?.let {
            MyStarLogger.e("AppConfigurator GeTui handlePushData: ${it.appId} --> ${it.appCurrentStatus}")
            when (it.appCurrentStatus) {
                "UNINSTALL",
                "INSTALLED" -> {
                    changeStatus()
                }
                "INSTALLING",
                "UNINSTALLING" -> {
                }
            }
        } ?: MyStarLogger.e("AppConfigurator GeTui handlePushData: null")
    }

    /**
     * The reload itself launches its own coroutine inside refreshStatus.
     */
    private fun changeStatus() {
        viewModelScope.launch {
            refreshStatus()
        }
    }

    /**
     * Returns false without navigating when the product has no id, so the caller can tell that
     * nothing happened.
     */
    fun openAppConfiguratorDetailLeafPage(appProduct: AppProduct): Boolean {
        appProduct.id?.let {
            commandQueue.send(
                Command.Navigation.LeafPage.AppConfiguratorDetail(
                    appProduct = appProduct
                )
            )
            return true
        }
        return false
    }

    /**
     * Forwards directly to the install; no confirmation is shown here.
     */
    fun installWithConfirm(appProduct: AppProduct) {
        this.installAppProduct(appProduct)
    }

    /**
     * A product without an id is skipped. On success the list is not fetched again here; the rows
     * are refreshed by a later INSTALLED push through handlePushData.
     */
    private fun installAppProduct(appProduct: AppProduct) {
        appProduct.id?.let {
            viewModelScope.launch {
                val currentVehicle = myCarProvider.loadSelectedCar() ?: return@launch
                val vehicleKey = currentVehicle.finOrVin ?: return@launch
                // Sends a single product id per request.
                val param = ProductParam(products = listOf(it))
                when (val response = AppConfiguratorRepo.installOrDelete(vehicleKey, param, true)) {
                    is MBResultRelax.Error -> {
                        handleError(
                            AppConfiguratorHelper.getNetworkErrorMessage(
                                response.exception,
                                viewMapper.getNetworkErrorMessage()
                            )
                        )
                    }
                    is MBResultRelax.Success -> {
                        handleSuccess()
                    }
                }
            }
        }
    }

    /**
     * Must be called when the screen goes away, since the static manager otherwise keeps this
     * listener and keeps delivering messages to it.
     */
    fun onDestroy() {
        GeTuiMessageManager.removeListener(this)
    }

    /**
     * Reports no blocking state for any vehicle status.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null

}
