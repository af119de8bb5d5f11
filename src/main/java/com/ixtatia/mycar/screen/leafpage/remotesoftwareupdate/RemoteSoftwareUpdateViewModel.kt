/*
 * Builds and refreshes the remote software update screen for the current vehicle. On resume it
 * first renders from the repository's stored data, then fetches fresh update information in a
 * coroutine and rebuilds the state on the main dispatcher. Each rebuild sets the status line and
 * publishes a view state holding the update flag and an item list that starts with a header. It
 * also requests the vehicle image, which is copied into the current state once loaded. Tapping an
 * item sends a popup command whose text shows a colored date, the install result and the
 * description.
 */
package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate

import android.text.SpannableStringBuilder

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateInformation
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateItem
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateStatus
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.Degrees
import com.ixtatia.mycar.data.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.adapter.BaseSoftwareUpdateItem
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.adapter.SoftwareUpdateItemHeader
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.adapter.SoftwareUpdateItemWrapper
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.extension.getFilteredUpdateList
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.extension.hasUpdates
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.extension.appendStringWithColor
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoteSoftwareUpdateViewModel(private val viewMapper: RemoteSoftwareUpdateViewMapper,
                                    @VisibleForTesting internal val remoteSoftwareUpdateRepository: RemoteSoftwareUpdateRepository,
                                    myCarProvider: MyCarProvider,
                                    private val vehicleImageProvider: VehicleImageProvider) :
    BaseDialogViewModel(myCarProvider), ViewModelScope {

    override val ignoreBlockingStateStatusLine: Boolean = true
    val viewState = MutableLiveData<RemoteSoftwareUpdateViewState>()

    override fun onResumed() {
        super.onResumed()
        // Renders stored data at once, so the screen is filled before the fetch below finishes.
        setupViewState()
        vehicleNumber?.let {
            launch {
                remoteSoftwareUpdateRepository.fetchRemoteSoftwareUpdateInformation(it)
                // LiveData.value may only be set on the main thread, so the rebuild after the
                // fetch switches to Dispatchers.Main.
                launch(Dispatchers.Main) {
                    setupViewState()
                }
            }
        }
    }

    @VisibleForTesting
    internal fun setupViewState() {
        // With no vehicle number nothing is rendered, and any earlier view state stays as it was.
        vehicleNumber?.let {
            setLeafPageStatus(remoteSoftwareUpdateRepository.getRemoteSoftwareUpdateInformation(it))
            viewState.value = RemoteSoftwareUpdateViewState(
                remoteSoftwareUpdateRepository.getRemoteSoftwareUpdateInformation(it).hasUpdates(),
                buildSoftwareUpdateItemList(it)
            )

            // Only one angle is requested, so the success callback takes the first image. The
            // failure callback uses the placeholder instead. Both copy the image into whatever
            // state is current when they run.
            vehicleImageProvider.loadVehicleImages(it, listOf(Degrees.DEGREES_40),
                { _, vehicleImages -> launch(Dispatchers.Main) { viewState.value = viewState.value?.copy(vehicleImage = vehicleImages.first()) } },
                {_, placeHolderImage -> launch(Dispatchers.Main) { viewState.value = viewState.value?.copy(vehicleImage = placeHolderImage) } }
            )
        }
    }

    /**
     * The header is always the first entry, so the list is never empty. For example, two filtered
     * updates give three items.
     */
    private fun buildSoftwareUpdateItemList(finOrVin: String): List<BaseSoftwareUpdateItem> {
        val softwareUpdates = mutableListOf<BaseSoftwareUpdateItem>(SoftwareUpdateItemHeader())
        val filteredUpdatesList = remoteSoftwareUpdateRepository
            .getRemoteSoftwareUpdateInformation(finOrVin).getFilteredUpdateList()

        softwareUpdates.addAll(filteredUpdatesList.map { SoftwareUpdateItemWrapper(it) })
        return softwareUpdates
    }

    /**
     * Builds a gray date, then a green installed line or a red not-installed line, then the
     * description. Each colored part is given INFO_DIALOG_NEW_LINES.
     */
    private fun buildSpannableString(vehicleSoftwareUpdateItem: VehicleSoftwareUpdateItem): CharSequence {
        val sb = SpannableStringBuilder()
        sb.appendStringWithColor(
            viewMapper.getDate(vehicleSoftwareUpdateItem.timestamp?.time),
            viewMapper.getGrayColor(), INFO_DIALOG_NEW_LINES
        )
        // Only SUCCESSFUL counts as installed. Any other status, including null, takes the red
        // branch.
        if (VehicleSoftwareUpdateStatus.SUCCESSFUL == vehicleSoftwareUpdateItem.status) {
            sb.appendStringWithColor(
                viewMapper.mapToInstalledText(),
                viewMapper.getGreenColor(),
                INFO_DIALOG_NEW_LINES
            )
        } else {
            sb.appendStringWithColor(
                viewMapper.mapToNotInstalledText(),
                viewMapper.getRedColor(),
                INFO_DIALOG_NEW_LINES
            )
        }
        sb.append(vehicleSoftwareUpdateItem.description)
        return sb
    }

    /**
     * Accepts null information: hasUpdates is called on the nullable value, and the last-updated
     * time gets a null time.
     */
    fun setLeafPageStatus(updateInformation: VehicleSoftwareUpdateInformation?) {
        val hasUpdates = updateInformation.hasUpdates()
        val status = if (hasUpdates) viewMapper.mapToStatusUpdatesAvailable() else viewMapper.mapToStatusNoUpdates()
        val lastUpdatedTime = viewMapper.getLastUpdatedTime(updateInformation?.lastSynchronization?.time)
        // The Next action appears only when updates exist. It queues navigation to the explanation
        // page with true.
        val action = StatusLineConfig.Action.Next { commandQueue.send(Command.Navigation.LeafPage.RemoteSoftwareUpdateExplanation(true)) }
        setupStatusLine(StatusLineConfig(status, lastUpdatedTime, showNextAction = hasUpdates, action = action))
    }

    fun showInfoDialog(vehicleSoftwareUpdateItem: VehicleSoftwareUpdateItem) {
        // The item's title becomes the popup title, and the spannable text becomes its body.
        commandQueue.send(
            Command.PopUp.Info(
                vehicleSoftwareUpdateItem.title,
                buildSpannableString(vehicleSoftwareUpdateItem)
            )
        )
    }

    companion object {
        /**
         * Line-break count passed with each colored part of the info dialog text.
         */
        const val INFO_DIALOG_NEW_LINES = 2
    }

}
