/*
 * Supplies the after-sales base URL and nullable client credentials.
 */
package com.ixtatia.mycar.usfeature.history.networking

interface VehicleServiceRetrofitHelper {

	val afterSalesBaseUrl: String
	val clientId: String?
	val clientSecret: String?
}
