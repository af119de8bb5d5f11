/*
 * Picks the client ID, secret and base URL by the selected stage, with production set apart from
 * every other stage. Each getter reads the stage again on every access, so a stage switch takes
 * effect without building a new instance.
 */
package com.ixtatia.mycar.usfeature.history.networking

import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.MyStarSecrets
import mercedesbenz.data.common.configuration.Stage

class VehicleServiceRetrofitImpl : VehicleServiceRetrofitHelper {

	override val clientId: String?
		get() = when (AppFamilyRepo.selectedStage()) {
			Stage.PROD -> MyStarSecrets.oneApiProdClientId
			else -> MyStarSecrets.oneApiNonProdClientId
		}

	override val clientSecret: String?
		get() = when (AppFamilyRepo.selectedStage()) {
			Stage.PROD -> MyStarSecrets.oneApiProdClientSecret
			else -> MyStarSecrets.oneApiNonProdClientSecret
		}

	/**
	 * A non-null override wins over both stage hosts, production included.
	 */
	override val afterSalesBaseUrl: String
		get() = baseUrlOverride ?: when (AppFamilyRepo.selectedStage()) {
			Stage.PROD -> "https://aftersales.query.api.example/"
			else -> "https://aftersales-nonprod.query.api.example/"
		}

	companion object {
		/** When set, the base URL of the US service history and scheduling instead of the stage's fixed host. */
		var baseUrlOverride: String? = null
	}
}
