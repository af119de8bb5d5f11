/*
 * Gives the module a static logging entry point: each call looks up PrivacyCenter.sdkProvider
 * again and passes message, tag and throwable unchanged to its logger.
 */
package mercedes.privacycenter.config

import mercedes.privacycenter.PrivacyCenter

/** Forwards all log calls to the logger of the SDK provider set in [PrivacyCenter]. */
internal object Logger {

	/**
	 * Tag and throwable default to null, so a call with only a message passes two nulls on to the
	 * provider's logger.
	 */
	fun d(
			message: String,
			tag: String? = null,
			throwable: Throwable? = null,
	) = PrivacyCenter.sdkProvider.logger.d(message, tag, throwable)

	fun i(
			message: String,
			tag: String? = null,
			throwable: Throwable? = null,
	) = PrivacyCenter.sdkProvider.logger.i(message, tag, throwable)

	fun w(
			message: String,
			tag: String? = null,
			throwable: Throwable? = null,
	) = PrivacyCenter.sdkProvider.logger.w(message, tag, throwable)

	fun e(
			message: String,
			tag: String? = null,
			throwable: Throwable? = null,
	) = PrivacyCenter.sdkProvider.logger.e(message, tag, throwable)

	fun p(
			message: String,
			tag: String? = null,
			throwable: Throwable? = null,
	) = PrivacyCenter.sdkProvider.logger.p(message, tag, throwable)
}
