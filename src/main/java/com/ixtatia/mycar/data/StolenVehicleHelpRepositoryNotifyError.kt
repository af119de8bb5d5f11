/*
 * Forwards the result's exception to onError as a StolenVehicleError, or null if it is another
 * type.
 */
package com.ixtatia.mycar.data

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.StolenVehicleError
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

internal inline fun notifyError(
    onError: (StolenVehicleError?) -> Unit,
    resultError: MBResult.Error
) {
    onError(resultError.exception as? StolenVehicleError)
}
