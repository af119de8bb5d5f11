package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingViewMapper

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ParkingOnboardingViewMapperDefinition : (Scope, DefinitionParameters) -> ParkingOnboardingViewMapper {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ParkingOnboardingViewMapper {
        // Throws on creation unless Koin was started with an Android context. Parameters are
        // ignored.
        return ParkingOnboardingViewMapper(scope.androidContext())
    }
}
