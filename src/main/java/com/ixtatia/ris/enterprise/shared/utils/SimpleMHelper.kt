/*
 * Declares mock mode queries and the suspend method mrsu, which returns an MBResult of
 * VehicleSoftwareUpdateInformation and must be called from a coroutine.
 */
package com.ixtatia.ris.enterprise.shared.utils

import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateInformation

interface SimpleMHelper {

	fun useMockLegal(): Boolean

	fun getMockTermsOfUseAcceptedValue(): Boolean

	/**
	 * Will this application run in 'mock mode'?
	 */
	fun isMockEnabled(): Boolean

	suspend fun mrsu(): MBResult<VehicleSoftwareUpdateInformation>

	fun umcr(): Boolean

}
