/*
 * Contract for 3-D Secure: device information and a run per transaction id, plus QA and production
 * base URLs.
 */
package com.ixtatia.payment.berthapaysdk.fueling.threeds

interface ThreeDSExecutor {

	companion object {
		const val QA_URL = "https://uat.qa-service.example/"
		const val PROD_URL = "https://api.prod-service.example/"
	}

	fun deviceInformation(): String
	suspend fun execute(transactionId: String, completion: (ThreeDSResult) -> Unit)
}
