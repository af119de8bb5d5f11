/*
 * Drives the wallbox registration screen by holding one LiveData view state that every method
 * replaces with a modified copy. `init` must run first: the update methods copy the current value,
 * so they do nothing while it is null. Tapping the connect button reads the stored id and name and
 * passes them to `registerWallBox`. That method checks the name, shows a loading button and calls
 * the bind service in a coroutine. Success saves the default wallbox and navigates according to
 * `fromPage`; failures set the register status and open an error dialog.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxHelper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxService
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxBundleData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.register.ChinaWallBoxRegisterViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.register.ChinaWallBoxRegisterViewState
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.edit.ActionButtonState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.networking.BusinessError
import com.ixtatia.ris.enterprise.shared.utils.networking.NetworkError
import kotlinx.coroutines.launch

open class NewChinaWallBoxRegisterViewModel(
    private val viewMapper: ChinaWallBoxRegisterViewMapper,
    private val wallBoxService: ChinaWallBoxService,
    myCarProvider: MyCarProvider

) : BaseDialogViewModel(myCarProvider) {
    /**
     * Every update copies this value, so a null value before `init` makes the other setters
     * no-ops.
     */
    val viewState = MutableLiveData<ChinaWallBoxRegisterViewState>()
    /**
     * Read only after a successful bind: "fromHome" and "fromSetting" get a success message, and
     * any other value, including the empty default, navigates to ChinaWallBox with no message.
     */
    var fromPage: String = ""


    /**
     * Seeds the state with the connect button enabled and not loading, and wires its click to
     * `connectBtnClick`.
     */
    fun init() {
        viewState.value = ChinaWallBoxRegisterViewState(
            connectButtonState = ActionButtonState(
                title = R.string.mystar_leafpage_wallbox_register_primary_button_title,
                enabled = true,
                loading = false,
                onClick = { connectBtnClick() })
        )
    }

    fun updateWallboxName(name: String?) {
        // A null name is stored as is; `registerWallBox` treats null and empty alike as a missing
        // name.
        viewState.value = viewState.value?.copy(wallboxName = name)

    }

    fun updateWallboxId(wallBoxId: String?) {
        viewState.value = viewState.value?.copy(wallboxId = wallBoxId)
    }

    fun scanQrCode() {
        commandQueue.send(Command.Navigation.LeafPage.ChinaWallBoxQrScan(true))
    }

    fun closeWallBoxHomePage() {
        commandQueue.send(Command.Navigation.LeafPage.ChinaWallBox(false))
    }

    private fun connectBtnClick() {
        // A null id means the click does nothing, but an empty id still passes; a null name is
        // forwarded and ends in the empty-name dialog.
        viewState.value?.wallboxId?.let { registerWallBox(it, viewState.value?.wallboxName) }
    }

    fun registerWallBox(
        wallBoxId: String,
        wallBoxName: String?
    ) {
        // With an empty name the service is never called and the button state stays unchanged.
        if (!wallBoxName.isNullOrEmpty()) {
            // 禁用连接按钮,并且展示连接进度条
            setConnectButtonState(false, true)
            viewModelScope.launch {
                try {
                    val wallBoxOperationResult = wallBoxService.bindWallBoxForUserV3(
                        wallBoxId,
                        wallBoxName
                    )

                    // Only the Success branch saves the default wallbox id and navigates; Error is
                    // delegated entirely.
                    when (val result = wallBoxOperationResult.result) {
                        is MBResultRelax.Success -> {
                            ChinaWallBoxHelper.setDefaultWallBoxId(viewMapper.context, wallBoxId)
                            setConnectButtonState(true, false)
                            // If `result.data` is null, no navigation, status change or dialog
                            // follows, and the screen is left with an enabled button.
                            handleRegisterSuccess(result.data)
                        }

                        is MBResultRelax.Error -> {
                            // `handleRegisterError` re-enables the button itself, so this branch
                            // does not.
                            handleRegisterError(result.exception)
                        }
                    }
                } catch (e: Exception) {
                    MyStarLogger.e("ChinaWallBox Register onFailure: ${e.message}")
                    setConnectButtonState(true, false)
                    openErrorInfoDialog(viewMapper.getTextNetworkError)
                }
            }

        } else {
            // This dialog closes through `onPositiveDismiss`, whereas `openErrorInfoDialog` uses
            // `onNegativeDismiss`; both paths clear it with `resetInfoDialog`.
            viewState.value = viewState.value?.copy(
                errorInfoDialogConfig = InfoDialogConfig(
                    title = viewMapper.getRemindDialogTitle,
                    content = viewMapper.getWallboxNameEmptyTip,
                    onPositiveDismiss = {
                        resetInfoDialog()
                    })
            )
        }
    }

    val registerViewMapper: ChinaWallBoxRegisterViewMapper
        get() = viewMapper


    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        /// no implementation needed
    }

    private fun handleRegisterSuccess(wallBoxBundleData: ChinaWallBoxBundleData?) {
        // Success clears `message`, since `updateRegisterStatus` defaults `msg` to null.
        wallBoxBundleData?.let {
            updateRegisterStatus(true)
            when (fromPage) {
                "fromHome" -> {
                    commandQueue.send(
                        Command.Navigation.LeafPage.ChinaWallBox(
                            true,
                            message = viewMapper.connectSuccessText
                        )
                    )
                }

                "fromSetting" -> {
                    commandQueue.send(
                        Command.Navigation.LeafPage.ChinaWallBoxSettings(
                            true,
                            viewMapper.connectSuccessText
                        )
                    )
                }

                else -> {
                    commandQueue.send(
                        Command.Navigation.LeafPage.ChinaWallBox(
                            true
                        )
                    )
                }
            }
        }
    }

    private fun handleRegisterError(throwable: Throwable) {
        MyStarLogger.e("ChinaWallBox registerWallBox error: ${throwable.message}")
        setConnectButtonState(true, false)
        // A throwable that is neither type is only logged and re-enables the button, with no
        // status update or dialog.
        when (throwable) {
            is NetworkError -> {
                updateRegisterStatus(
                    false,
                    viewMapper.getTextNetworkError
                )
            }

            is BusinessError -> {
                // The business error's own message becomes the dialog content, even if it is null.
                updateRegisterStatus(false, throwable.message)
            }
        }
    }

    open fun setConnectButtonState(isEnabled: Boolean, isLoading: Boolean) {
        // Returns without change when no state exists yet.
        val buttonState = viewState.value ?: return
        viewState.value = buttonState.copy(
            connectButtonState = buttonState.connectButtonState.copy(
                enabled = isEnabled,
                loading = isLoading
            )
        )
    }

    private fun updateRegisterStatus(registered: Boolean, msg: String? = null) {
        viewState.value = viewState.value?.copy(
            isRegistered = registered,
            message = msg
        )
        // A failed status also opens the error dialog with the same message.
        if (!registered) {
            openErrorInfoDialog(msg)
        }


    }

    private fun openErrorInfoDialog(msg: String?) {
        viewState.value = viewState.value?.copy(
            errorInfoDialogConfig = InfoDialogConfig(
                title = viewMapper.getRemindDialogTitle,
                content = msg,
                onNegativeDismiss = {
                    resetInfoDialog()
                }
            )
        )
    }

    private fun resetInfoDialog() {
        // Setting the config to null is how every info dialog here is closed.
        viewState.value = viewState.value?.copy(errorInfoDialogConfig = null)
    }
}
