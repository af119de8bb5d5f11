package mercedesbenz.feature.common.serviceactivation

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapErrorResult
import com.ixtatia.mbmobilesdk.network.rest.error.EmptyRequestErrorImpl
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.NatconAgreementsRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format

import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.utils.extensions.isAccepted
import mercedesbenz.feature.common.utils.extensions.mapSuccess

class NatconAcceptanceInteractorImpl(
  private val natconAgreementsRepository: NatconAgreementsRepository,
  private val localeProvider: UserLocaleProvider
) : NatconAcceptanceInteractor {

  /**
   * Always fetches with the user's authorization, using the user's country code and formatted locale. Optional
   * agreements never affect the result. With no mandatory agreements, all() yields true. An
   * EmptyRequestErrorImpl is also turned into Success(true); any other error passes through
   * unchanged.
   */
  override suspend fun loadNatconAgreementsAcceptedState(): AsyncResult<Boolean, ResponseError<RequestError>> {
    return natconAgreementsRepository
      .fetchNatconTermsAndConditionsAwait(
        authorize = true,
        countryCode = localeProvider.userLocale().countryCode,
        locale = localeProvider.userLocale().format()
      )
      .mapSuccess { agreements ->
        agreements.agreements
          .filter { it.mandatory }
          .all { it.isAccepted }
      }
      .mapErrorResult { error ->
        // An empty request error means there is nothing left to accept
        when (error.requestError) {
          is EmptyRequestErrorImpl -> AsyncResult.Success(true)
          else -> AsyncResult.Error(error)
        }
      }
  }
}
