/*
 * Holds where the asset picker flow stands. AssetPickerRouter collects this state, and the picker
 * screen shares it. The status picks the router's next step, and the other fields carry that
 * step's data. The asset goes with Success, the error goes with Error, and each set of private
 * params goes with the add step it starts. If an add status arrives while its params are null, or
 * Error arrives while error is null, the router does nothing.
 */
package com.drasazo.android.controllers.assetpicker.router

import com.drasazo.android.controllers.assetpicker.AssetPickerViewState
import com.drasazo.android.controllers.cardcapture.CardCapturePrivateParams
import com.drasazo.android.controllers.paypalba.CreatePayPalBAPrivateParams
import com.drasazo.android.controllers.sepa.CreateSepaMandatePrivateParams
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError

/** Where the asset picker flow stands, shared by its router and its screens. */
internal data class AssetPickerFlowState(
    val status: AssetPickerStatus = AssetPickerStatus.Init,
    val asset: Asset? = null,
    val error: MpayError? = null,
    val shouldShowDialogError: Boolean = false,
    val cardCapturePrivateParams: CardCapturePrivateParams? = null,
    val createPayPalBAPrivateParams: CreatePayPalBAPrivateParams? = null,
    val createSepaMandatePrivateParams: CreateSepaMandatePrivateParams? = null,
)

/** The steps of the asset picker flow; the add flows carry the picker's state to return to. */
internal sealed interface AssetPickerStatus {
    /**
     * The router takes no action on Init. The router also sets this status when it goes back from
     * a screen on top of the picker.
     */
    data object Init : AssetPickerStatus
    data object Success : AssetPickerStatus
    data object Error : AssetPickerStatus
    data class AssetDeleted(val asset: Asset.Stored) : AssetPickerStatus
    /**
     * Each add step carries the picker's view state. The router stores it in the picker's screen
     * arguments so the picker can be shown as it was on return.
     */
    data class AddStoredAsset(val assetPickerViewState: AssetPickerViewState) : AssetPickerStatus
    data class CardCapture(val assetPickerViewState: AssetPickerViewState) : AssetPickerStatus
    data class PayPalBA(val assetPickerViewState: AssetPickerViewState) : AssetPickerStatus
    data class SepaMandate(val assetPickerViewState: AssetPickerViewState) : AssetPickerStatus
    data class SepaMandateDetails(val assetPickerViewState: AssetPickerViewState) : AssetPickerStatus
}
