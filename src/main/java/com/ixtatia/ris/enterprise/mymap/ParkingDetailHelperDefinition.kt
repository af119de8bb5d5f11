/*
 * Binds ParkingDetailHelper to a new ParkingDetailHelperImpl that needs nothing from the Koin
 * scope, so callers depend only on the interface type.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.ui.parking.ParkingDetailHelperImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParkingDetailHelperDefinition : (Scope, ParametersHolder) -> ParkingDetailHelper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ParkingDetailHelper {
        return ParkingDetailHelperImpl()
    }
}
