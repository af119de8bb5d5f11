/*
 * Drives an edit screen for one registered wall box, which the user can rename or deregister
 * through the wall box service, and reports each outcome through two LiveData holders. refresh()
 * must run first: it seeds both the inherited viewState and editViewState, and every later update
 * copies the current value with ?.copy, so nothing changes while either is null. The save button
 * calls updateWallBox. The delete button opens a confirmation dialog, and its disconnect action
 * calls deregisterWallBox. Both calls launch a coroutine, mark their button as loading and finish
 * through updateRegisterStatus, which opens an error dialog on any unsuccessful outcome it
 * receives. Button states and the delete dialog live in editViewState, while the registered flag,
 * message and error dialogs live in viewState.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxHelper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxService
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxBundleData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxItemBody
import com.ixtatia.mycar.screen.leafpage.wallbox.china.register.ChinaWallBoxRegisterViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.register.ChinaWallBoxRegisterViewState
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.register.NewChinaWallBoxRegisterViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig
import com.ixtatia.ris.enterprise.shared.utils.TextUtilsWrapper
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.networking.BusinessError
import com.ixtatia.ris.enterprise.shared.utils.networking.NetworkError
import kotlinx.coroutines.launch

/**
 * wallBox may be null. In that case the save click does nothing and deregisterWallBox returns at
 * once, but the delete dialog can still open and shows the fallback name.
 */
class ChinaWallBoxEditViewModel(
        private val wallBox: ChinaWallBoxItemBody?,
        val viewMapper: ChinaWallBoxRegisterViewMapper,
        private val wallBoxService: ChinaWallBoxService,
        myCarProvider: MyCarProvider,
        private val textUtils: TextUtilsWrapper = TextUtilsWrapper()
) : NewChinaWallBoxRegisterViewModel(viewMapper, wallBoxService, myCarProvider) {

    companion object {
        /**
         * Shown as the name in the delete dialog when the wall box has no name or textUtils
         * reports it empty.
         */
        const val DEFAULT_VALUE = "-"
    }

    val editViewState = MutableLiveData<ChinaWallBoxEditViewState>()

    /**
     * Holds the name being edited. updateWallBox sends this value, not wallBox.wallBoxName, so the
     * screen must write the typed text here before saving.
     */
    var wallBoxName: String = wallBox?.wallBoxName ?: viewMapper.getDefaultWallBoxName()

    fun refresh() {
        // Replaces viewState with a fresh default, dropping any message or error dialog left from
        // an earlier attempt.
        viewState.value = ChinaWallBoxRegisterViewState()
        editViewState.value = ChinaWallBoxEditViewState(
                saveButtonState = ActionButtonState(
                        title = R.string
                                .mystar_leafpage_china_wallbox_edit_page_save_button_text,
                        enabled = true,
                        loading = false,
                        onClick = {
                            wallBox?.let { updateWallBox(it) }
                        }
                ),
                deleteButtonState = ActionButtonState(
                        title = R.string
                                .mystar_leafpage_wallbox_home_menu_title_deregister_wallbox,
                        enabled = true,
                        loading = false,
                        onClick = { openDeleteInfoDialog() }
                )
        )
    }

    fun backToSettings(result: String?) {
        commandQueue.send(Command.Navigation.LeafPage.ChinaWallBoxSettings(true, result))
    }

    fun updateWallBox(wallBox: ChinaWallBoxItemBody) {
        // An empty name makes no network call and instead shows a reminder dialog. That dialog is
        // closed through its positive button, unlike the error dialog, which uses the negative
        // one.
        if (wallBoxName.isNotEmpty()) {
            // true selects the save button; this disables it and shows loading until a result
            // arrives.
            setActionButtonState(true, true)
            viewModelScope.launch {
                try {
                    // A missing id is sent to the service as an empty string rather than stopping
                    // the call.
                    val wallBoxIdV2 = wallBox.wallBoxId ?: ""
                    val result = wallBoxService.updateWallBoxUsersV3(
                            id = wallBoxIdV2,
                            name = wallBoxName
                    ).result
                    when (result) {
                        is MBResultRelax.Error -> {
                            handleWallBoxError(true, result.exception)
                        }
                        is MBResultRelax.Success -> {
                            handleUpdateSuccess(result.data)
                        }
                    }
                } catch (e: Exception) {
                    // Any thrown exception resets the save button and reports the network error
                    // text, whatever its real cause.
                    setActionButtonState(true, false)
                    updateRegisterStatus(
                            isRegisterSuccess = false,
                            message = viewMapper.getTextNetworkError
                    )
                    MyStarLogger.e("ChinaWallBox editWallBox error: ${e.message}")
                }
            }
        } else {
            viewState.value = viewState.value?.copy(
                    errorInfoDialogConfig = InfoDialogConfig(
                            viewMapper.getRemindDialogTitle,
                            viewMapper.getWallboxNameEmptyTip,
                            onPositiveDismiss = {
                                resetInfoDialog()
                            }
                    )
            )
        }
    }

    /**
     * Non-null data sets the registered flag and a success popup. Null data only re-enables the
     * save button, with no message or dialog.
     */
    private fun handleUpdateSuccess(wallBoxBundleData: ChinaWallBoxBundleData?) {
        wallBoxBundleData?.let {
            updateRegisterStatus(true)
            editViewState.value = editViewState.value?.copy(
                    popupMsg = viewMapper.getUpdateSuccessText()
            )
        } ?: setActionButtonState(true, false)
    }

    /**
     * isPrimary picks which button to reset: true for save, false for delete. Errors that are
     * neither NetworkError nor BusinessError only reset the button and get logged, with no message
     * or dialog.
     */
    private fun handleWallBoxError(
            isPrimary: Boolean,
            t: Throwable
    ) {
        setActionButtonState(isPrimary, false)
        MyStarLogger.e("ChinaWallBox editWallBox error: ${t.message}")
        if (t is NetworkError) {
            updateRegisterStatus(
                    false,
                    viewMapper.getTextNetworkError
            )
        } else if (t is BusinessError) {
            updateRegisterStatus(
                    isRegisterSuccess = false,
                    message = t.message
            )
        }
    }

    private fun updateRegisterStatus(
            isRegisterSuccess: Boolean,
            message: String? = null
    ) {
        // Writes the outcome into viewState. A failure also opens the error dialog with the same
        // message, which may be null.
        viewState.value = viewState.value?.copy(
            isRegistered = isRegisterSuccess,
            message = message
        )
        if (!isRegisterSuccess) {
            openErrorInfoDialog(message)
        }
    }

    /**
     * Does nothing while editViewState is null. enabled is always set to the opposite of loading,
     * so a loading button cannot be pressed again.
     */
    private fun setActionButtonState(isPrimary: Boolean, isLoading: Boolean) {
        editViewState.value?.let {
            editViewState.value =
                if (isPrimary) {
                    it.copy(
                            saveButtonState = it.saveButtonState.copy(
                                    enabled = !isLoading,
                                    loading = isLoading
                            )
                    )
                } else {
                    it.copy(
                            deleteButtonState = it.deleteButtonState.copy(
                                    enabled = !isLoading,
                                    loading = isLoading
                            )
                    )
                }
        }
    }

    private fun openErrorInfoDialog(message: String?) {
        viewState.value = viewState.value?.copy(
            errorInfoDialogConfig = InfoDialogConfig(
                    viewMapper.getRemindDialogTitle,
                    message,
                    onNegativeDismiss = {
                        resetInfoDialog()
                    }
            )
        )
    }

    /**
     * Builds a two-line message from the id text and the name text. For example, a wall box whose
     * name is empty or null gets "-" as the name.
     */
    private fun openDeleteInfoDialog() {
        var name = ""
        if (!textUtils.isEmpty(wallBox?.wallBoxName)) {
            name = wallBox?.wallBoxName ?: ""
        } else {
            name = DEFAULT_VALUE
        }
        val message = "${viewMapper.getDisconnectDisplayContentID(
                id = wallBox?.wallBoxId
        )}\n${viewMapper.getDisconnectDisplayContentName(name)
        }"
        // The positive button, labelled as cancel, only closes the dialog. The negative,
        // disconnect button starts deregistration and closes the dialog at once, without waiting
        // for the result.
        editViewState.value = editViewState.value?.copy(
                deleteInfoDialogConfig = InfoDialogConfig(
                        title = viewMapper.getDeregisterAdditionalControlContent(),
                        content = message,
                        buttonPositiveLabel = viewMapper.getInfoDialogCancelButton(),
                        buttonNegativeLabel = viewMapper.getInfoDialogDisconnectButton(),
                        onPositiveDismiss = { resetEditInfoDialog() },
                        onNegativeDismiss = { deregisterWallBox()
                            resetEditInfoDialog()
                        }
                )
        )
    }

    private fun deregisterWallBox() {
        // Without a wall box there is nothing to unbind, so the delete button is not put into
        // loading state.
        wallBox ?: return
        setActionButtonState(false, true)
        viewModelScope.launch {
            try {
                // As in updateWallBox, a missing id is sent as an empty string.
                val wallBoxId = wallBox.wallBoxId ?: ""
                val result = wallBoxService.unbindWallBoxForUserV3(wallBoxId).result
                when (result) {
                    is MBResultRelax.Error -> {
                        handleWallBoxError(false, result.exception)
                    }
                    is MBResultRelax.Success -> {
                        // Passes the constructor's wall box, so the default-id check below
                        // compares against the box that was just unbound.
                        handleDeleteSuccess(wallBox)
                    }
                }
            } catch (e: Exception) {
                MyStarLogger.e("ChinaWallBox deregisterWallBox error: ${e.message}")
                setActionButtonState(false, false)
                updateRegisterStatus(
                        false,
                        viewMapper.getTextNetworkError
                )
            }
        }
    }

    private fun handleDeleteSuccess(wallBox: ChinaWallBoxItemBody?) {
        // If the removed box was stored as the default, the stored default id is cleared to an
        // empty string so it no longer points at the unbound box.
        if (ChinaWallBoxHelper.isDefaultWallBox(viewMapper.context,
                        wallBox?.wallBoxId)) {
            ChinaWallBoxHelper.setDefaultWallBoxId(viewMapper.context, "")
        }
        // The delete button is not reset here, so it stays disabled and loading after a successful
        // deregistration.
        updateRegisterStatus(true)
        editViewState.value = editViewState.value?.copy(
                popupMsg = viewMapper.getDeleteSuccessText()
        )
    }

    private fun resetEditInfoDialog() {
        editViewState.value = editViewState.value?.copy(deleteInfoDialogConfig = null)
    }

    private fun resetInfoDialog() {
        viewState.value = viewState.value?.copy(
            errorInfoDialogConfig = null
        )
    }

    /**
     * Returns the given name unless textUtils reports it empty; in that case the mapper's default
     * name is returned, the same fallback used to seed wallBoxName.
     */
    fun getDisplayedWallBoxName(name: String): String {
        if (!textUtils.isEmpty(name)) {
            return name
        }
        return viewMapper.getDefaultWallBoxName()
    }
}
