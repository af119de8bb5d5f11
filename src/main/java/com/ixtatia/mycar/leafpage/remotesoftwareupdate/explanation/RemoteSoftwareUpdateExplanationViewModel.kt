/*
 * Keeps the explanation screen's state in LiveData, beginning with the car line and three row
 * texts built at construction. showTutorialDialog tracks an information event, then republishes
 * the same state with an info popup whose message joins three tutorial strings. The dialog
 * observes this state and reacts to each emission.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.explanation

import android.text.SpannableStringBuilder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.RemoteSoftwareUpdateEvent
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithNewLines

class RemoteSoftwareUpdateExplanationViewModel(
    vehicleModel: String,
    private val viewMapper: RemoteSoftwareUpdateExplanationViewMapper,
) : ViewModel(),
    DefaultLifecycleObserver {
    private val mutableViewState = MutableLiveData<RemoteSoftwareUpdateExplanationViewState>()
    /**
     * This read-only view points at the same object, so only this class can publish states.
     */
    val viewState = mutableViewState as LiveData<RemoteSoftwareUpdateExplanationViewState>

    init {
        // The state is set synchronously in init, so it already exists before any observer
        // attaches.
        mutableViewState.value = RemoteSoftwareUpdateExplanationViewState(
            carLine = vehicleModel,
            rowOneText = viewMapper.mapToRowOneText(),
            rowTwoText = viewMapper.mapToRowTwoText(),
            rowThreeText = viewMapper.mapToRowThreeText(),
        )
    }

    fun showTutorialDialog() {
        RemoteSoftwareUpdateEvent.RemoteSoftwareUpdateInformationEvent(
            linkName = "installation_in_the_vehicle",
            leafName = "vehicleSoftwareUpdateExplanation"
        ).trackEvent()
        // copy keeps the car line and row texts and replaces only the popup. init always sets a
        // value first, so the safe call does not produce null here.
        mutableViewState.value = viewState.value?.copy(
            popupState = PopupState.Info(
                title = viewMapper.mapToTutorialTitle(),
                message = SpannableStringBuilder().apply {
                    appendStringWithNewLines(viewMapper.mapToTutorialText())
                    appendStringWithNewLines(viewMapper.mapToSoftwareUpdateMenuPath())
                    // This last string passes 0 as the second argument, while the two calls before
                    // it use the helper's default.
                    appendStringWithNewLines(viewMapper.mapToDownloadWhileDrivingText(), 0)
                }.toString(),
                button = viewMapper.mapToDialogCloseButtonText(),
            ),
        )
    }

}
