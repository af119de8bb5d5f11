/*
 * Koin module that registers the shared helpers other modules inject. A single entry gives one
 * instance per Koin container, and a factory entry gives a new one on each request. Entries
 * written without a constructor call, such as AppFamilyRepo, register an object that already
 * exists. Each get() is resolved by the type of the constructor parameter, and only when the entry
 * is first requested. A type with no definition in any loaded module therefore fails at that
 * moment, not when the module loads.
 */
package com.ixtatia.ris.enterprise.shared

import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.CalculateTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.CurrentTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.DrawableBitmapHelper
import com.ixtatia.ris.enterprise.shared.utils.DurationUtils
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.MinutesFromMidnightUtils
import com.ixtatia.ris.enterprise.shared.utils.MinutesFromStartUtils
import com.ixtatia.ris.enterprise.shared.utils.SeparatorUtils
import com.ixtatia.ris.enterprise.shared.utils.SimpleDateFormatFactory
import com.ixtatia.ris.enterprise.shared.utils.TextUtilsWrapper
import com.ixtatia.ris.enterprise.shared.utils.TimeBetweenUtils
import com.ixtatia.ris.enterprise.shared.permission.SelfPermissionCheck
import org.koin.dsl.module
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.legal.LegalRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.ixtatia.ris.enterprise.shared.tracking.charging.ChargeStatusTrackingHelper
import com.ixtatia.ris.enterprise.shared.tracking.fullstory.FullStorySessionTrackingIdCache
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandAnimationHelper
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewService
import com.ixtatia.ris.enterprise.shared.utils.HeaderInterceptor
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import org.koin.android.ext.koin.androidContext
import com.ixtatia.ris.enterprise.shared.sdkwrapper.featuretoggle.FeatureToggleManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.featuretoggle.FeatureToggleManagerImpl
import com.ixtatia.ris.enterprise.shared.tracking.fieldstate.FieldStateTracker
import com.ixtatia.ris.enterprise.shared.utils.CarAndPhoneTimeHelper
import com.ixtatia.ris.enterprise.shared.utils.LocaleWrapper
import com.ixtatia.ris.enterprise.shared.utils.WeekDayUtils
import com.ixtatia.ris.enterprise.shared.utils.CalendarWrapper
import com.ixtatia.ris.enterprise.shared.utils.image.CrossFadeImageLoader
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import androidx.fragment.app.Fragment

/**
 * The shared helpers of the app that the other modules get injected: the app family repository
 * and the time, format and drawable utilities.
 */
val sharedModule = module {
    // The object itself is registered; nothing is constructed.
    single { AppFamilyRepo }
    // Factory: every injection point gets its own new instance.
    factory { SimpleDateFormatFactory() }
    factory { SeparatorUtils() }
    factory { MinutesFromMidnightUtils() }
    factory { MinutesFromStartUtils() }
    // The single dependency is resolved by type each time a new instance is built.
    factory { CurrentTimeUtils(get()) }
    // Four dependencies are resolved by the types of the constructor parameters, in parameter
    // order.
    factory { FormatTimeUtils(get(), get(), get(), get()) }
    factory { DurationUtils(get(), get(), get(), get()) }
    factory { CalculateTimeUtils(get()) }
    factory { TimeBetweenUtils() }
    factory { TextUtilsWrapper() }
    factory { DrawableBitmapHelper() }
    single { SelfPermissionCheck() }
    // Single: built on the first request, then shared for the container's life.
    single { ChargeStatusTrackingHelper(get()) }
    single { CommandAnimationHelper() }
    // A new service is made per request, with its dependency looked up again each time.
    factory { CommandProgressViewService(get()) }
    single { FullStorySessionTrackingIdCache() }
    // HeaderInterceptor, IngressRepository, LegalRepo, UnitProvider and VehicleRepo are registered
    // as existing objects.
    single { HeaderInterceptor }
    single { IngressRepository }
    single { LegalRepo }
    single { LocaleHelper(get()) }
    // Takes the application Context from androidContext(), which must have been set when Koin was
    // started.
    single { PermissionPromptService(androidContext()) }
    single { UnitProvider }
    single { VehicleRepo }
    single { CarAndPhoneTimeHelper() }
    // Bound only to the FeatureToggleManager interface, so callers must ask for that type, not for
    // the implementation.
    single<FeatureToggleManager> { FeatureToggleManagerImpl() }
    single { FieldStateTracker() }
    single { LocaleWrapper() }
    // Two dependencies are resolved by type on the first request only, since this is a single.
    single { WeekDayUtils(get(), get()) }
    single { CalendarWrapper() }
    // The Fragment is an injection parameter that callers must pass with parametersOf. Each
    // request builds a new CrossFadeImageLoader for that fragment, exposed as ImageLoader.
    factory<ImageLoader> { (fragment: Fragment) -> CrossFadeImageLoader(fragment) }
}
