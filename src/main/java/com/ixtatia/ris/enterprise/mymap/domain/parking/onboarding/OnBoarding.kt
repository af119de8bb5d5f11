/*
 * Gathers the parking onboarding state: access-pay availability and status, tariff, cards,
 * consents, payment method, vignette link and data-sharing info, as one Serializable value.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import java.io.Serializable

/**
 * Only the three Boolean flags are non-null; every list, nested object and the URL may be null, so
 * callers must handle absence.
 */
data class OnBoarding(
    val accessPayUHFAvailable: Boolean,
    val accessPayLicensePlateAvailable: Boolean,
    val accessPayStatus: List<AccessPayStatusItem>?,
    val tariffInfo: TariffInfo?,
    val creditCards: List<CreditCard>?,
    val consentStatus: List<ConsentStatus>?,
    val isCreditCardAvailable: Boolean,
    val paymentCardMethod: PaymentCardMethod?,
    val paymentConsentProvider: List<PaymentConsentProviders>?,
    val parkingVignetteUrl: String?,
    val dataSharingConsent: DataSharingConsentInfo?,
) : Serializable
