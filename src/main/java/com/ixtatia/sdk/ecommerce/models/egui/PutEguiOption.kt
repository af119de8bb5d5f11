/*
 * Models the request-side option variants as a sealed hierarchy, where each variant holds at most
 * one string. The companion builds a polymorphic Moshi factory that labels variants through an
 * "objectType" field, and it also offers invoke to build a variant from a key and an input string.
 */
package com.ixtatia.sdk.ecommerce.models.egui

import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

sealed class PutEguiOption {
  companion object {
    internal val putEguiOptionAdapter: PolymorphicJsonAdapterFactory<PutEguiOption> =
      run {
        var adapter = PolymorphicJsonAdapterFactory
          .of(PutEguiOption::class.java, "objectType")
        // Each sealed subclass is registered under its simple name; for example,
        // TwMobileDeliveryOption is labelled "TwMobileDeliveryOption". A new subclass is picked up
        // without changes here.
        for (subtype in PutEguiOption::class.sealedSubclasses) {
          adapter = adapter.withSubtype(subtype.java, subtype.simpleName)
        }
        adapter
      }

    /**
     * Called as PutEguiOption(key, input). The input fills the chosen variant's only field, is
     * ignored for TwMembershipDeliveryOption, and an unmatched key returns null.
     */
    operator fun invoke(key: String, input: String): PutEguiOption? {
      return when (key) {
        EguiOptionType.TwMembershipDeliveryOption.key -> {
          TwMembershipDeliveryOption()
        }
        EguiOptionType.TwMobileDeliveryOption.key -> {
          TwMobileDeliveryOption(
              number = input)
        }
        EguiOptionType.TwCitizenDigitalCertificateOption.key -> {
          TwCitizenDigitalCertificateOption(
              certificate = input)
        }
        EguiOptionType.TwDonateInvoiceOption.key -> {
          TwDonateInvoiceOption(
              beneficiary = input)
        }
        EguiOptionType.TwBusinessRegistrationNumber.key -> {
          TwBusinessRegistrationNumber(
              registrationNumber = input)
        }
        else -> {
          null
        }
      }
    }
  }

  /**
   * This is a plain class rather than a data class, so its instances compare by identity.
   */
  @JsonClass(generateAdapter = true)
  class TwMembershipDeliveryOption : PutEguiOption()

  @JsonClass(generateAdapter = true)
  data class TwMobileDeliveryOption(
    val number: String
  ) : PutEguiOption()

  @JsonClass(generateAdapter = true)
  data class TwCitizenDigitalCertificateOption(
    val certificate: String
  ) : PutEguiOption()

  @JsonClass(generateAdapter = true)
  data class TwDonateInvoiceOption(
    val beneficiary: String
  ) : PutEguiOption()

  @JsonClass(generateAdapter = true)
  data class TwBusinessRegistrationNumber(
    val registrationNumber: String
  ) : PutEguiOption()
}
