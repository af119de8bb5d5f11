/*
 * Holds the editing state for one geofence area and turns dialog actions into repository calls and
 * commands. setData stores the area and posts its name. Clear posts an empty name without touching
 * the stored area. Delete first asks for confirmation, and only a positive dismissal deletes the
 * area, runs the callback and closes the leaf page. Save rejects an empty name with an error
 * popup; otherwise it writes a copy with the new name and either the new or the old centre and
 * radius, then closes.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areaedit

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRepository
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GeofenceOnboardEditViewModel(
    val viewMapper: GeofenceOnboardViewMapper,
    private val repository: GeofenceOnboardRepository,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    /**
     * Assigned only in setData; delete and save read it and throw if setData has not been
     * called yet.
     */
    private lateinit var editedArea: GeofenceOnboardModel
    val viewState = MutableLiveData<GeofenceOnboardEditViewState>()

    @Suppress("EXPERIMENTAL_API_USAGE", "ObsoleteCoroutinesApi", "DeferredResultUnused")
    fun setData(area: GeofenceOnboardModel): Job {
        editedArea = area
        // The call runs on GlobalScope, so it is not tied to this view model's lifetime. postValue
        // delivers the state to observers on the main thread.
        return GlobalScope.launch(Dispatchers.IO) {
            viewState.postValue(GeofenceOnboardEditViewState(area.name))
        }
    }

    fun onClearNameClicked() {
        viewState.postValue(GeofenceOnboardEditViewState(""))
    }

    fun onDeleteClicked(onAreaDeleted: () -> Unit) {
        // Nothing is deleted when the popup is shown. The delete, the callback and the close all
        // happen inside onPositiveDismiss.
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.deleteAreaPopupTitle(editedArea.name),
                text = viewMapper.deleteAreaPopupDescription(),
                btnPositiveText = viewMapper.deleteAreaPopupDelete(),
                btnNegativeText = viewMapper.deleteAreaPopupCancel(),
                onPositiveDismiss = {
                    repository.deleteGeofenceArea(editedArea)
                    onAreaDeleted()
                    commandQueue.send(Command.Navigation.CloseLeafPage())
                })
        )
    }

    fun onSaveClicked(centerPointAndRadius: Pair<GeoCoordinate, Int>?, newName: String) {
        // Only an empty string is rejected here; the dialog has already trimmed the name. Nothing
        // is saved and no close is sent.
        if (newName.isEmpty()) {
            commandQueue.send(
                Command.PopUp.Error(
                    viewMapper.getEditAreaDialogMessage(),
                    viewMapper.getEditAreaDialogTitleResource()
                )
            )
        } else {
            // copy keeps every other field of the area. For example, passing (c, 500) replaces
            // both the coordinate and the radius, while null keeps both old values.
            repository.editGeofenceArea(
                editedArea.copy(
                    name = newName,
                    coordinate = centerPointAndRadius?.first ?:editedArea.coordinate,
                    radius = centerPointAndRadius?.second ?: editedArea.radius
                )
            )
            // The close command is sent as soon as editGeofenceArea returns.
            commandQueue.send(Command.Navigation.CloseLeafPage())
        }
    }

    /**
     * Returns null for every vehicle status, so no status produces a blocking state for this
     * dialog.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        return null
    }
}
