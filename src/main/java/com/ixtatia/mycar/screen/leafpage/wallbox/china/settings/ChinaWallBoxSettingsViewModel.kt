/*
 * ViewModel for a wall box settings screen: it loads the user's bound wall boxes from
 * ChinaWallBoxService, turns them into list rows and publishes them, with a list-size category and
 * any error dialog, through the viewState LiveData. onCreate must run first, because most updates
 * copy viewState.value and so leave it null until onCreate seeds it. The single action button
 * opens wall box registration. After onCreate registers the listener, WALLBOX push messages patch
 * the status of matching rows until onDestroy unregisters it.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxService
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxBundleData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxBundleItemData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxItemBody
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxSettingsListItem
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxSettingsListItemType
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.charging.NewChargingData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.charging.NewChargingStatus
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.push.getui.GeTuiMessage
import com.ixtatia.mycar.shared.push.getui.GeTuiMessageListener
import com.ixtatia.mycar.shared.push.getui.GeTuiMessageManager
import com.ixtatia.mycar.shared.push.getui.GeTuiMessageType
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.networking.BusinessError
import com.ixtatia.ris.enterprise.shared.utils.networking.NetworkError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

class ChinaWallBoxSettingsViewModel(
    val viewMapper: ChinaWallBoxSettingsViewMapper,
    private val wallBoxService: ChinaWallBoxService,
    private val gson: Gson,
    private val myCarProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(myCarProvider), GeTuiMessageListener {
    val viewState = MutableLiveData<ChinaWallBoxSettingsViewState>()
    /**
     * Built anew on each read, with the add button as the only entry.
     */
    override val actionBarConfig
        get() = ActionBarConfig(listOf(addWallBoxConfig), ButtonType.SINGLE_TAP)
    /**
     * onActionButtonSelected compares incoming configs against this instance with ==.
     */
    private val addWallBoxConfig =
        ActionButtonConfig(R.string.mystar_leafpage_china_wallbox_settings_button_add_wallbox)
    private val selectedConfig: ActionButtonConfig
        get() = addWallBoxConfig

    override val relatedCommands: List<CommandRequestIdentifier>
        get() = emptyList()

    /**
     * No related commands are declared, and every command error maps to an empty text.
     */
    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ): String {
        return ""
    }

    /**
     * Order matters here: the state is seeded before the push listener is registered, so an early
     * status message has a state to copy.
     */
    fun onCreate() {
        setSelectedActionButtonConfig(selectedConfig)
        viewState.value = ChinaWallBoxSettingsViewState()
        GeTuiMessageManager.addListener(this)
        actionButtonState.value = State.ENABLED
    }

    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        if (config == addWallBoxConfig) {
            commandQueue.send(Command.Navigation.LeafPage.NewChinaWallBoxRegister("fromSetting"))
        }
    }

    /**
     * Sends the same navigation command as refreshChinaWallboxHomePage.
     */
    fun openChinaWallboxHomePage() {
        commandQueue.send(Command.Navigation.LeafPage.ChinaWallBox(true))
    }

    fun refreshChinaWallboxHomePage() {
        commandQueue.send(Command.Navigation.LeafPage.ChinaWallBox(true))
    }

    fun goToEdit(wallBox: ChinaWallBoxItemBody) {
        commandQueue.send(Command.Navigation.LeafPage.ChinaWallBoxEdit(wallBox))
    }

    /**
     * defaultWallBoxId picks which row becomes SELECTED. The call runs in viewModelScope, so
     * results land on the main thread where LiveData.value may be set. Thrown exceptions are only
     * logged, and the state stays as it was.
     */
    fun getWallBoxListFromServer(defaultWallBoxId:String?=null) {
        viewModelScope.launch {
            try {
                when (val result = wallBoxService.getWallBoxBoundUsersV3().result) {
                    is MBResultRelax.Success -> handleGetWallBoxListSuccess(result.data,defaultWallBoxId)
                    is MBResultRelax.Error -> handleGetWallBoxListError(result.exception)
                }
            } catch (e: Exception) {
                MyStarLogger.e("ChinaWallBox Setting bind onFailure: ${e.message}")
            }
        }
    }

    /**
     * A null bundle leaves the state untouched.
     */
    private fun handleGetWallBoxListSuccess(wallBoxBundleData: ChinaWallBoxBundleData?,defaultWallBoxId:String?) {
        wallBoxBundleData?.run {
            // Build the list first so the list type set while building is not overwritten
            val wallBoxList = transformData(wallBoxBundleData,defaultWallBoxId)
            // Copies the state that setListContentType just wrote, so both listContentType and
            // wallBoxList survive.
            viewState.value = viewState.value?.copy(
                wallBoxList = wallBoxList
            )
        }
    }

    /**
     * The state is reset to a fresh default first, which clears the list. A NetworkError shows the
     * mapped network text. A BusinessError shows its own message, falling back to the generic text
     * when that message is null. Other errors are only logged.
     */
    private fun handleGetWallBoxListError(t: Throwable) {
        viewState.value =  ChinaWallBoxSettingsViewState()
        MyStarLogger.e("ChinaWallBox WallBox error: ${t.message}")
        when (t) {
            is NetworkError -> {
                alertWallBoxStatus(viewMapper.textNetworkError)
            }
            is BusinessError -> {
                alertWallBoxStatus(t.message)
            }
            else -> {

            }
        }
    }

    /**
     * Two wall boxes give COMMON and a title plus two rows. A null or empty list gives EMPTY and
     * only the none-header title row.
     */
    private fun transformData(
        wallBoxData: ChinaWallBoxBundleData,
        defaultWallBoxId:String?
    ): ArrayList<ChinaWallBoxSettingsListItem> {
        return if (!wallBoxData.wallBoxList.isNullOrEmpty()) {
            setListContentType(wallBoxData.wallBoxList?.size ?: 0)
            assembleWallBoxList(wallBoxData.wallBoxList!!,defaultWallBoxId)
        } else {
            setListContentType(0)
            assembleNoWallBox()
        }
    }

    /**
     * 0 maps to EMPTY, 1 or 2 to COMMON, and 3 or more to FULL. For example, 3 gives FULL.
     */
    private fun setListContentType(listSize: Int) {
        viewState.value = viewState.value?.copy(
            listContentType = when {
                listSize < 1 -> SettingsListType.EMPTY
                listSize >= 3 -> SettingsListType.FULL
                else -> SettingsListType.COMMON
            }
        )
    }

    // Without a default id the first wall box is selected
    private fun assembleWallBoxList(list:List<ChinaWallBoxBundleItemData>,defaultWallBoxId: String?):ArrayList<ChinaWallBoxSettingsListItem>{
        // The title row comes first, so wall box rows sit one position after their index in the
        // input list.
        val result = ArrayList<ChinaWallBoxSettingsListItem>()
        result.add(
            ChinaWallBoxSettingsListItem(
            ChinaWallBoxSettingsListItemType.TITLE,
            viewMapper.multiWallBoxHeader))
        // With a non-blank default id, each item whose id equals it is SELECTED. If none matches,
        // no row is selected. For example, ids a, b, c with default b give TITLE, NORMAL a,
        // SELECTED b, NORMAL c.
        list.forEachIndexed { i,item ->
            if( defaultWallBoxId.isNullOrBlank()){
               if(i==0){
                   result.add(ChinaWallBoxSettingsListItem(
                       ChinaWallBoxSettingsListItemType.SELECTED,
                       wallBoxItem = item))
               } else {
                   result.add(ChinaWallBoxSettingsListItem(
                       ChinaWallBoxSettingsListItemType.NORMAL,
                       wallBoxItem = item))
               }
           }else{
               if(item.id == defaultWallBoxId){
                   result.add(ChinaWallBoxSettingsListItem(
                       ChinaWallBoxSettingsListItemType.SELECTED,
                       wallBoxItem = item))
               } else {
                   result.add(ChinaWallBoxSettingsListItem(
                       ChinaWallBoxSettingsListItemType.NORMAL,
                       wallBoxItem = item))
               }
           }
        }
        return result
    }

    /**
     * A null message falls back to the generic error text, and the button is re-enabled so the
     * user can retry.
     */
    private fun alertWallBoxStatus(msg: String? = null) {
        openPopupInfoDialog(msg ?: viewMapper.errorInfoDialogContentValue)
        actionButtonState.value = State.ENABLED
    }

    private fun assembleNoWallBox(): java.util.ArrayList<ChinaWallBoxSettingsListItem> {
        val result = ArrayList<ChinaWallBoxSettingsListItem>()
        result.add(
            ChinaWallBoxSettingsListItem(
                ChinaWallBoxSettingsListItemType.TITLE,
                viewMapper.noneWallBoxHeader))
        return result
    }

    /**
     * The dialog lives in the view state. Dismissing it through the positive button clears the
     * config, so observers do not show it again.
     */
    private fun openPopupInfoDialog(msg: String) {
        viewState.value = viewState.value?.copy(
            infoDialogConfig = InfoDialogConfig(
                viewMapper.remindDialogTitle,
                msg,
                null,
                viewMapper.infoDialogOKButton,
                onPositiveDismiss = { resetInfoDialog() })
        )

    }

    private fun resetInfoDialog() {
        viewState.value = viewState.value?.copy(infoDialogConfig = null)
    }


    /**
     * Lets the view enable or disable the add button directly.
     */
    fun setActionButton(enable: Boolean) {
        actionButtonState.value = if (enable) State.ENABLED else State.DISABLED
    }

    override fun getGeTuiMessageType(): GeTuiMessageType =
        GeTuiMessageType.WALLBOX

    /**
     * The payload is read as UTF-8 and parsed once untyped, only to read subType. Only
     * WALLBOX_STATUS_CHANGED is handled, and other subtypes are ignored. Any failure, including a
     * null parse result reaching subType or a failure inside the status handler, re-enables the
     * button and shows the generic error dialog.
     */
    override fun onReceiveGeTuiMessageData(message: GeTuiMessage) {
        val payloadBytes = message.payload
        try {
            val payload = String(payloadBytes, Charsets.UTF_8)
            MyStarLogger.d("ChinaWallBox setting onReceiveGeTuiMessageData content: $payload")
            val deserializeDataV2 =
                gson.fromJson(payload, NewChargingData::class.java)
            when (deserializeDataV2.subType) {
                "WALLBOX_STATUS_CHANGED" -> handleGeTuiWallBoxStatusMessage(payload)
            }
        } catch (exception: Exception) {
            actionButtonState.value = State.ENABLED
            openPopupInfoDialog(viewMapper.errorInfoDialogContentValue)
            MyStarLogger.e("ChinaWallBox onReceiveGeTuiMessageData format exception: ${exception.message}")
        }
    }

    /**
     * A second parse with a TypeToken is needed so that content is deserialized as
     * NewChargingStatus rather than a generic map. A mismatch surfaces here as an exception caught
     * by the caller.
     */
    private fun handleGeTuiWallBoxStatusMessage(payload: String) {
        val chargingStatusData: NewChargingData<NewChargingStatus> =
            gson.fromJson(payload,
                object : TypeToken<NewChargingData<NewChargingStatus>>() {}.type)
        viewState.value = viewState.value?.copy(
            wallBoxList = updateWallBoxListItemStatus(viewState.value?.wallBoxList,
                chargingStatusData.content as NewChargingStatus)
        )
    }

    /**
     * Returns a fresh list instead of mutating the current one, so LiveData observers receive a
     * new instance. Rows whose wall box id equals the message's wallBoxId get a copied item
     * carrying the new status. All other rows pass through unchanged. When the state holds no
     * list, the result is empty.
     */
    private fun updateWallBoxListItemStatus(
        wallBoxList: ArrayList<ChinaWallBoxSettingsListItem>?,
        targetWallBoxStatus:NewChargingStatus
    ) :ArrayList<ChinaWallBoxSettingsListItem>{
        val result = ArrayList<ChinaWallBoxSettingsListItem>()
        wallBoxList?.run {
            this.forEach {
                var item =it
                if (item.wallBoxItem?.id == targetWallBoxStatus.wallBoxId){
                    item = item.copy(wallBoxItem = item.wallBoxItem?.copy(status = targetWallBoxStatus.wallBoxStatus))
                }
                result.add(item)
            }
        }
        return result
    }
    /**
     * Vehicle status updates have no effect on this screen.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {

    }

    /**
     * Pairs with the registration in onCreate.
     */
    fun onDestroy() {
        GeTuiMessageManager.removeListener(this)
    }
}
