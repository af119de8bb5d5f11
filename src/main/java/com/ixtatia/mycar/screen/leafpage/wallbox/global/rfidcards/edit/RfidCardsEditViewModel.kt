/*
 * Holds the rename state for one RFID card: the view supplies the card's current name and each
 * edited name, and every change posts whether an update may be sent. Submitting calls the wall box
 * repository's updateToken inside viewModelScope with the edited name. It then posts
 * UpdateSuccessfully, or on an error recomputes the ready state and queues an error pop-up. Both
 * ready checks read the shared name and currentRfidName, so the state is only accurate once both
 * have been set.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxesRepository
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.launch

class RfidCardsEditViewModel(
    private val viewMapper: RfidCardsEditViewMapper,
    private val wallBoxesRepository: MyWallBoxesRepository,
    myCarProvider: MyCarProvider
) : BaseNbsDialogViewModel(myCarProvider) {

    private val mutableViewState = MutableLiveData<RfidCardsEditViewState>()
    val viewState: LiveData<RfidCardsEditViewState> = mutableViewState

    private var currentRfidName: String? = null
    var name: String? = null

    fun setCurrentRfidName(name: String) {
        this.currentRfidName = name
        checkReadyState()
    }

    fun updateName(name: String) {
        this.name = name
        checkReadyState()
    }

    fun updateRfidCard(rfidId: String, wallboxId: String) {
        viewModelScope.launch {
            val result = wallBoxesRepository.updateToken(rfidId, wallboxId, name.toString())
            when (result) {
                is MBResult.Success -> mutableViewState.postValue(RfidCardsEditViewState.UpdateSuccessfully)
                is MBResult.Error -> showRfidUpdateError()
            }
        }
    }

    private fun checkReadyState() {
        mutableViewState.postValue(
            if (name.isNullOrBlank() || currentRfidName.equals(name)) {
                RfidCardsEditViewState.NotReadyToUpdate
            } else {
                RfidCardsEditViewState.ReadyToUpdate
            }
        )
    }

    private fun showRfidUpdateError() {
        // Posting the ready state again replaces any earlier state with ReadyToUpdate or
        // NotReadyToUpdate for the unchanged name before the error pop-up is queued.
        checkReadyState()
        commandQueue.send(Command.PopUp.Error(viewMapper.getUpdateRfidCardErrorPopupMessage()))
    }
}
