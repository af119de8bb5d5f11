/*
 * Supplies Koin with a BookingViewMapper built around the Android context registered on the scope,
 * creating a fresh mapper each time the definition runs.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.ui.parking.booking.BookingViewMapper

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BookingViewMapperDefinition : (Scope, ParametersHolder) -> BookingViewMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BookingViewMapper {
        return BookingViewMapper(scope.androidContext())
    }
}
