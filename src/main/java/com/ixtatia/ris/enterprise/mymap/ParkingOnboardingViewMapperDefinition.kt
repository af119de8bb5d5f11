/*
 * Produces a ParkingOnboardingViewMapper from the Android context held by the Koin scope, which
 * must have been registered with androidContext at startup; a new mapper is returned per call.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingViewMapper

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParkingOnboardingViewMapperDefinition : (Scope, ParametersHolder) -> ParkingOnboardingViewMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ParkingOnboardingViewMapper {
        return ParkingOnboardingViewMapper(scope.androidContext())
    }
}
