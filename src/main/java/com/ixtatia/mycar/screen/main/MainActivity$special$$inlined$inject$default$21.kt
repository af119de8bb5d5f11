/*
 * Wraps a lookup of BookingRemindMePreferenceStorage as a no-argument function, so the storage is
 * fetched from the component's Koin scope at the moment it is first needed rather than at
 * construction.
 */
package com.ixtatia.mycar.screen.main

import android.content.ComponentCallbacks
import com.ixtatia.mycar.aftersales.ui.items.booking.storage.BookingRemindMePreferenceStorage
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves the [BookingRemindMePreferenceStorage] from the Koin scope of the given component. */
class `MainActivity$special$$inlined$inject$default$21`(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> BookingRemindMePreferenceStorage {

    /**
     * When parameters is null no parameters are passed, and Koin throws if no matching definition
     * exists in the scope.
     */
    override fun invoke(): BookingRemindMePreferenceStorage =
        componentCallbacks.getKoinScope().get(BookingRemindMePreferenceStorage::class, qualifier, parameters)
}
