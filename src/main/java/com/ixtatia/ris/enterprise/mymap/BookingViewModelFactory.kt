/*
 * Builds a BookingViewModel for Koin by resolving its three collaborators from the given scope.
 * The object is a (Scope, ParametersHolder) function, so it can be passed directly as a Koin
 * definition.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.ui.parking.booking.BookingViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.parking.booking.BookingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BookingViewModelFactory : Function2<Scope, ParametersHolder, BookingViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: ParametersHolder
    ): BookingViewModel {
        // Each get resolves by class and throws if the scope has no definition for that type.
        // definitionParameters is never read.
        return BookingViewModel(
            scope.get(ParkingApi::class),
            scope.get(BookingViewMapper::class),
            scope.get(FeatureVisibilityCheckerAbstraction::class)
        )
    }
}
