/*
 * Exposes PrivacyCenter's SDK provider as a Koin single, resolved on first request.
 */
package mercedes.privacycenter.config

import mercedes.privacycenter.PrivacyCenter
import org.koin.dsl.module

object Koin {
	val privacyCenterModule =
			module(
					createdAtStart = false,
					) {
				single<RisSdkProvider> {
					PrivacyCenter.sdkProvider
				}
			}
}
