/*
 * Checks how FuelingSummaryMapper turns a finished FuelingStatus, the station's details, a pump id
 * and a card into the receipt's summary. Each test builds the status through done(), which fixes
 * 10.5 l of Diesel at 1.789 EUR for 18.78 EUR and varies only the discount and the price before
 * it. The formatted text also depends on the default locale, which is pinned to UK around every
 * test.
 */
package com.ixtatia.payment.berthapaysdk.fueling

import com.ixtatia.payment.berthapaysdk.api.Money
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationDetails
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationFuelingDetail
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingStatus
import com.ixtatia.payment.berthapaysdk.fueling.api.model.PumpStatus
import com.ixtatia.payment.berthapaysdk.fueling.api.model.PumpnGoState
import com.ixtatia.payment.berthapaysdk.fueling.mapper.FuelingSummaryMapper
import com.ixtatia.payment.berthapaysdk.fueling.model.PaymentMethod
import com.ixtatia.payment.berthapaysdk.payment.Brand
import java.util.Locale
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The receipt of a finished fueling, as the older flow's summary mapper builds it from the backend's last status. */
class FuelingSummaryMapperTest {

    private val station = FillingStationDetails(
        UUID.randomUUID(), "pois",
        FillingStationFuelingDetail("Brand", "Main Street 1", listOf(FillingStationPump("2", "Pump 2", PumpStatus.available))),
    )
    private val card = PaymentMethod(Brand.Visa, "4242")
    private lateinit var locale: Locale

    /**
     * The mapper's money text follows the default locale, so it is pinned to UK for the expected
     * €-prefixed strings. The old default is saved first so that restore() can put it back after
     * each test; otherwise later tests in the same JVM would run with UK formats.
     */
    @Before
    fun ukFormats() {
        locale = Locale.getDefault()
        Locale.setDefault(Locale.UK)
    }

    @After
    fun restore() = Locale.setDefault(locale)

    /**
     * Arguments follow FuelingStatus's order. A null discount or original price leaves that field
     * null instead of a Money in EUR.
     */
    private fun done(discount: String?, original: String?) = FuelingStatus(
        "2", 10.5, Money("1.789", "EUR"), "Diesel", PumpnGoState.fueling_done, Money("18.78", "EUR"), null,
        discount?.let { Money(it, "EUR") }, original?.let { Money(it, "EUR") }, "payment-1", null, emptyList(),
    )

    @Test
    fun aDiscountShowsAsTakenAndNegativeWithThePriceBeforeIt() {
        // Taking 2.50 off 21.28 gives the 18.78 total, so the price before the discount is shown
        // and priceDrop is true.
        val summary = FuelingSummaryMapper().map(done("2.50", "21.28"), station, "2", card)

        assertEquals("Pump 2", summary.pumpNumber)
        assertEquals("Brand", summary.station.brand)
        with(summary.details) {
            assertEquals("€1.789 / l", unitPrice)
            assertEquals("10.5 l", quantity)
            assertEquals("€18.78", totalAmount)
            assertEquals("€2.50", takenDiscount)
            assertEquals("-€2.50", discount)
            assertEquals("€21.28", originalPrice)
            assertTrue(priceDrop)
            assertEquals("EUR", currency)
        }
        assertEquals(card, summary.paymentMethod)
    }

    @Test
    fun noOrZeroDiscountIsNoPriceDropAndAnUnknownPumpHasNoTitle() {
        // Pump "9" is not among the station's pumps, so pumpNumber falls back to an empty title.
        val none = FuelingSummaryMapper().map(done(null, null), station, "9", card)
        assertNull(none.details.discount)
        assertNull(none.details.originalPrice)
        assertFalse(none.details.priceDrop)
        assertEquals("", none.pumpNumber)

        // A discount of "0" counts as no price drop even though both of its amounts are present.
        assertFalse(FuelingSummaryMapper().map(done("0", "18.78"), station, "2", card).details.priceDrop)
    }
}
