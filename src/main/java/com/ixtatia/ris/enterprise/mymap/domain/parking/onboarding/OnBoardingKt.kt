package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import com.ixtatia.mmparkinglib.onboarding.network.response.OnboardingResponse

/**
 * A missing block gives false for the availability flags and null elsewhere. Only the first credit
 * card is read; with none, the default flag and masked number are null.
 */
fun OnboardingResponse.convertTo() =
    OnBoarding(
        isAccessPayUHFAvailable = accesspay?.accessPayUHFAvailable ?: false,
        isAccessPayLicensePlateAvailable = accesspay?.accessPayLicensePlateAvailable ?: false,
        accessPayStatus = accesspay?.accessPayStatus?.map { it.convertTo() },
        tariffInfo = paymentinfo?.tariffinfo?.convertTo(),
        isCreditCardDefault = paymentinfo?.paymentMethod?.creditcards?.firstOrNull()?.isSelected,
        consents = paymentinfo?.consentStatus?.map { it.convertTo() },
        isCreditCardAvailable = paymentinfo?.paymentMethod?.creditCardAvailable ?: false,
        maskedCreditCard = paymentinfo?.paymentMethod?.creditcards?.firstOrNull()?.maskedCreditCard
    )
