/*
 * Registers twelve aftersales view mappers with Koin so that screens can resolve them by type.
 * Each mapper is built from the Android Context supplied when Koin is started, so resolving any of
 * them needs that context to have been provided first.
 */
package com.ixtatia.mycar.aftersales.di

import com.ixtatia.mycar.aftersales.data.domain.model.booking.pricing.BookingPriceViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.AppointmentSummaryViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.reschedule.RescheduleViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionsViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products.ProductViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary.BookingSummaryViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.timeslots.TimeslotsViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.legalinspection.LegalInspectionViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.mobilo.MobiloViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.nextservice.NextServiceViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.warranty.WarrantyViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * This value has to be loaded into Koin together with an Android context, and none of its mappers
 * is declared as a singleton.
 */
val aftersalesViewMapperModule =
    module {
        // A factory builds a fresh mapper on every injection, so no two consumers share an
        // instance.
        factory { VehicleServiceViewMapper(androidContext()) }
        factory { LegalInspectionViewMapper(androidContext()) }
        factory { NextServiceViewMapper(androidContext()) }
        factory { MobiloViewMapper(androidContext()) }
        factory { WarrantyViewMapper(androidContext()) }
        factory { ProductViewMapper(androidContext()) }
        factory { MobilityOptionsViewMapper(androidContext()) }
        factory { TimeslotsViewMapper(androidContext()) }
        factory { BookingSummaryViewMapper(androidContext()) }
        factory { AppointmentSummaryViewMapper(androidContext()) }
        factory { RescheduleViewMapper(androidContext()) }
        // This mapper comes from the data domain pricing package rather than a UI screen package,
        // but it is bound here in the same way.
        factory { BookingPriceViewMapper(androidContext()) }
    }
