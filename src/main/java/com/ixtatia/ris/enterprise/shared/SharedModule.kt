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

/**
 * The shared helpers of the app that the other modules get injected: the app family repository
 * and the time, format and drawable utilities.
 */
val sharedModule = module {
    single { AppFamilyRepo }
    factory { SimpleDateFormatFactory() }
    factory { SeparatorUtils() }
    factory { MinutesFromMidnightUtils() }
    factory { MinutesFromStartUtils() }
    factory { CurrentTimeUtils(get()) }
    factory { FormatTimeUtils(get(), get(), get(), get()) }
    factory { DurationUtils(get(), get(), get(), get()) }
    factory { CalculateTimeUtils(get()) }
    factory { TimeBetweenUtils() }
    factory { TextUtilsWrapper() }
    factory { DrawableBitmapHelper() }
    single { SelfPermissionCheck() }
}
