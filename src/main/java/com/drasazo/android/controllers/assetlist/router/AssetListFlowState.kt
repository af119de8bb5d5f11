package com.drasazo.android.controllers.assetlist.router

import com.drasazo.android.controllers.assetlist.AssetListViewState
import com.drasazo.android.controllers.cardcapture.CardCaptureParams
import com.drasazo.android.controllers.paypalba.CreatePayPalBAPrivateParams
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.SepaConfigurationParams

/**
 * Where the asset list flow stands, shared by its router and its screens: the step, the parameters
 * of an add flow it starts, and whether the error dialog or the bottom sheet is to be shown.
 */
internal data class AssetListFlowState(
    val status: AssetListStatus = AssetListStatus.Init,
    val error: MpayError? = null,
    val showDialogError: Boolean = false,
    val openBottomSheetFragment: Boolean = false,
    val cardCaptureParams: CardCaptureParams? = null,
    val createPayPalBAPrivateParams: CreatePayPalBAPrivateParams? = null,
)

/** The steps of the asset list flow; the add flows carry the list's state to return to. */
internal sealed interface AssetListStatus {
    data object Init : AssetListStatus
    data object Cancel : AssetListStatus
    data object Error : AssetListStatus
    data class AssetDeleted(val asset: Asset.Stored) : AssetListStatus
    data class SepaMandateDetails(val assetListViewState: AssetListViewState) : AssetListStatus
    data class AddPaymentMethod(val assetListViewState: AssetListViewState) : AssetListStatus
    data class CardCapture(val assetListViewState: AssetListViewState) : AssetListStatus
    data class CreateSepaMandate(
        val configurationParams: SepaConfigurationParams,
        val assetListViewState: AssetListViewState,
    ) : AssetListStatus
    data class PayPalBA(val assetListViewState: AssetListViewState) : AssetListStatus
    data class MissingPayment(val assetListViewState: AssetListViewState) : AssetListStatus
}
