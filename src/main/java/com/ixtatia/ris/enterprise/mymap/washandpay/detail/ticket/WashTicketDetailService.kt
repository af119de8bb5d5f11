/*
 * Builds the wash-ticket detail screen's view state from one WashStationProduct and produces
 * updated copies of it for loading flags and the map preview. getViewState assembles the full
 * state once, and takes from the POI, ticket-item and order services the sub-states they own. The
 * update methods copy only one field of an existing state and return null when given null. The
 * redeem and share-code actions are left out (null) once the product is redeemed or expired, and
 * the how-to section is hidden in the same case. Clicking share tracks the click and then hands
 * the formatted text to the share handler.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.order.WashTicketDetailOrderService
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.poi.WashTicketDetailPoiService
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProduct
import com.ixtatia.ris.enterprise.mymap.washandpay.tracking.WashAndPayTracker
import com.ixtatia.ris.enterprise.shared.utils.ShareIntentHandler

internal class WashTicketDetailService(
    private val context: Context,
    private val shareIntentHandler: ShareIntentHandler,
    private val washTicketDetailPoiService: WashTicketDetailPoiService,
    private val washTicketService: WashTicketItemDetailService,
    private val washTicketDetailOrderService: WashTicketDetailOrderService,
    private val washAndPayTracker: WashAndPayTracker
) {

    fun getViewState(
        washStationProduct: WashStationProduct,
        onRedeemTicketClicked: () -> Unit,
        onPurchaseAgainClicked: () -> Unit
    ): WashTicketDetailViewState {
        // The caller's click lambdas are wrapped rather than invoked here, so nothing runs until
        // the user taps a button.
        return WashTicketDetailViewState(
            leafPageTitle = context.getString(R.string.mystar_wash_and_pay_wash_ticket_detail_title),
            localConditionText = context.getString(R.string.mystar_wash_and_pay_confirmation_feedback_note),
            ticketViewState = washTicketService.getViewState(washStationProduct),
            actionShareCode = getShareCodeAction(washStationProduct),
            poiViewState = washTicketDetailPoiService.getViewState(
                washStationProduct,
                WashTicketDetailViewModel.TRACKING_SCREEN_NAME
            ),
            orderViewState = washTicketDetailOrderService.getViewState(
                washStationProduct
            ),
            showHowToSection = !washStationProduct.isRedeemedOrExpired(),
            buttonGoToTicketsText = context.getString(
                R.string.mystar_wash_and_pay_confirmation_button_go_to_tickets
            ),
            onRedeemTicketAction = getRedeemTicketAction(washStationProduct, onRedeemTicketClicked),
            onPurchaseAgainTicketAction = ButtonAction(
                text = context.getString(R.string.mystar_wash_and_pay_ticket_detail_button_purchase_again_text),
                onClick = { onPurchaseAgainClicked() }
            )
        )
    }

    /**
     * Yields null for redeemed or expired products, so the screen has no share action then; a
     * missing station address becomes an empty string in the shared text.
     */
    private fun getShareCodeAction(washStationProduct: WashStationProduct) =
        Action(
            drawableRes = R.drawable.ic_share_android,
            text = context.getString(R.string.mystar_wash_and_pay_confirmation_share_code),
            onClick = {
                onShareCodeClicked(
                    washCode = washStationProduct.code,
                    address = washStationProduct.washStationPoint.address?.formatted.orEmpty()
                )
            }
        ).takeUnless { washStationProduct.isRedeemedOrExpired() }

    /**
     * Null for redeemed or expired products; updateRedeemLoading relies on this null to keep a
     * hidden button hidden.
     */
    private fun getRedeemTicketAction(
        washStationProduct: WashStationProduct,
        onRedeemTicketClicked: () -> Unit
    ) = ButtonAction(
        text = context.getString(
            R.string.mystar_wash_and_pay_confirmation_button_mark_as_redeemed_text
        ),
        onClick = { onRedeemTicketClicked() }
    ).takeUnless { washStationProduct.isRedeemedOrExpired() }

    /**
     * Null-safe twice: a missing view state returns null, and a missing redeem action stays null
     * instead of being recreated.
     */
    fun updateRedeemLoading(
        isLoading: Boolean,
        viewState: WashTicketDetailViewState?
    ) = viewState?.copy(
        onRedeemTicketAction = viewState.onRedeemTicketAction?.copy(
            isLoading = isLoading
        )
    )

    /**
     * The purchase-again action is always built by getViewState, so it is copied without a null
     * check.
     */
    fun updatePurchaseAgainLoading(
        isLoading: Boolean,
        viewState: WashTicketDetailViewState?
    ) = viewState?.copy(
        onPurchaseAgainTicketAction = viewState.onPurchaseAgainTicketAction.copy(
            isLoading = isLoading
        )
    )

    /**
     * Only poiViewState is rebuilt from the product, and every other field keeps its current
     * value.
     */
    fun updateMapPreview(
        washStationProduct: WashStationProduct,
        viewState: WashTicketDetailViewState?
    ) = viewState?.copy(
        poiViewState = washTicketDetailPoiService.getViewState(
            washStationProduct,
            WashTicketDetailViewModel.TRACKING_SCREEN_NAME
        )
    )

    /**
     * Tracking happens before the share intent, so a click is recorded even if sharing fails; the
     * string resource receives the wash code first and the address second.
     */
    private fun onShareCodeClicked(washCode: String, address: String) {
        washAndPayTracker.trackShareCodeClicked(WashTicketDetailViewModel.TRACKING_SCREEN_NAME)
        val shareText = context.getString(
            R.string.mystar_wash_and_pay_confirmation_share_code_shared_text,
            washCode,
            address
        )
        shareIntentHandler.shareAsText(context, shareText)
    }
}
