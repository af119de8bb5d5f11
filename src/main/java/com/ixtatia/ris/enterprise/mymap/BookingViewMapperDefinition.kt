package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.ui.parking.booking.BookingViewMapper

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BookingViewMapperDefinition : (Scope, DefinitionParameters) -> BookingViewMapper {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): BookingViewMapper {
        // Only the Android context is taken from the scope. Definition parameters are not read.
        return BookingViewMapper(scope.androidContext())
    }
}
