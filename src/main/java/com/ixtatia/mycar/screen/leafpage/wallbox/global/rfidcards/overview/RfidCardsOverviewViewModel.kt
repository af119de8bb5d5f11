/*
 * Backs the wallbox RFID card overview screen. It loads the wallbox's tokens from the repository,
 * keeps only active RFID ones as RfidItemCard rows, and publishes a Loading state and then a
 * ShowRfidCards state through viewState. Each row carries delete and edit callbacks, which send
 * commands to commandQueue for a confirmation popup or the edit page. A confirmed delete calls the
 * repository and, on success, drops the row locally and republishes the list without fetching
 * again. wallboxId must be set before fetching, deleting or editing, because the repository calls
 * and the edit navigation all read it.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxesRepository
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxToken41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxTokenStatus41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxTokenType41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.overview.adapter.RfidItemCard
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.launch

class RfidCardsOverviewViewModel(
    private val viewMapper: RfidCardsOverviewViewMapper,
    private val myWallBoxesRepository: MyWallBoxesRepository,
    myCarProvider: MyCarProvider
) : BaseNbsDialogViewModel(myCarProvider) {

    companion object {
        /**
         * With 10 or more cards, the add button is hidden and the intro page is told that adding
         * is not allowed.
         */
        const val RFID_CARD_ADD_LIMIT = 10
    }

    /**
     * Stays empty until the screen sets it.
     */
    var wallboxId: String = ""

    private val mutableViewState: MutableLiveData<RfidCardsOverviewViewState> = MutableLiveData()
    val viewState: LiveData<RfidCardsOverviewViewState>
        get() = mutableViewState

    /**
     * Holds only active RFID cards; each change assigns a new list rather than changing this one
     * in place.
     */
    var currentRfidCardList: List<RfidItemCard> = listOf()

    /**
     * Held as fields so that every RfidItemCard built in a fetch shares the same callbacks into
     * this view model.
     */
    private val onDeleteRfidCardClicked: (RfidItemCard) -> (Unit) = {
        showDeleteRfidCardPopup(it)
    }

    private val onEditRfidCardClicked: (RfidItemCard) -> (Unit) = {
        openRfidCardsEditLeafPage(it)
    }

    /**
     * The list is still empty at construction, so this always posts a full-screen loading state.
     */
    init {
        //preset view state to loading
        mutableViewState.postValue(RfidCardsOverviewViewState.Loading(currentRfidCardList.isEmpty()))
    }

    /**
     * The loading state is full-screen only while no cards are held; otherwise it is posted with
     * fullScreen false.
     */
    fun fetchAndUpdateAllWallboxToken(newCardAdded: Boolean = false) {
        //preset view state to loading
        mutableViewState.postValue(RfidCardsOverviewViewState.Loading(currentRfidCardList.isEmpty()))
        viewModelScope.launch {
            // On error the previous list is kept and posted again, so the screen leaves the
            // loading state either way.
            when (val result = myWallBoxesRepository.getAllWallboxToken(wallboxId)) {
                is MBResult.Success -> currentRfidCardList =
                    result.data
                        .filter { isActiveRfidCard(it) }
                        .map {
                            RfidItemCard(
                                it,
                                onDeleteRfidCardClicked,
                                onEditRfidCardClicked
                            )
                        }

                is MBResult.Error -> {
                    //nop
                }
            }
            // newCardAdded becomes scrollToTop in the posted state.
            updateRfidCards(newCardAdded)
        }
    }

    fun openAddRfidCardManually(wallboxId: String) {
        commandQueue.send(
            Command.Navigation.LeafPage.WallboxRfidCardAdd(wallboxId,)
        )
    }

    fun openRfidCardsIntro(wallboxId: String) {
        // Passes whether another card may still be added: 9 cards gives true, 10 gives false.
        commandQueue.send(
            Command.Navigation.LeafPage.WallboxRfidCardsIntro(
                wallboxId,
                currentRfidCardList.size < RFID_CARD_ADD_LIMIT,
                asSubLeafPage = true)
        )
    }

    /**
     * A token is shown only if it is both ACTIVE and of type RFID; any other status or type is
     * filtered out.
     */
    private fun isActiveRfidCard(wallboxToken: WallboxToken41718): Boolean =
        (WallboxTokenStatus41718.ACTIVE == wallboxToken.status && WallboxTokenType41718.RFID == wallboxToken.type)

    /**
     * The delete runs only from the popup's positive button.
     */
    private fun showDeleteRfidCardPopup(item: RfidItemCard) {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.deleteRfidPopupTitle,
                text = viewMapper.deleteRfidPopupMessage,
                btnNegativeText = viewMapper.deleteRfidPopupCancel,
                btnPositiveText = viewMapper.deleteRfidPopupConfirm,
                onPositiveDismiss = { deleteRfidCard(item) }
            )
        )
    }

    /**
     * A null reference, visual number or uid is passed as an empty string; the wallbox id comes
     * from the view model's field.
     */
    private fun openRfidCardsEditLeafPage(item: RfidItemCard) =
        with(item.wallboxToken) {
            commandQueue.send(
                Command.Navigation.LeafPage.WallboxRfidCardEdit(
                    this@RfidCardsOverviewViewModel.wallboxId,
                    reference ?: "",
                    id,
                    visualNumber ?: "",
                    uid ?: "",)
            )
        }

    private fun deleteRfidCard(rfidItemCard: RfidItemCard) {
        // Marks the row as loading before the request, so the row shows progress while the call
        // runs.
        rfidItemCard.viewSate.setValue(rfidItemCard.viewSate.value.copy(isLoading = true))
        viewModelScope.launch {
            val tokenId = rfidItemCard.wallboxToken.id
            when (myWallBoxesRepository.deleteToken(tokenId, wallboxId)) {
                is MBResult.Success -> {
                    //remove the deleted item
                    currentRfidCardList = currentRfidCardList.toMutableList()
                        .also { it.remove(rfidItemCard) }
                    // Posts the list again without a fetch; newCardAdded defaults to false, so the
                    // list does not scroll to the top.
                    updateRfidCards()
                }

                is MBResult.Error -> {
                    // Loading is cleared on the row only when the delete fails, because on success
                    // the row leaves the list.
                    rfidItemCard.viewSate.setValue(rfidItemCard.viewSate.value.copy(isLoading = false))
                    showDeleteRfidCardErrorPopup()
                }
            }
        }
    }

    private fun updateRfidCards(newCardAdded: Boolean = false) {
        val showRfidAddButton = currentRfidCardList.size < RFID_CARD_ADD_LIMIT
        mutableViewState.postValue(
            RfidCardsOverviewViewState.ShowRfidCards(currentRfidCardList, showRfidAddButton, newCardAdded)
        )
    }

    private fun showDeleteRfidCardErrorPopup() {
        commandQueue.send(
            Command.PopUp.Error(
                viewMapper.errorDeleteRfidPopupMessage
            )
        )
    }
}
