/*
 * Builds one fixed BookingSummaryItem for previewing the booking summary screen. It combines a
 * dealer taken from DealerPreviewUtils, one selected maintenance service, a timeslot and a
 * selected replacement-vehicle mobility option. Every field is a literal, so nothing is loaded,
 * formatted or computed here: display strings such as formattedDate and the product's "€ 100.00
 * incl. VAT" are written by hand beside the values they describe. Changing the timeslot date or
 * basePrice therefore leaves those strings as they are, and both must be edited together for the
 * preview to match.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview

import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOption
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddressType
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionCategory
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionDistanceUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionLeadTime
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionLeadTimeUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionOrigin
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPrice
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPriceModel
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionRegionalLimit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Service
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceActionDuration
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceActionDurationUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceActions
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceCategory
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceIncludedAction
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceOptionalAction
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServicePrice
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServicePriceModel
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceRemark
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary.BookingSummaryItem
import com.ixtatia.ris.enterprise.shared.utils.Currency
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset

/**
 * Acts only as a holder for the companion object: it has no instance state, and callers read
 * summaryPreview through the class name rather than by creating instances.
 */
class BookingSummaryPreviewUtils {
  /**
   * The companion's property is initialised once, when the companion is first accessed, so every
   * preview that reads summaryPreview gets the same BookingSummaryItem instance rather than a
   * fresh copy.
   */
  companion object {
      /**
       * Exposes the getter as static for Java callers as well as Kotlin ones. The included actions
       * total 175.55 + 97.29 + 79.99 = 352.83 EUR and 1.0 + 0.5 + 0.75 = 2.25 hours. The two
       * optional actions, both marked selected, add 129.99 + 49.99 = 179.98 EUR and 1.5 + 0.25 =
       * 1.75 hours, a useful check when adjusting figures. basePrice is a separate 100.0 EUR. The
       * mobility option repeats, field for field, the id "2" entry in
       * MobilityOptionAddressPreviewUtils as its own literal, so an edit to one does not reach the
       * other.
       */
      @JvmStatic
      val summaryPreview = BookingSummaryItem(
          dealer = DealerPreviewUtils.dealerPreview,
          products = listOf(ProductSelected(service = Service("1","Service 1", "Description 1",
              actions = ServiceActions(
                  includedActions = listOf(
                      ServiceIncludedAction(id = "10011", title = "Change oil and oil filter", price = ServicePrice(Currency.EUR, ServicePriceModel.FIXED, 175.55), duration = ServiceActionDuration(ServiceActionDurationUnit.HOURS, 1.0)),
                      ServiceIncludedAction(id = "10012", title = "Change engine air filter", price = ServicePrice(Currency.EUR, ServicePriceModel.FIXED, 97.29), duration = ServiceActionDuration(ServiceActionDurationUnit.HOURS, 0.5)),
                      ServiceIncludedAction(id = "10013", title = "Change cabin air filter", price = ServicePrice(Currency.EUR, ServicePriceModel.FIXED, 79.99), duration = ServiceActionDuration(ServiceActionDurationUnit.HOURS, 0.75)),
                      ),
                  optionalActions = listOf(
                      ServiceOptionalAction(id = "10021", title = "Change brake fluid", price = ServicePrice(Currency.EUR, ServicePriceModel.FIXED, 129.99), duration = ServiceActionDuration(ServiceActionDurationUnit.HOURS, 1.5), selected = true),
                      ServiceOptionalAction(id = "10022", title = "Air conditioning service", price = ServicePrice(Currency.EUR, ServicePriceModel.FIXED, 49.99), duration = ServiceActionDuration(ServiceActionDurationUnit.HOURS, 0.25), selected = true),
                  )
              ), category = ServiceCategory.MAINTENANCE, basePrice = ServicePrice(Currency.EUR, ServicePriceModel.FIXED, 100.0), order = 1, incompatibleServices = null, remarks = ServiceRemark.MANDATORY, remarkMaximumChar = 300), "product comment", "€ 100.00 incl. VAT")),
          timeslot = TimeslotItem(LocalDate.of(2024, 12, 31), LocalTime.of(12, 34, 56), ZoneOffset.of("+01:00"), 30),
          formattedDate = "Wednesday, 31 December at 12:34",
          mobilityOption = MobilityOptionItem(
              mobilityOption = MobilityOption(
                  id = "2",
                  groupId = null,
                  title = "Replacement Vehicle",
                  description = "This is a really long description about the replacement vehicle service in order to demonstrate the line breaks and max lines.",
                  category = MobilityOptionCategory.REPLACEMENT_VEHICLE,
                  origin = MobilityOptionOrigin.DEALER_MANAGEMENT_SYSTEM,
                  order = 3,
                  price = MobilityOptionPrice(Currency.EUR, MobilityOptionPriceModel.FIXED, 123.0, 100.0, null),
                  leadTime = MobilityOptionLeadTime(2, MobilityOptionLeadTimeUnit.HOURS),
                  regionalLimit = MobilityOptionRegionalLimit(100, MobilityOptionDistanceUnit.KILOMETERS),
                  addresses = listOf(MobilityOptionAddressType.PICK_UP)),
              isSelected = true),
      )
  }
}
