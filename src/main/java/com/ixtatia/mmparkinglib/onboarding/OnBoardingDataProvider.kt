/*
 * Wraps the onboarding endpoints of the parking backend as blocking Kotlin calls for one region
 * and stage. The constructor builds a Retrofit client once and creates the service proxy from it.
 * Each public method maps its arguments and enum values to request fields and runs the call
 * synchronously with execute(). It then either returns the decoded body or throws the exception
 * that MBParkingErrorParser builds from the error body. No state is kept between calls apart from
 * the service, so the methods may be called in any order.
 */
package com.ixtatia.mmparkinglib.onboarding

import com.ixtatia.mmparkinglib.AuthenticationTokenEnum
import com.ixtatia.mmparkinglib.onboarding.enums.AccessPayStatusAction
import com.ixtatia.mmparkinglib.onboarding.enums.CardType
import com.ixtatia.mmparkinglib.onboarding.enums.OnBoardingSections
import com.ixtatia.mmparkinglib.onboarding.network.OnBoardingService
import com.ixtatia.mmparkinglib.onboarding.network.request.OrderParkingCardRequest
import com.ixtatia.mmparkinglib.onboarding.network.request.UpdateConsentRequest
import com.ixtatia.mmparkinglib.onboarding.network.response.AccessPayStatus
import com.ixtatia.mmparkinglib.onboarding.network.response.ConsentStatus
import com.ixtatia.mmparkinglib.onboarding.network.response.Creditcards
import com.ixtatia.mmparkinglib.onboarding.network.response.OnboardingResponse
import com.ixtatia.mmparkinglib.onboarding.network.response.RetryPaymentResponse
import com.ixtatia.mmparkinglib.shared.network.ParkingClientBuilder
import com.ixtatia.mmparkinglib.shared.network.errorhandler.MBParkingErrorParser
import com.ixtatia.mmparkinglib.shared.utils.createHeaderMap
import com.ixtatia.mmparkinglib.shared.utils.getLocaleCode
import com.ixtatia.mmparkinglib.shared.utils.ParkingType
import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.shared.utils.Stage

import java.util.Locale

/**
 * region and stage select the backend that the client targets, and region is also sent again with
 * every request.
 */
class OnBoardingDataProvider(val region: Region,val stage: Stage) {

  /**
   * Built once per provider instance; ParkingType.ON_BOARDING selects the client configuration for
   * these endpoints.
   */
  private val retrofitClientBuilder = ParkingClientBuilder(ParkingType.ON_BOARDING,region,stage).getRetrofitClient()
  /**
   * Retrofit generates an implementation of the OnBoardingService interface, and every method
   * below goes through this one proxy.
   */
  private val onBoardingService: OnBoardingService = retrofitClientBuilder.create(OnBoardingService::class.java)

  /**
   * Fetches the onboarding state of one vehicle for the chosen section. The default country and
   * locale arguments are read from the device Locale on each call, not once.
   */
  fun getOnBoardingDetails(
    ciamID: String,
    vinOrFin: String,
    currentCountryCode: String? = Locale.getDefault().country,
    locale: String? = Locale.getDefault().getLocaleCode(),
    accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
    section: OnBoardingSections = OnBoardingSections.ACCESS_PAY,
  ): OnboardingResponse {
    // langCode always comes from the device default language, whatever locale is passed, while
    // locale itself is sent as clientDataLanguage. For example, a device set to German sends "de"
    // here even if locale names another language.
    val response = onBoardingService.getOnBoardingDetails(
      vin = vinOrFin,
      caId = ciamID,
      langCode = Locale.getDefault().language,
      countryCode = currentCountryCode,
      clientDataLanguage = locale,
      section = section.getOnBoardingSection(),
      headers =
        accessToken.createHeaderMap(),
      region =region
    ).execute()
    // A result is returned only for a 2xx status with a non-null body; every other case falls
    // through to the throw below.
    if (response.isSuccessful && response.body() != null) {
      return response.body() ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
    }
    // Non-2xx responses end here, with the exception built from the raw error body.
    throw MBParkingErrorParser.getParkingException(response.errorBody())  }

  /**
   * Changes the state of one parking card, identified by accessId and accessType, applying action
   * (REACTIVATE unless given). Both enums are converted to their wire strings before the call.
   */
  fun performActionOnParkingCard(
    ciamID: String,
    vinOrFin: String,
    locale: String? =  Locale.getDefault().getLocaleCode(),
    accessId: String,
    accessType: CardType,
    accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
    action: AccessPayStatusAction = AccessPayStatusAction.REACTIVATE,
  ): AccessPayStatus {
    val response = onBoardingService.performActionOnParkingCard(
      vin = vinOrFin,
      caId = ciamID,
      accessId = accessId,
      accessType = accessType.getParkingCardType(),
      action = action.getStatusAction(),
      clientDataLanguage = locale,
      headers = accessToken.createHeaderMap(), region = region
    ).execute()
    if (response.isSuccessful && response.body() != null) {
      return response.body() ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
    }
    throw MBParkingErrorParser.getParkingException(response.errorBody())
  }

  /**
   * Selects the asset with assetId as the user's payment method. Unlike the vehicle calls, it
   * takes no VIN, only the user id.
   */
  fun selectPaymentAsset(ciamID: String, assetId: String,
                         authToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess("")
  ): Creditcards {
    val response = onBoardingService.selectPaymentAsset(
      caID = ciamID,
      fieldsId = assetId,
      headers = authToken.createHeaderMap(),
      region = region
    ).execute()
    if (response.isSuccessful && response.body() != null) {
      return response.body() ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
    }
    throw MBParkingErrorParser.getParkingException(response.errorBody())
  }

  /**
   * Sends the consent body as given for the user and vehicle; the answer is the resulting consent
   * status.
   */
  fun updateConsent(
    ciamID: String,
    vinOrFin: String,
    accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
    updateConsentRequest: UpdateConsentRequest
  ): ConsentStatus {
    val response =onBoardingService.updateConsent(
      caID = ciamID,
      vin = vinOrFin,
      headers = accessToken.createHeaderMap(),
      region = region,
      consent = updateConsentRequest
      ).execute()
    if (response.isSuccessful && response.body() != null) {
      return response.body() ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
    }
    throw MBParkingErrorParser.getParkingException(response.errorBody())
  }

  /**
   * Blocks the calling thread. Retries the user's failed parking payment.
   */
  fun retryPayment(
    ciamID: String,
    authToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess("")
  ): RetryPaymentResponse {
    // Only the user id, token headers and region are sent; no vehicle is involved.
    val response = onBoardingService.retryPayment(caID = ciamID, headers = authToken.createHeaderMap(), region = region).execute()
    if (response.isSuccessful && response.body() != null) {
      return response.body() ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
    }
    throw MBParkingErrorParser.getParkingException(response.errorBody())
  }

  /**
   * Blocks the calling thread. Orders a parking card for the vehicle; the answer is the ordered card's status.
   */
  fun orderParkingCard(
    ciamID: String,
    vinOrFin: String,
    accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
    orderRequest: OrderParkingCardRequest
  ): AccessPayStatus {
    // The order body is passed through unchanged, and failures take the same parse-and-throw path
    // as the other calls.
    val response = onBoardingService.orderParkingCard(
      vin = vinOrFin,
      caID = ciamID,
      headers = accessToken.createHeaderMap(),
      region = region,
      order = orderRequest
    ).execute()
    if (response.isSuccessful && response.body() != null) {
      return response.body() ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
    }
    throw MBParkingErrorParser.getParkingException(response.errorBody())
  }
}
