/*
 * Builds the view state for the confirmation screen of a purchased wash product. The ticket,
 * location and order parts come from three helper services, and the text comes from the context's
 * string resources. The share button sends the wash code and the formatted address as text. Both
 * ticket buttons log their own tracking event and then open the tickets page through the map
 * navigator. The redeem callback is supplied by the caller, and the state starts with
 * redeemLoading false. The two update methods return a copy of an existing state with one part
 * changed, or null when there is no state yet.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.paymentconfirmation

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.AnnotatedPlaceholderStringHelper
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary.LinkString
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.Action
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.WashTicketItemDetailService
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.order.WashTicketDetailOrderService
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.poi.WashTicketDetailPoiService
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.washtickets.WashTicketsFragment
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProduct
import com.ixtatia.ris.enterprise.mymap.washandpay.tracking.WashAndPayTracker
import com.ixtatia.ris.enterprise.shared.utils.ShareIntentHandler

class WashStationConfirmationService internal constructor(
	val context: Context,
	private val mapNavigator: MapNavigator,
	private val shareIntentHandler: ShareIntentHandler,
	private val washTicketDetailPoiService: WashTicketDetailPoiService,
	private val washTicketService: WashTicketItemDetailService,
	private val washTicketDetailOrderService: WashTicketDetailOrderService,
	private val washAndPayTracker: WashAndPayTracker
) {

	/**
	 * Each call builds a complete new state. The redeem callback is stored unchanged, so the
	 * caller decides what redeeming does and when the loading flag changes.
	 */
	fun getViewState(
		washStationProduct: WashStationProduct,
		onRedeemTicketClicked: () -> Unit
	): WashStationConfirmationViewState {
		return WashStationConfirmationViewState(
			leafPageTitle = context.getString(R.string.mystar_wash_and_pay_confirmation_title),
			feedbackTitle = context.getString(R.string.mystar_wash_and_pay_confirmation_feedback_title),
			feedbackDescription = buildFeedbackDescription(),
			feedbackNote = context.getString(R.string.mystar_wash_and_pay_confirmation_feedback_note),
			ticketViewState = washTicketService.getViewState(washStationProduct),
			actionShareCode = Action(
				R.drawable.ic_share_android,
				context.getString(R.string.mystar_wash_and_pay_confirmation_share_code),
				{
					// The station address is optional, and a missing one is passed as an empty
					// string, so the shared text still gets its second format argument.
					onShareCodeClicked(
						washStationProduct.code,
						washStationProduct.washStationPoint.address?.formatted.orEmpty()
					)
				}
			),
			poiViewState = washTicketDetailPoiService.getViewState(
				washStationProduct,
				WashStationConfirmationViewModel.TRACKING_SCREEN_NAME
			),
			orderViewState = washTicketDetailOrderService.getViewState(washStationProduct),
			buttonRedeemedText = context.getString(R.string.mystar_wash_and_pay_confirmation_button_mark_as_redeemed_text),
			buttonGoToTicketsText = context.getString(R.string.mystar_wash_and_pay_confirmation_button_go_to_tickets),
			onRedeemTicketClicked = onRedeemTicketClicked,
			redeemLoading = false,
			onGoToMyTicketsClicked = {
				washAndPayTracker.trackGoToMyTicketsClicked()
				onGoToMyTicketsClicked()
			},
			myCarWashTicketsClicked = {
				washAndPayTracker.trackMyCarTicketsClicked()
				onGoToMyTicketsClicked()
			}
		)
	}

	private fun onGoToMyTicketsClicked() {
		// Each click creates a new tickets fragment, whether it comes from the go-to-tickets
		// button or the car tickets link.
		mapNavigator.showLeafPage(WashTicketsFragment.newInstance(), true)
	}

	/**
	 * Changes only the loading flag and leaves every other field of the given state as it is.
	 */
	fun updateRedeemLoading(isLoading: Boolean, viewState: WashStationConfirmationViewState?): WashStationConfirmationViewState? =
		if (viewState != null) {
			viewState.copy(redeemLoading = isLoading)
		} else null

	/**
	 * Asks the location service for a new location state and keeps all other fields, including the
	 * redeem loading flag.
	 */
	fun updateMapPreview(washStationProduct: WashStationProduct, viewState: WashStationConfirmationViewState?): WashStationConfirmationViewState? =
		if (viewState != null) {
			viewState.copy(
				poiViewState = washTicketDetailPoiService.getViewState(
					washStationProduct,
					WashStationConfirmationViewModel.TRACKING_SCREEN_NAME
				)
			)
		} else null

	/**
	 * The link text is read once, styled as a LinkString and also passed as the format argument of
	 * the description. This keeps the clickable span identical to the words that appear in the
	 * final sentence.
	 */
	private fun buildFeedbackDescription(): AnnotatedString {
		val value = context.getString(R.string.mystar_wash_and_pay_confirmation_feedback_description_link_text)
		val partToStyle = arrayListOf(LinkString(value, LINK_NAVIGATION))
		return AnnotatedPlaceholderStringHelper().createClickableAnnotatedText(
			partToStyle,
			context.getString(R.string.mystar_wash_and_pay_confirmation_feedback_description, partToStyle[0].value)
		)
	}

	private fun onShareCodeClicked(washCode: String, address: String) {
		// The tracking event is logged before the share intent starts, so it is recorded even if
		// sharing fails.
		washAndPayTracker.trackShareCodeClicked(WashStationConfirmationViewModel.TRACKING_SCREEN_NAME)
		shareIntentHandler.shareAsText(
			context,
			context.getString(
				R.string.mystar_wash_and_pay_confirmation_share_code_shared_text,
				washCode,
				address
			)
		)
	}

	companion object {
		/**
		 * Tag attached to the one clickable part of the feedback description.
		 */
		private const val LINK_NAVIGATION = "Navigation"
	}
}
