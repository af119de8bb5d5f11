/*
 * Builds a ParkingTariffViewMapper from the Koin scope's Android context, its sole constructor
 * input; nothing else is resolved, and each call yields a separate instance.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.ParkingTariffViewMapper

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParkingTariffViewMapperDefinition : (Scope, ParametersHolder) -> ParkingTariffViewMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ParkingTariffViewMapper {
        return ParkingTariffViewMapper(scope.androidContext())
    }
}
