/*
 * Builds analytics events for the US service scheduling flow and sends each one by calling
 * trackEvent on a MyStarEvent. Calling initWithVehicle first stores the vehicle that most click,
 * edit and error events report. It also opens the ecom tracking session that the cart, checkout
 * and purchase methods use. Before that call, those ecom methods do nothing and the stored vehicle
 * is a default VehicleInfo. Click and edit events go through the private ActionEvent subclass,
 * which merges a page's screen params with text, action and vehicle keys. DealerPopup and
 * NoPreferredDealerPopup fix their shared fields when they are built and add per-button keys on
 * each click.
 */
package com.ixtatia.mycar.usfeature.analytics

import android.content.Context
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.analytics.component.USSchedulingAnalyticsCtaButton
import com.ixtatia.mycar.usfeature.analytics.component.USSchedulingAnalyticsPage
import com.ixtatia.mycar.usfeature.analytics.component.screenParams
import com.ixtatia.mycar.usfeature.analytics.component.toEcomItem
import com.ixtatia.mycar.usfeature.analytics.component.toSnakeCase
import com.ixtatia.mycar.usfeature.analytics.general.MyStarEcomTrackingSession
import com.ixtatia.mycar.usfeature.analytics.general.MyStarScreenViewEvent
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableTransportationInfo
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingStep
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Merchant
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Service [MyStarEvent]s for the service scheduling screens. */
class USServiceSchedulingAnalytics(private val appContext: Context) {

    /**
     * Read by every event method that takes no vehicle argument. Until initWithVehicle runs it is
     * a fresh VehicleInfo, so vehicle_baumuster_id falls back to "" whenever its baumuster is
     * null.
     */
    private var vehicle: VehicleInfo = VehicleInfo()
    /**
     * Stays null until initWithVehicle; every ecom method reaches it through a safe call, so those
     * events are silently skipped before then.
     */
    private var ecomSession: MyStarEcomTrackingSession? = null

    fun initWithVehicle(vehicle: VehicleInfo) {
        this.vehicle = vehicle
        // Each call builds a new session, so a second call replaces the earlier session and
        // whatever it held.
        this.ecomSession = MyStarEcomTrackingSession(vehicle.baumuster ?: "", "USD")
    }

    fun <T : Any> trackView(page: USSchedulingAnalyticsPage, fromScreenInstance: T) {
        // Uses the runtime class of the instance, not T; simpleName is null for anonymous classes,
        // which then report an empty screen class.
        trackView(page, fromScreenInstance::class.simpleName ?: "")
    }

    fun trackView(page: USSchedulingAnalyticsPage, fromScreenName: String) {
        MyStarScreenViewEvent(
            screenName = page.screenName,
            screenClass = fromScreenName,
            screenArea = MyStarScreenViewEvent.ScreenArea.WIDGETS,
            screenType = MyStarScreenViewEvent.ScreenType.LEAF,
            screenHasCta = true
        ).trackEvent()
    }

    //region general

    fun trackClickStartBooking(vehicle: VehicleInfo) {
        // Unlike most methods here, this one and the next two report the vehicle passed in, not
        // the stored one, so they work before initWithVehicle.
        ActionEvent(
            context = appContext,
            eventName = "cta_click",
            reqText = "book_appointment",
            textStringRes = R.string.mycar_leafpage_vehicleservice_appointment_button,
            action = "book_appointment",
            vehicle = vehicle,
            onPage = USSchedulingAnalyticsPage.VehicleService
        ).trackEvent()
    }

    fun trackClickAptBanner(vehicle: VehicleInfo) {
        ActionEvent(
            context = appContext,
            eventName = "card_click",
            reqText = "service_appointment",
            textStringRes = R.string.mystar_leafpage_vehicleservice_us_serviceAppt,
            action = "open",
            vehicle = vehicle,
            onPage = USSchedulingAnalyticsPage.VehicleService
        ).trackEvent()
    }

    fun trackClickDropdown(vehicle: VehicleInfo, step: ServiceSchedulingStep) {
        // No string resource is given, so localText is the literal icon name rather than a
        // localized text; the page comes from the current step.
        ActionEvent(
            context = appContext,
            eventName = "icon_click",
            reqText = "book_appointment.expand_steps",
            localText = "icon_ic_arrow_down_24dp",
            action = "open_dropdown",
            vehicle = vehicle,
            onPage = USSchedulingAnalyticsPage.fromStep(step)
        ).trackEvent()
    }

    fun trackClickAddService(service: AvailableServiceInfo) {
        // The service title fills both text and text_local, so both carry the same displayed
        // title.
        ActionEvent(
            context = appContext,
            eventName = "card_click",
            reqText = service.title,
            localText = service.title,
            action = "add_to_cart",
            vehicle = vehicle,
            onPage = USSchedulingAnalyticsPage.SchedulingServices
        ).trackEvent()
    }

    fun trackClickCta(page: USSchedulingAnalyticsPage, cta: USSchedulingAnalyticsCtaButton) {
        // Generic CTA tracking: the button supplies text, string resource and action, and the
        // caller supplies the page.
        ActionEvent(
            context = appContext,
            eventName = "cta_click",
            reqText = cta.text,
            textStringRes = cta.stringRes,
            action = cta.action,
            vehicle = vehicle,
            onPage = page
        ).trackEvent()
    }

    fun trackClickTimeslotsContinue(selectedDateTime: LocalDateTime) {
        // The pattern keeps only minutes, with zero padding, so a selection at 9:05 gives a time
        // part of 09:05 and seconds are dropped.
        val formattedTime = selectedDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
        val cta = USSchedulingAnalyticsCtaButton.CONTINUE
        ActionEvent(
            context = appContext,
            eventName = "cta_click",
            reqText = cta.text,
            textStringRes = cta.stringRes,
            action = cta.action,
            vehicle = vehicle,
            onPage = USSchedulingAnalyticsPage.SchedulingServices,
            additionalValues = mapOf(
                "selected_datum" to formattedTime
            )
        ).trackEvent()
    }

    fun trackErrorShown(page: USSchedulingAnalyticsPage) {
        // Built directly on MyStarEvent with false as its second argument, unlike ActionEvent,
        // which passes true. text is always the fixed technical_error key.
        MyStarEvent(
            "error_shown",
            false,
            mutableMapOf<String, String>().apply {
                putAll(screenParams(page))
                put("text", "technical_error")
                // text_local is added only when the page defines an error string resource;
                // otherwise the key is absent rather than empty.
                page.pageErrorStringRes?.let { put("text_local", appContext.getString(it)) }
                put("vehicle_baumuster_id", vehicle.baumuster ?: "")
            }
        ).trackEvent()
    }

    fun trackEditTextPhone(isEmpty: Boolean) {
        // The localized hint is sent only when the field is empty; otherwise both text and
        // text_local are empty strings.
        val hint = if (isEmpty) appContext.getString(R.string.mystar_leafpage_vehicleservice_us_step4_phonenumber) else ""
        ActionEvent(
            context = appContext,
            eventName = "input_field_edit",
            title = "edit.phone_number",
            reqText = hint,
            localText = hint,
            action = "edit",
            vehicle = vehicle,
            onPage = USSchedulingAnalyticsPage.SchedulingBookingSummary
        ).trackEvent()
    }

    fun trackEditTextEmail(isEmpty: Boolean) {
        val hint = if (isEmpty) appContext.getString(R.string.mystar_leafpage_vehicleservice_us_step4_email) else ""
        ActionEvent(
            context = appContext,
            eventName = "input_field_edit",
            title = "edit.email",
            reqText = hint,
            localText = hint,
            action = "edit",
            vehicle = vehicle,
            onPage = USSchedulingAnalyticsPage.SchedulingBookingSummary
        ).trackEvent()
    }

    fun trackClickSchedulingErrorClose() {
        // The only ActionEvent here that sets both title and title_local, resolving the popup
        // title from resources each time it is called.
        ActionEvent(
            context = appContext,
            eventName = "popUp_click",
            title = "scheduling_error",
            titleLocal = appContext.getString(R.string.mystar_leafpage_vehicleservice_us_booking_error_title),
            reqText = "close",
            textStringRes = R.string.mystar_generic_close,
            action = "close",
            vehicle = vehicle,
            onPage = USSchedulingAnalyticsPage.SchedulingBookingSummary
        ).trackEvent()
    }

    //endregion general

    //region ecom

    fun trackEcomAddToCart(service: AvailableServiceInfo, index: Int) {
        // The list position is passed into the ecom item; the services page's screen params
        // accompany the event.
        ecomSession?.addToCartEvent(
            item = service.toEcomItem(index),
            screenParams = screenParams(USSchedulingAnalyticsPage.SchedulingServices)
        )?.trackEvent()
    }

    fun trackEcomRemoveFromCart(service: AvailableServiceInfo, index: Int) {
        ecomSession?.removeFromCartEvent(
            item = service.toEcomItem(index),
            screenParams = screenParams(USSchedulingAnalyticsPage.SchedulingServices)
        )?.trackEvent()
    }

    /**
     * Transport overload of the same pattern, tagged with the transport page instead of the
     * services page.
     */
    fun trackEcomAddToCart(transport: AvailableTransportationInfo, index: Int) {
        ecomSession?.addToCartEvent(
            item = transport.toEcomItem(index),
            screenParams = screenParams(USSchedulingAnalyticsPage.SchedulingTransport)
        )?.trackEvent()
    }

    fun trackEcomRemoveFromCart(transport: AvailableTransportationInfo, index: Int) {
        ecomSession?.removeFromCartEvent(
            item = transport.toEcomItem(index),
            screenParams = screenParams(USSchedulingAnalyticsPage.SchedulingTransport)
        )?.trackEvent()
    }

    fun trackEcomBeginCheckout() {
        // Checkout and purchase both use the booking summary page; purchase also carries the
        // caller's transaction id.
        ecomSession?.beginCheckoutEvent(
            screenParams = screenParams(USSchedulingAnalyticsPage.SchedulingBookingSummary)
        )?.trackEvent()
    }

    fun trackEcomPurchase(transactionId: String) {
        ecomSession?.purchaseEvent(
            transactionId = transactionId,
            screenParams = screenParams(USSchedulingAnalyticsPage.SchedulingBookingSummary)
        )?.trackEvent()
    }

    //endregion ecom

    //region sub sessions

    fun dealerPopup(merchant: Merchant, vehicle: VehicleInfo) = DealerPopup(merchant, vehicle, appContext)
    fun noPreferredDealer(vehicle: VehicleInfo) = NoPreferredDealerPopup(vehicle, appContext)

    /**
     * constantFields is computed once, from the dealer and vehicle given at construction. With map
     * plus, entries on the right replace same-key entries on the left. So if any key overlaps with
     * the per-click text, text_local or action keys, the value from constantFields and the
     * VehicleService screen params wins.
     */
    class DealerPopup(dealer: Merchant, vehicle: VehicleInfo, private val context: Context) {
        private val tag = "popUp_click"
        // A null legalName yields "" for both title fields; otherwise title is its snake-case form
        // and title_local the raw name.
        private val constantFields = mapOf(
            "title" to (dealer.legalName?.toSnakeCase() ?: ""),
            "title_local" to (dealer.legalName ?: ""),
            "vehicle_baumuster_id" to (vehicle.baumuster ?: ""),
        ) + screenParams(USSchedulingAnalyticsPage.VehicleService)

        // Each click sends one popUp_click event with true as the second argument; only text,
        // text_local and action differ between the buttons.
        fun trackClickCall() = MyStarEvent(
            tag,
            true,
            mapOf(
                "text" to "call",
                "text_local" to context.getString(R.string.dealer_search_call),
                "action" to "continue",
            ) + constantFields
        ).trackEvent()

        fun trackClickNavigate() = MyStarEvent(
            tag,
            true,
            mapOf(
                "text" to "navigate",
                "text_local" to context.getString(R.string.dealer_search_navigate),
                "action" to "continue",
            ) + constantFields
        ).trackEvent()

        fun trackClickCancel() = MyStarEvent(
            tag,
            true,
            mapOf(
                "text" to "cancel",
                "text_local" to context.getString(R.string.general_cancel),
                "action" to "close",
            ) + constantFields
        ).trackEvent()
    }

    /**
     * Same structure as DealerPopup, but the title is fixed and title_local is resolved from
     * resources once, when the object is built.
     */
    class NoPreferredDealerPopup(vehicle: VehicleInfo, private val context: Context) {
        private val tag = "popUp_click"
        private val constantFields = mapOf(
            "title" to "preferred_dealer_missing",
            "title_local" to context.getString(R.string.mycar_leafpage_general_infopopup_title),
            "vehicle_baumuster_id" to (vehicle.baumuster ?: ""),
        ) + screenParams(USSchedulingAnalyticsPage.VehicleService)

        fun trackClickAdd() = MyStarEvent(
            tag,
            true,
            mapOf(
                "text" to "add",
                "text_local" to context.getString(R.string.mystar_leafpage_service_no_dealership_popup_positive_button),
                "action" to "add",
            ) + constantFields
        ).trackEvent()

        fun trackClickCancel() = MyStarEvent(
            tag,
            true,
            mapOf(
                "text" to "cancel",
                "text_local" to context.getString(R.string.mystar_generic_cancel),
                "action" to "close",
            ) + constantFields
        ).trackEvent()
    }

    /**
     * Builds the parameter map once, at construction, and hands it to MyStarEvent with true as the
     * second argument. The default localText is evaluated per call from the earlier context and
     * textStringRes parameters.
     */
    private class ActionEvent(
        context: Context,
        eventName: String,
        title: String? = null,
        titleLocal: String? = null,
        reqText: String,
        textStringRes: Int? = null,
        // Falls back to the localized string resource, if one is given
        localText: String = textStringRes?.let { context.getString(it) } ?: "",
        action: String,
        additionalValues: Map<String, String>? = null,
        vehicle: VehicleInfo,
        onPage: USSchedulingAnalyticsPage
    ) : MyStarEvent(
        eventName,
        true,
        mutableMapOf<String, String>().apply {
            // Screen params go in first, so the fixed keys written after them overwrite any screen
            // param with the same name.
            putAll(screenParams(onPage))
            put("text", reqText)
            put("text_local", localText)
            put("action", action)
            put("vehicle_baumuster_id", vehicle.baumuster ?: "")
            // Title keys are left out entirely when null, not written as empty strings.
            title?.let { put("title", it) }
            titleLocal?.let { put("title_local", it) }
            // Applied last, so an extra value replaces any earlier key of the same name. For
            // example, trackClickTimeslotsContinue adds selected_datum this way.
            additionalValues?.let { putAll(it) }
        }
    )

    //endregion sub sessions
}
