/*
 * Registers the aftersales feature's shared services in a Koin module, one instance per Koin
 * container, each bound to the interface type that consumers ask for. Every argument written as
 * get() is resolved from the graph by its parameter type, so each such type must be defined in
 * this or another loaded module. Definitions that call androidContext() need Koin to have been
 * started with an Android context. Two services get their own CoroutineScope on the default
 * dispatcher for background work.
 */
package com.ixtatia.mycar.aftersales.di

import com.ixtatia.mycar.aftersales.data.domain.cache.AftersalesCache
import com.ixtatia.mycar.aftersales.data.domain.cache.AftersalesCacheRepository
import com.ixtatia.mycar.aftersales.data.domain.cache.TyreChangePersistenceCache
import com.ixtatia.mycar.aftersales.data.domain.cache.TyreChangePersistenceCacheRepository
import com.ixtatia.mycar.aftersales.data.domain.reservation.ReservationManager
import com.ixtatia.mycar.aftersales.data.domain.reservation.ReservationManagerBackend
import com.ixtatia.mycar.aftersales.data.domain.utils.booking.AftersalesBookingProvider
import com.ixtatia.mycar.aftersales.data.domain.utils.booking.AftersalesBookingProviderImpl
import com.ixtatia.mycar.aftersales.data.domain.utils.services.AftersalesServiceIds
import com.ixtatia.mycar.aftersales.data.domain.utils.services.AftersalesServiceIdsImpl
import com.ixtatia.mycar.aftersales.ui.items.booking.storage.BookingRemindMePreferenceStorage
import com.ixtatia.mycar.aftersales.ui.items.booking.storage.BookingRemindMePreferenceStorageImpl
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.legal.BookingLegalManager
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.legal.BookingLegalManagerImpl
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinator
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinatorImpl
import com.ixtatia.mycar.aftersales.ui.utils.snackbar.AftersalesSnackBarInteractor
import com.ixtatia.mycar.aftersales.utils.url.ExternalUrlCoordinator
import com.ixtatia.mycar.aftersales.utils.url.ExternalUrlCoordinatorImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Koin builds each single when it is first requested, not when the module loads, so a missing
 * dependency shows up only at that first lookup.
 */
val aftersalesSingletonModule = module {
    single<AftersalesCache> {
        AftersalesCacheRepository(
            featureChecker = get(),
        )
    }

    single<TyreChangePersistenceCache> {
        TyreChangePersistenceCacheRepository(
            context = androidContext(),
        )
    }

    // The scope created here belongs to this coordinator alone and is separate from the one handed
    // to the reservation manager.
    single<ContactServiceCoordinator> {
        ContactServiceCoordinatorImpl(
            get(),
            get(),
            get(),
            get(),
            CoroutineScope(Dispatchers.Default)
        )
    }

    //AftersalesServiceIds
    single<AftersalesServiceIds> {
        AftersalesServiceIdsImpl(
            get(),
            get(),
        )
    }

    single<ExternalUrlCoordinator> {
        ExternalUrlCoordinatorImpl(
            context = androidContext(),
        )
    }

    single<ReservationManager> {
        ReservationManagerBackend(
            get(),
            get(),
            get(),
            coroutineScope = CoroutineScope(Dispatchers.Default)
        )
    }

    // The trailing positional get() compiles only because the two named arguments sit in their own
    // positions, so reordering the constructor's parameters would break this call.
    single<BookingRemindMePreferenceStorage> {
        BookingRemindMePreferenceStorageImpl(
            context = androidContext(),
            activeFeatureFlagsManager = get(),
            get()
        )
    }

    single<AftersalesBookingProvider> {
        AftersalesBookingProviderImpl(
            get(),
            get()
        )
    }

    // With no type argument this is bound to its concrete class, so consumers must request
    // AftersalesSnackBarInteractor itself.
    single {
        AftersalesSnackBarInteractor()
    }

    single<BookingLegalManager> {
        BookingLegalManagerImpl(
            appFamilyRepo = get()
        )
    }
}
