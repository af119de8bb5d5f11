/*
 * Builds the view states for the wash tickets screen. The loading and empty states share the same
 * labels and action-button settings, which come from the service activation and feature visibility
 * flags in WashAndPayVisibility. updateTicketsState takes an existing state and fills in two
 * ticket lists from one product list. Products that are neither redeemed nor expired go to the
 * available list, and redeemed or expired products go to the previous list. Every item gets an
 * Action whose click passes that item's product to the caller's callback.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.washtickets

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.Action
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.ExpireTimeHelper
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.WashTicketItemDetailViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashAndPayVisibility
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashOfferFormatter
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProduct

class WashTicketsService internal constructor(
    private val context: Context,
    private val expireTimeHelper: ExpireTimeHelper,
    private val washOfferFormatter: WashOfferFormatter = WashOfferFormatter(),
    private val washAndPayVisibility: WashAndPayVisibility,
) {

    /**
     * Uses the same labels and button settings as getLoadingState. The only difference is that
     * isLoading is false.
     */
    fun emptyTicketsState(): WashTicketsViewState {
        return WashTicketsViewState(
            isLoading = false,
            emptyText = context.getString(R.string.mystar_wash_and_pay_tickets_no_tickets_available_title),
            yourTicketsText = context.getString(R.string.mystar_wash_and_pay_tickets_title),
            showActionButton = isWashAndPaySearchAvailable(),
            needToActivateService = needToActivateService(),
            buttonActionText = getActionText(),
            buttonActionExplanationText = getExplanationText(),
            previousTicketsText = context.getString(R.string.mystar_wash_and_pay_tickets_previous),
            availableTicketsText = context.getString(R.string.mystar_wash_and_pay_tickets_available)
        )
    }

    /**
     * The button label depends on activation. If the service is not activated, the label asks the
     * user to activate services; otherwise it offers to find a wash station.
     */
    private fun getActionText(): String = if (needToActivateService()) {
        context.getString(R.string.mystar_wash_and_pay_tickets_activate_services_button)
    } else {
        context.getString(R.string.mystar_wash_and_pay_tickets_find_wash_station)
    }

    /**
     * Follows the same activation check as getActionText, so the hint text always matches the
     * button label.
     */
    private fun getExplanationText(): String = if (needToActivateService()) {
        context.getString(R.string.mystar_wash_and_pay_tickets_activate_services_hint)
    } else {
        context.getString(R.string.mystar_wash_and_pay_tickets_buy_ticket_text)
    }

    /**
     * Only the activation flag matters here; canActivateService is not consulted. The button text
     * can therefore ask for activation even when isWashAndPaySearchAvailable hides the button.
     */
    private fun needToActivateService(): Boolean = !washAndPayVisibility.isServiceActivated()

    /**
     * The button shows only when the feature is visible and the service is either activatable or
     * already active. For example, a visible feature with service not activatable and not active
     * gives false.
     */
    private fun isWashAndPaySearchAvailable(): Boolean =
        washAndPayVisibility.isWashStationFeatureVisible() &&
            (washAndPayVisibility.canActivateService() || washAndPayVisibility.isServiceActivated())

    fun getLoadingState(): WashTicketsViewState {
        return WashTicketsViewState(
            isLoading = true,
            emptyText = context.getString(R.string.mystar_wash_and_pay_tickets_no_tickets_available_title),
            yourTicketsText = context.getString(R.string.mystar_wash_and_pay_tickets_title),
            showActionButton = isWashAndPaySearchAvailable(),
            needToActivateService = needToActivateService(),
            buttonActionText = getActionText(),
            buttonActionExplanationText = getExplanationText(),
            previousTicketsText = context.getString(R.string.mystar_wash_and_pay_tickets_previous),
            availableTicketsText = context.getString(R.string.mystar_wash_and_pay_tickets_available)
        )
    }

    /**
     * Returns null when no prior state is given, so callers must pass the loading or empty state
     * they already hold. copy keeps the labels and button fields, clears isLoading and replaces
     * both ticket lists. Each product is tested by both list builders.
     */
    fun updateTicketsState(
        ticketsViewState: WashTicketsViewState?,
        productsList: List<WashStationProduct>,
        onGoToDetailsClicked: (WashStationProduct) -> Unit
    ): WashTicketsViewState? = ticketsViewState?.run {
        copy(
            isLoading = false,
            availableTickets = getAvailableTicketListViewState(productsList, onGoToDetailsClicked),
            previousTickets = getPreviousTicketListViewStates(productsList, onGoToDetailsClicked)
        )
    }

    private fun getAvailableTicketListViewState(
        productsList: List<WashStationProduct>,
        onGoToDetailsClicked: (WashStationProduct) -> Unit
    ): List<WashTicketItemDetailViewState> = productsList.mapNotNull {
        // This test is the exact complement of the previous-list test, so each product lands in
        // exactly one list. That holds as long as isRedeemed and isExpired answer the same way on
        // both passes.
        if (it.isRedeemed().not() && it.isExpired().not()) {
            WashTicketItemDetailViewState(
                title = context.getString(R.string.mystar_wash_and_pay_confirmation_ticket_enter_code_text),
                code = it.code,
                badgeText = expireTimeHelper.getExpireDateText(it),
                programName = it.name,
                programDescription = it.productDetail?.description ?: emptyList(),
                totalPriceWithUnit = washOfferFormatter.formatTotalProductAmountCurrency(it.productDetail),
                isRedeemed = false,
                goToDetailsAction = getGoToProductAction(it, onGoToDetailsClicked)
            )
        } else {
            null
        }
    }

    private fun getPreviousTicketListViewStates(
        productsList: List<WashStationProduct>,
        onGoToDetailsClicked: (WashStationProduct) -> Unit
    ): List<WashTicketPreviousViewState> = productsList.mapNotNull {
        val goToProductAction = getGoToProductAction(it, onGoToDetailsClicked)
        // Redeemed is checked before expired, so a product that is both shows the redeemed badge.
        if (it.isRedeemed()) {
            val badgedText = context.getString(R.string.mystar_wash_and_pay_ticket_status_redeemed)
            getPreviousTicketViewState(it, badgedText = badgedText, goToProductAction)
        } else if (it.isExpired()) {
            val badgedText = context.getString(R.string.mystar_wash_and_pay_ticket_status_expired)
            getPreviousTicketViewState(it, badgedText = badgedText, goToProductAction)
        } else {
            null
        }
    }

    /**
     * Unlike available items, previous items carry no code or expiry text. Their badge is the
     * status label chosen by the caller.
     */
    private fun getPreviousTicketViewState(
        washStationProduct: WashStationProduct,
        badgedText: String,
        action: Action
    ) = WashTicketPreviousViewState(
        badgeText = badgedText,
        programName = washStationProduct.name,
        programDescription = washStationProduct.productDetail?.description ?: emptyList(),
        totalPriceWithUnit = washOfferFormatter.formatTotalProductAmountCurrency(washStationProduct.productDetail),
        action = action
    )

    /**
     * The lambda captures this product, so a click reports the product the item was built from.
     */
    private fun getGoToProductAction(
        it: WashStationProduct,
        onGoToDetailsClicked: (WashStationProduct) -> Unit
    ) =
        Action(
            drawableRes = R.drawable.ic_chevron_right,
            text = context.getString(R.string.mystar_wash_and_pay_ticket_view_details),
            onClick = { onGoToDetailsClicked(it) }
        )
}
