package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.ParkingTariffViewMapper

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ParkingTariffViewMapperDefinition : (Scope, DefinitionParameters) -> ParkingTariffViewMapper {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ParkingTariffViewMapper {
        // The Android context must have been registered when Koin started, or androidContext()
        // throws here.
        return ParkingTariffViewMapper(scope.androidContext())
    }
}
