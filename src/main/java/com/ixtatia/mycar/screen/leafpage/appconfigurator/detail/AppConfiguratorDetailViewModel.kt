/*
 * Drives the detail screen for one app product: it shows an install or uninstall button based on
 * the product's status, asks for confirmation through a popup in viewState, and then sends the
 * request through AppConfiguratorRepo using the selected car's VIN. Push messages can also change
 * the status. onCreated registers this view model as a GeTui listener, parses matching payloads
 * and feeds them into the same handleSuccess path that a successful request uses. onCreated must
 * run first, because it sets appProduct and the initial view state that popups and errors copy
 * from; onDestroy removes the listener.
 */
package com.ixtatia.mycar.screen.leafpage.appconfigurator.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.leafpage.appconfigurator.AppConfiguratorHelper
import com.ixtatia.mycar.screen.leafpage.appconfigurator.AppConfiguratorRepo
import com.ixtatia.mycar.screen.leafpage.appconfigurator.AppConfiguratorViewMapper
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppConfiguratorPushData
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProduct
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.ProductParam
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.push.getui.GeTuiMessage
import com.ixtatia.mycar.shared.push.getui.GeTuiMessageListener
import com.ixtatia.mycar.shared.push.getui.GeTuiMessageManager
import com.ixtatia.mycar.shared.push.getui.GeTuiMessageType
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import com.ixtatia.ris.enterprise.shared.tracking.appconfigurator.AppConfiguratorEvent
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.gson.Gson
import kotlinx.coroutines.launch

class AppConfiguratorDetailViewModel(
    private val viewMapper: AppConfiguratorViewMapper,
    private val myCarProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(myCarProvider), GeTuiMessageListener {

    /**
     * Replaced by a copy on every status change in handleSuccess rather than changed in place, so
     * holders of an earlier instance keep the old status.
     */
    lateinit var appProduct: AppProduct

    val installConfig = ActionButtonConfig(R.string.mystar_leafpage_app_configurator_detail_install_button)
    val uninstallConfig = ActionButtonConfig(R.string.mystar_leafpage_app_configurator_detail_uninstall_button)
    /**
     * Popups and errors are posted as copies of the current value, so until onCreated sets it the
     * copy is null and nothing is shown.
     */
    val viewState = MutableLiveData<AppDetailViewState>()

    /**
     * A new ActionBarConfig is built on each read, but it always wraps the same two button
     * instances, so the equality check in onActionButtonSelected still matches them.
     */
    override val actionBarConfig: ActionBarConfig get() {
        return ActionBarConfig(listOf(installConfig, uninstallConfig), ButtonType.SINGLE_TAP)
    }

    /**
     * This screen runs no vehicle commands: there are no related commands, the error text is
     * empty, vehicle status is ignored and nothing is blocked.
     */
    override val relatedCommands get() = emptyList<CommandRequestIdentifier>()
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier) = ""
    override fun getGeTuiMessageType() = GeTuiMessageType.APP_CONFIGURATOR
    override fun onVehicleStatusUpdate(status: VehicleStatus) = Unit
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null

    fun onCreated(app: AppProduct) {
        viewState.value = AppDetailViewState()
        GeTuiMessageManager.addListener(this)
        appProduct = app
        refreshStatus()
    }

    fun refreshStatus() {
        setSelectedActionButtonConfig(getSelectedConfig())
        actionButtonState.value = State.ENABLED
        // The button shows only when preInstalled is exactly false; both true and null hide it,
        // because null == false is false.
        actionButtonVisibility.value = appProduct.preInstalled == false
    }

    /**
     * Any status other than "INSTALLED", including null and "UNINSTALL", offers install.
     */
    fun getSelectedConfig() = when (appProduct.status) {
        "INSTALLED" -> uninstallConfig
        else -> installConfig
    }

    override fun onActionButtonSelected(config: ActionButtonConfig) {
        // The base class handles the selection first, before the confirmation popup is posted.
        super.onActionButtonSelected(config)

        when (config) {
            installConfig -> install()
            uninstallConfig -> uninstall()
        }
    }

    private fun install() {
        popupConfirm(
            viewMapper.getInstallAlertTitle(),
            viewMapper.getInstallAlertDescription(),
            viewMapper.getInstallAlertButtonCancel(),
            viewMapper.getInstallAlertButtonConfirm()
        ) {
            // Runs only after the user confirms; the button stays LOADING until refreshStatus or
            // handleError sets it back to ENABLED.
            actionButtonState.value = State.LOADING
            remoteControlAppProduct(true)
        }
    }

    private fun uninstall() {
        popupConfirm(
            viewMapper.getUninstallAlertTitle(),
            viewMapper.getUninstallAlertDescription(),
            viewMapper.getUninstallAlertButtonCancel(),
            viewMapper.getUninstallAlertButtonConfirm()
        ) {
            actionButtonState.value = State.LOADING
            remoteControlAppProduct(false)
        }
    }

    fun remoteControlAppProduct(isInstall: Boolean = true) {
        // With a null id no request is sent, but the tracking event below still fires.
        appProduct.id?.let { id ->
            viewModelScope.launch {
                // The car and its VIN are loaded inside the coroutine; if either is missing, the
                // request is dropped silently.
                val car = myCarProvider.loadSelectedCar() ?: return@launch
                val vin = car.finOrVin ?: return@launch

                val productParam = ProductParam(listOf(id))
                val result = AppConfiguratorRepo.installOrDelete(vin, productParam, isInstall)

                when (result) {
                    is MBResultRelax.Error -> handleError(AppConfiguratorHelper.getNetworkErrorMessage(result.exception, viewMapper.getNetworkErrorMessage()))
                    is MBResultRelax.Success -> handleSuccess(isInstall)
                }
            }
        }

        // Tracked as soon as the coroutine is launched, before the request's result is known.
        AppConfiguratorEvent.AppConfiguratorItemAction(appProduct.id, appProduct.name, isInstall, true).trackEvent()
    }

    override fun onReceiveGeTuiMessageData(message: GeTuiMessage) {
        try {
            // The payload bytes are read as UTF-8 JSON; a parse failure lands in the catch, which
            // re-enables the button and logs the message.
            val pushData = Gson().fromJson(String(message.payload, Charsets.UTF_8), AppConfiguratorPushData::class.java)
            if (pushData.subType == "APP_CONFIGURATOR_PRODUCT_STATUS_CHANGED") {
                handlePushData(pushData)
            }
        } catch (e: Exception) {
            actionButtonState.value = State.ENABLED
            MyStarLogger.e("AppConfigurator onReceiveGeTuiMessageData format exception: ${e.message}")
        }
    }

    fun handlePushData(pushData: AppConfiguratorPushData) {
        // Only the first changed product is considered. An empty products list throws here, which
        // the catch in onReceiveGeTuiMessageData handles when the call comes from there.
        val item = pushData.content?.changedItems?.products?.get(0)
        if (item != null) {
            MyStarLogger.e("AppConfigurator GeTui handlePushData: ${item.appId} --> ${item.appCurrentStatus}")
            // Pushes about other apps are ignored.
            if (item.appId != appProduct.id) return
            // For example, "INSTALLED" leads to changeStatus(false), then handleSuccess(true),
            // which sets the status to "INSTALLED" and shows the uninstall button; other statuses
            // are ignored.
            when (item.appCurrentStatus) {
                "INSTALLED" -> changeStatus(false)
                "UNINSTALL" -> changeStatus(true)
            }
        } else {
            MyStarLogger.e("AppConfigurator GeTui handlePushData: null")
        }
    }

    private fun changeStatus(couldInstall: Boolean) {
        // Launching on viewModelScope runs handleSuccess on its main dispatcher, which
        // refreshStatus needs because it sets LiveData values directly.
        viewModelScope.launch {
            handleSuccess(!couldInstall)
        }
    }

    private fun handleSuccess(isInstall: Boolean) {
        // The status strings written here are the ones getSelectedConfig compares against.
        appProduct = appProduct.copy(status = if (isInstall) "INSTALLED" else "UNINSTALL")
        refreshStatus()
    }

    private fun handleError(message: String? = null) {
        MyStarLogger.e("AppConfigurator remoteControlAppProduct onResponseError: $message")
        actionButtonState.value = State.ENABLED
        // Passes null for the state's first parameter and sets errorMsg from the copied value.
        viewState.postValue(viewState.value?.copy(
            null,
            errorMsg = message
        ))
    }

    /**
     * confirmAction takes Unit to fit AppConfiguratorHelper.getPopupData; the default does
     * nothing.
     */
    private fun popupConfirm(title: String, message: String, negativeButtonText: String, positiveButtonText: String, confirmAction: (Unit) -> Unit = {}) {
        viewState.postValue(viewState.value?.copy(
            null,
            popupData = AppConfiguratorHelper.getPopupData(title, message, negativeButtonText, positiveButtonText, confirmAction)
        ))
    }

    fun onDestroy() {
        // Must be called when the screen ends; otherwise the manager keeps a reference to this
        // view model and keeps delivering pushes to it.
        GeTuiMessageManager.removeListener(this)
    }
}
