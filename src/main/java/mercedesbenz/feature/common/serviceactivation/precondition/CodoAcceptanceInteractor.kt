/*
 * Answers whether the general agreements are accepted for a locale and country by reading the
 * cached SOE agreements first and fetching them only when nothing is cached.
 */
package mercedesbenz.feature.common.serviceactivation.precondition

import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapSuccessResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import mercedesbenz.feature.common.utils.extensions.generalAgreementsAccepted

object CodoAcceptanceInteractor {

  suspend fun areCodoAccepted(
    locale: String,
    countryCode: String
  ): AsyncResult<Boolean, ResponseError<out RequestError>> {

    val cachedSoeAgreements = MBLegalKit.cachedSoeAgreements(
      locale = locale,
      countryCode = countryCode
    )

    return when (cachedSoeAgreements) {

      // A null cache result is the only case that goes to the network; any cached value is
      // answered directly.
      null -> fetchCodoTermsAndCheck(locale, countryCode)

      else -> AsyncResult.Success(cachedSoeAgreements.generalAgreementsAccepted())
    }
  }

  /**
   * A successful fetch is mapped through the same accepted check that is used for the cached
   * agreements.
   */
  private suspend fun fetchCodoTermsAndCheck(
    locale: String,
    countryCode: String
  ) = MBLegalKit
    .soeAgreementsRepository()
    .fetchSoeTermsAndConditionsAwait(
      country = countryCode,
      locale = locale
    )
    .mapSuccessResult { AsyncResult.Success(it.generalAgreementsAccepted()) }
}
