/*
 * Backs the crop dialog with no vehicle commands or blocking checks of its own. It turns button
 * presses into either navigation or a save event, and it builds the invalid-image popup. The
 * dialog observes saveImageEvent to run the actual crop and file write, and it calls
 * onInvalidImageSelected when Glide fails or returns a non-bitmap image.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.cropping

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class ImageCropViewModel(
    myCarProvider: MyCarProvider,
    val viewMapper: ImageCropViewMapper
) : BaseSaveActionDialogViewModel(myCarProvider){
    override val relatedCommands: List<CommandRequestIdentifier>
        get() = listOf()

    val saveImageEvent = MutableLiveEvent<Unit>()

    /**
     * postValue delivers true to mutableEditMode later on the main thread, not synchronously
     * during construction.
     */
    init {
        mutableEditMode.postValue(true)
    }

    override fun getCommandErrorText(
        vagCommandError: VagCommandError,
        id: CommandRequestIdentifier
    ) = ""

    /**
     * Always returns null; no vehicle status is inspected here.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null

    override fun onCancelButtonClicked() {
        commandQueue.send(Command.Navigation.CloseLeafPage)
    }

    /**
     * Emits a one-shot event. The dialog ignores it while a gesture is in progress, so a click can
     * have no effect.
     */
    override fun onSaveButtonClicked() {
        saveImageEvent.sendEvent(Unit)
    }

    /**
     * Dismissing the popup with its button also closes the leaf page, so an unusable image ends
     * the crop flow.
     */
    fun onInvalidImageSelected() {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.mapToInvalidImageTitle(),
                text = viewMapper.mapToInvalidImageMessage(),
                btnPositiveText = viewMapper.mapToInvalidImageClose(),
                onPositiveDismiss = { commandQueue.send(Command.Navigation.CloseLeafPage) }
            )
        )
    }
}
