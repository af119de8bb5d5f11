package com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview

import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOption
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddress
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddressType
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionCategory
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionDistanceUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionLeadTime
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionLeadTimeUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionOrigin
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPrice
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPriceModel
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPriceRate
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPriceRateUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionRegionalLimit
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionAddressDomainType
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.ris.enterprise.shared.utils.Currency

/**
 * Fixed sample data for previewing the mobility option list. It has three items, one per category:
 * pick-up and delivery, replacement vehicle, and taxi voucher. Each uses a different price model:
 * FREE with amount 0.00, FIXED with 123.00 and 100.00 saved, and RATE with 1.23 per KM. Only the
 * first item is selected. It is also the only one offering both PICK_UP and DELIVERY, using
 * PickUpAndDeliver and filled-in pickUpAddress and deliveryAddress. The other two pass no
 * addresses, so the item's constructor defaults apply. The labelled address strings show which
 * field a layout renders where.
 */
class MobilityOptionPreviewUtils {
    /**
     * A companion object lets callers read the list as
     * MobilityOptionPreviewUtils.mobilityOptionsPreview without creating an instance.
     */
    companion object {
        /**
         * JvmStatic also exposes a static getter on the outer class to Java callers. The list is
         * built once, when the companion initialises, and every reader shares that same instance.
         * listOf gives a read-only List. Only the second item has a maximumRegionalLimit (100
         * KILOMETERS); the others pass null, which covers the no-limit path. The second
         * description is deliberately long to show line breaks and max lines. The third item's
         * rate has an empty distanceTaxes list, which covers the empty case.
         */
        @JvmStatic
        val mobilityOptionsPreview = listOf(
            MobilityOptionItem(
                option = MobilityOption(
                    id = "1",
                    bookingType = "DROP_OFF",
                    name = "Collect & Deliver",
                    description = "We collect & deliver your car at the designated address.",
                    category = MobilityOptionCategory.PICK_UP_DELIVERY,
                    origin = MobilityOptionOrigin.DEALER_MANAGEMENT_SYSTEM,
                    order = 3,
                    price = MobilityOptionPrice(
                        currency = Currency.EUR,
                        model = MobilityOptionPriceModel.FREE,
                        amount = 0.00,
                        savedAmount = 0.00,
                        rate = null
                    ),
                    leadTime = MobilityOptionLeadTime(
                        value = 15,
                        unit = MobilityOptionLeadTimeUnit.MINUTES
                    ),
                    regionalLimit = null,
                    addresses = listOf(
                        MobilityOptionAddressType.PICK_UP,
                        MobilityOptionAddressType.DELIVERY
                    )
                ),
                isSelected = true,
                selectedAddressType = MobilityOptionAddressDomainType.PickUpAndDeliver,
                pickUpAddress = MobilityOptionAddress(
                    street = "Pick up street",
                    houseNumber = "Pick up house number",
                    postCode = "Pick up zip code",
                    city = "Pick up city",
                    countryCode = "Pick up country code",
                    regionCode = "Pick up state",
                    district = "Pick up province",
                    streetType = "Pick up street type",
                    building = "Pick up house name",
                    floor = "Pick up floor number",
                    doorNumber = "Pick up door number",
                    addressLine1 = "Pick up address line 1",
                    addressLine2 = "Pick up address line 2",
                    addressLine3 = "Pick up address line 3",
                    poBox = "Pick up post office box",
                    formatted = "Pick up formatted address"
                ),
                deliveryAddress = MobilityOptionAddress(
                    street = "Delivery street",
                    houseNumber = "Delivery house number",
                    postCode = "Delivery zip code",
                    city = "Delivery city",
                    countryCode = "Delivery country code",
                    regionCode = "Delivery state",
                    district = "Delivery province",
                    streetType = "Delivery street type",
                    building = "Delivery house name",
                    floor = "Delivery floor number",
                    doorNumber = "Delivery door number",
                    addressLine1 = "Delivery address line 1",
                    addressLine2 = "Delivery address line 2",
                    addressLine3 = "Delivery address line 3",
                    poBox = "Delivery post office box",
                    formatted = "Delivery formatted address"
                )
            ),
            MobilityOptionItem(
                option = MobilityOption(
                    id = "2",
                    bookingType = "DROP_OFF",
                    name = "Replacement Vehicle",
                    description = "This is a really long description about the replacement vehicle " +
                            "service in order to demonstrate the line breaks and max lines.",
                    category = MobilityOptionCategory.REPLACEMENT_VEHICLE,
                    origin = MobilityOptionOrigin.DEALER_MANAGEMENT_SYSTEM,
                    order = 3,
                    price = MobilityOptionPrice(
                        currency = Currency.EUR,
                        model = MobilityOptionPriceModel.FIXED,
                        amount = 123.00, savedAmount = 100.00,
                        rate = null
                    ),
                    leadTime = MobilityOptionLeadTime(
                        value = 2,
                        unit = MobilityOptionLeadTimeUnit.HOURS
                    ),
                    regionalLimit = MobilityOptionRegionalLimit(
                        quantity = 100,
                        unit = MobilityOptionDistanceUnit.KILOMETERS
                    ),
                    addresses = listOf(
                        MobilityOptionAddressType.PICK_UP
                    )
                ),
                isSelected = false,
                selectedAddressType = MobilityOptionAddressDomainType.PickUp,
            ),
            MobilityOptionItem(
                option = MobilityOption(
                    id = "3",
                    bookingType = "DROP_OFF",
                    name = "Taxi voucher",
                    description = "Short taxi voucher description",
                    category = MobilityOptionCategory.TAXI_VOUCHER,
                    origin = MobilityOptionOrigin.DEALER_MANAGEMENT_SYSTEM,
                    order = 3,
                    price = MobilityOptionPrice(
                        currency = Currency.EUR,
                        model = MobilityOptionPriceModel.RATE,
                        amount = 1.23,
                        savedAmount = 1.00,
                        rate = MobilityOptionPriceRate(
                            amount = 1.23,
                            unit = MobilityOptionPriceRateUnit.KM,
                            monthlyLimit = 1,
                            usedAmount = 1.23,
                            distanceTaxes = emptyList()
                        )
                    ),
                    leadTime = MobilityOptionLeadTime(
                        value = 1,
                        unit = MobilityOptionLeadTimeUnit.DAYS
                    ),
                    regionalLimit = null,
                    addresses = listOf(
                        MobilityOptionAddressType.DELIVERY
                    )
                ),
                isSelected = false,
                selectedAddressType = MobilityOptionAddressDomainType.Deliver
            )
        )
    }
}
