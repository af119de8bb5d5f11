/*
 * Creates a ParkingDetailsViewMapper from the scope's Android context; Koin throws if no Android
 * context was registered at startup, so this definition relies on that setup step.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.ui.parking.ParkingDetailsViewMapper

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParkingDetailsViewMapperDefinition : (Scope, ParametersHolder) -> ParkingDetailsViewMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ParkingDetailsViewMapper {
        return ParkingDetailsViewMapper(scope.androidContext())
    }
}
