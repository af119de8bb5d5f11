/*
 * Collects the name, contract id and UID for a new RFID card, tells the view whether the card can
 * be submitted, and sends it to the wall box repository. Values arrive either one field at a time
 * through updateData or together from a scanned QR code, which also switches the add type to
 * VIA_QR. The add type only changes the view state shown and which tracking event fires after a
 * success. addRfidCard runs the repository call in viewModelScope and posts AddedSuccessfully, or
 * on error re-posts readiness and queues an error popup on commandQueue.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.qrscanner.Header
import com.ixtatia.mycar.core.contract.qrscanner.QrScannerConfig
import com.ixtatia.mycar.core.contract.qrscanner.TopMessage
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxesRepository
import com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.qrscan.QrScanRfidCardResult
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.tracking.wallbox.RfidAddEvent
import kotlinx.coroutines.launch

class RfidCardsAddViewModel(
    private val viewMapper: RfidCardsAddViewMapper,
    private val wallBoxesRepository: MyWallBoxesRepository,
    myCarProvider: MyCarProvider,
) : BaseNbsDialogViewModel(myCarProvider) {

    var name: String? = null
    var contractId: String? = null
    var uId: String? = null

    private val mutableViewState = MutableLiveData<RfidCardsAddViewState>()
    private var rfidAddType : RfidAddType = RfidAddType.MANUALLY
    val viewState: LiveData<RfidCardsAddViewState> = mutableViewState

    /**
     * A null argument leaves the stored value as it is, so callers can pass just the field that
     * changed: updateData(name = "Garage") keeps the current contractId and uId, then readiness is
     * recomputed.
     */
    fun updateData(name: String? = null, contractId: String? = null, uId: String? =null) {
        name?.let { this.name = name }
        contractId?.let { this.contractId = contractId }
        uId?.let { this.uId = uId }

        checkReadyState()
    }

    fun updateDataWithQRString(qrString: String){
        // When the code cannot be parsed the factory yields null and nothing is stored. A parsed
        // code overwrites both contractId and uId, even with nulls, but does not post a new ready
        // state itself.
        QrScanRfidCardResult.createFromQrCode(qrString)?.let {
            setQrCodeResults(it.contractId,it.uId)
            setUpRfidAddType(RfidAddType.VIA_QR)
        }
    }

    fun addRfidCard(wallboxId: String) {
        viewModelScope.launch {

            // Nullable fields are converted differently here: name and uId go through toString(),
            // so a null becomes the text "null", while contractId becomes an empty string.
            when (val result = wallBoxesRepository.createToken(wallboxId,
                name.toString(),
                contractId.orEmpty(),
                uId.toString())) {
                is MBResult.Success -> {
                    trackSuccessAdding()
                    mutableViewState.postValue(RfidCardsAddViewState.AddedSuccessfully)
                }

                is MBResult.Error -> showAddRfidCardErrorPopup()

            }
        }
    }

    fun setUpRfidAddType(type: RfidAddType){
        rfidAddType = type
        // postValue lets this run off the main thread; the view receives ShowAddType with the
        // chosen type.
        mutableViewState.postValue(RfidCardsAddViewState.ShowAddType(type))
    }

    fun openAddRfidCardQrScan() {
        commandQueue.send(
            Command.Navigation.LeafPage.QrScanner(
                QrScannerConfig(
                    Header(R.string.mystar_leafpage_global_wallbox_rfid_cards_add_title, true),
                    TopMessage(
                        R.string.mystar_leafpage_global_wallbox_rfid_cards_add_qr_message,
                        R.string.mystar_leafpage_global_wallbox_rfid_cards_add_qr_where_to_find
                    )
                )
            )
        )
    }

    /**
     * Contract id is optional; only name and uId must be non-blank. For example, name "Garage"
     * with uId "  " posts NotReadyToAdd.
     */
    private fun checkReadyState() {
        mutableViewState.postValue(
            if (isValidInput(name) &&
                isValidInput(uId)
                ) RfidCardsAddViewState.ReadyToAdd
            else RfidCardsAddViewState.NotReadyToAdd
        )
    }

    private fun isValidInput(input : String?) = ! input.isNullOrBlank()

    private fun showAddRfidCardErrorPopup() {
        // Re-posting readiness gives the view a new state after the failed request, before the
        // error popup is queued.
        checkReadyState()
        commandQueue.send(Command.PopUp.Error(viewMapper.addRfidCardErrorPopupMessage))
    }

    private fun setQrCodeResults(contractId: String?, uId: String?) {
        this.contractId = contractId
        this.uId = uId
    }

    /**
     * rfidAddType starts as MANUALLY and becomes VIA_QR only through setUpRfidAddType, so the
     * event reflects the last type set.
     */
    private fun trackSuccessAdding() {
        if (RfidAddType.MANUALLY == rfidAddType) {
            RfidAddEvent.AddRfidManualInputFinished.trackEvent()
        }
        else if (RfidAddType.VIA_QR == rfidAddType) {
            RfidAddEvent.AddRfidQrCodeFinished.trackEvent()
        }
    }
}
