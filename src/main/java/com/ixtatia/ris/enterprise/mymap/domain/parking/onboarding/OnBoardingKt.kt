package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import com.ixtatia.mmparkinglib.onboarding.network.response.Creditcards
import com.ixtatia.mmparkinglib.onboarding.network.response.OnboardingResponse
import java.time.YearMonth

/**
 * A missing block gives false for the availability flags and null elsewhere.
 */
fun OnboardingResponse.convertTo(): OnBoarding {
    val creditCards = paymentinfo?.paymentMethod?.creditcards?.map { it.convertTo() }
    // The response holds the shared personal data, not the checks of it, so there is no data
    // sharing consent info.
    return OnBoarding(
        accessPayUHFAvailable = accesspay?.accessPayUHFAvailable ?: false,
        accessPayLicensePlateAvailable = accesspay?.accessPayLicensePlateAvailable ?: false,
        accessPayStatus = accesspay?.accessPayStatus?.map { it.convertTo() },
        tariffInfo = paymentinfo?.tariffinfo?.convertTo(),
        creditCards = creditCards,
        consentStatus = paymentinfo?.consentStatus?.map { it.convertTo() },
        isCreditCardAvailable = paymentinfo?.paymentMethod?.creditCardAvailable ?: false,
        paymentCardMethod = paymentinfo?.paymentMethod?.let { PaymentCardMethod(it.creditCardAvailable, creditCards) },
        paymentConsentProvider = paymentinfo?.paymentConsent?.providers?.map { PaymentConsentProviders(it.name, it.toc, null) },
        parkingVignetteUrl = parkingvignette?.url,
        dataSharingConsent = null
    )
}

// The selected card is the preferred payment method; a card counts as expired after its expiry
// month.
fun Creditcards.convertTo() = CreditCard(
    expiryMonth = expiryMonth,
    expiryYear = expiryYear,
    assetId = id,
    isInvalid = isInvalid,
    isExpired = expiryYear.toIntOrNull()?.let { year ->
        expiryMonth.toIntOrNull()?.let { month -> YearMonth.of(year, month).isBefore(YearMonth.now()) }
    } ?: false,
    is3DsAuthenticated = is3DsAuthenticated,
    isPreferredPaymentMethodSet = isSelected,
    maskedCreditCard = maskedCreditCard
)
