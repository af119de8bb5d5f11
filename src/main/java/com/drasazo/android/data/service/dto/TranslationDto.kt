/*
 * Holds the localized UI texts of a translation JSON payload in one immutable value object that
 * Gson fills field by field. Each property is bound to its JSON key by @SerializedName, so a
 * Kotlin name can differ from its key, as with the key "AddCreditCardTitle" feeding
 * addCreditCardTitle. Most entries are plain strings, while cardScanner, errorCodeDescription and
 * formErrors are nested objects that Gson parses into their own DTO types. Every property is
 * nullable because a key missing from the payload leaves its field null rather than failing the
 * parse.
 */
package com.drasazo.android.data.service.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys case-sensitively, and the keys here mix cases: "AddCreditCardTitle",
 * "ErrorCodeDescription", "ErrorRetry", "ErrorTimeoutBody" and "ErrorTimeoutTitle" start with a
 * capital letter, while the rest start in lowercase. Changing an annotation value to the wrong
 * case leaves that field null without raising an error. A Kotlin property can be renamed safely as
 * long as its annotation keeps the key. The class has no no-argument constructor, so Gson does not
 * run this constructor and Kotlin's non-null checks are bypassed, which is why every field must
 * stay nullable. A JSON object sent where a String field is declared makes Gson throw a
 * JsonSyntaxException. Being a data class, equals, hashCode and copy cover every property listed
 * here.
 */
internal data class TranslationDto(
    @SerializedName("AddCreditCardTitle")
    val addCreditCardTitle: String?,
    @SerializedName("assetCreditCardTitle")
    val assetCreditCardTitle: String?,
    @SerializedName("assetEmptyList")
    val assetEmptyList: String?,
    @SerializedName("assetEmptyListCaption")
    val assetEmptyListCaption: String?,
    @SerializedName("assetListAddPaymentButtonTitle")
    val assetListAddPaymentButtonTitle: String?,
    @SerializedName("assetListCancel")
    val assetListCancel: String?,
    @SerializedName("assetListDelete")
    val assetListDelete: String?,
    @SerializedName("assetListDefaultAsset")
    val assetListDefaultAsset: String?,
    @SerializedName("assetListEditMethod")
    val assetListEditMethod: String?,
    @SerializedName("assetListExpired")
    val assetListExpired: String?,
    @SerializedName("assetListHeader")
    val assetListHeader: String?,
    @SerializedName("assetListMissingPaymentButtonTitle")
    val assetListMissingPaymentButtonTitle: String?,
    @SerializedName("assetListOK")
    val assetListOK: String?,
    @SerializedName("assetListSetDefault")
    val assetListSetDefault: String?,
    @SerializedName("assetListSetDefaultAndSelect")
    val assetListSetDefaultAndSelect: String?,
    @SerializedName("assetListSuccess")
    val assetListSuccess: String?,
    @SerializedName("assetListTitle")
    val assetListTitle: String?,
    @SerializedName("assetPaypalTitle")
    val assetPaypalTitle: String?,
    @SerializedName("assetPickerBannerButtonTitle")
    val assetPickerBannerButtonTitle: String?,
    @SerializedName("assetPickerBannerCardButtonTitle")
    val assetPickerBannerCardButtonTitle: String?,
    @SerializedName("assetPickerBannerDescription")
    val assetPickerBannerDescription: String?,
    @SerializedName("assetPickerBannerPaypalBAButtonTitle")
    val assetPickerBannerPaypalBAButtonTitle: String?,
    @SerializedName("assetPickerBannerSepaButtonTitle")
    val assetPickerBannerSepaButtonTitle: String?,
    @SerializedName("assetPickerBannerTitle")
    val assetPickerBannerTitle: String?,
    @SerializedName("assetPickerConfirmButtonTitle")
    val assetPickerConfirmButtonTitle: String?,
    @SerializedName("assetPickerDoneButtonTitle")
    val assetPickerDoneButtonTitle: String?,
    @SerializedName("assetPickerTitle")
    val assetPickerTitle: String?,
    @SerializedName("assetSelectPaymentMethod")
    val assetSelectPaymentMethod: String?,
    @SerializedName("assetSepaTitle")
    val assetSepaTitle: String?,
    @SerializedName("authStatus")
    val authStatus: String?,
    @SerializedName("btnBack")
    val btnBack: String?,
    @SerializedName("btnGoOn")
    val btnGoOn: String?,
    @SerializedName("btnScanCard")
    val btnScanCard: String?,
    @SerializedName("cardCaptureErrorRequireConsentText")
    val cardCaptureErrorRequireConsentText: String?,
    @SerializedName("cardCaptureErrorRequireConsentTitle")
    val cardCaptureErrorRequireConsentTitle: String?,
    @SerializedName("cardCaptureInvalidDataErrorDescription")
    val cardCaptureInvalidDataErrorDescription: String?,
    @SerializedName("cardScanner")
    val cardScanner: CardScannerTranslationDto?,
    @SerializedName("contextMenuCancel")
    val contextMenuCancel: String?,
    @SerializedName("contextMenuCardHolderName")
    val contextMenuCardHolderName: String?,
    @SerializedName("contextMenuCardHolderNumber")
    val contextMenuCardHolderNumber: String?,
    @SerializedName("contextMenuDelete")
    val contextMenuDelete: String?,
    @SerializedName("contextMenuDeletePaymentMethodDescription")
    val contextMenuDeletePaymentMethodDescription: String?,
    @SerializedName("contextMenuDeletePaymentMethodQuestion")
    val contextMenuDeletePaymentMethodQuestion: String?,
    @SerializedName("contextMenuEdit")
    val contextMenuEdit: String?,
    @SerializedName("contextMenuMissingPaymentMethodDescription")
    val contextMenuMissingPaymentMethodDescription: String?,
    @SerializedName("contextMenuMissingPaymentMethodTitle")
    val contextMenuMissingPaymentMethodTitle: String?,
    @SerializedName("contextMenuPayPalHolderName")
    val contextMenuPayPalHolderName: String?,
    @SerializedName("contextMenuPayPalHolderNumber")
    val contextMenuPayPalHolderNumber: String?,
    @SerializedName("contextMenuSepaHolderName")
    val contextMenuSepaHolderName: String?,
    @SerializedName("contextMenuSepaHolderNumber")
    val contextMenuSepaHolderNumber: String?,
    @SerializedName("contextMenuSepaMandateDetails")
    val contextMenuSepaMandateDetails: String?,
    @SerializedName("contextMenuSetAsDefault")
    val contextMenuSetAsDefault: String?,
    @SerializedName("createSepaConfirmButton")
    val createSepaConfirmButton: String?,
    @SerializedName("createSepaConsentDescription")
    val createSepaConsentDescription: String?,
    @SerializedName("createSepaIbanPlaceholder")
    val createSepaIbanPlaceholder: String?,
    @SerializedName("createSepaMandateTitle")
    val createSepaMandateTitle: String?,
    @SerializedName("createSepaNamePlaceholder")
    val createSepaNamePlaceholder: String?,
    @SerializedName("createSepaStoreConsent")
    val createSepaStoreConsent: String?,
    @SerializedName("createSepaTypeOneOff")
    val createSepaTypeOneOff: String?,
    @SerializedName("createSepaTypeRecurring")
    val createSepaTypeRecurring: String?,
    @SerializedName("createSepaTypeTitle")
    val createSepaTypeTitle: String?,
    @SerializedName("creditCardFormHeadline")
    val creditCardFormHeadline: String?,
    @SerializedName("ErrorCodeDescription")
    val errorCodeDescription: ErrorCodeDescriptionTranslationDto?,
    @SerializedName("ErrorRetry")
    val errorRetry: String?,
    @SerializedName("ErrorTimeoutBody")
    val errorTimeoutBody: String?,
    @SerializedName("ErrorTimeoutTitle")
    val errorTimeoutTitle: String?,
    @SerializedName("formErrors")
    val formErrors: FormErrorsTranslationDto?,
    @SerializedName("sdkErrorAppNotOpened")
    val sdkErrorAppNotOpened: String?,
    @SerializedName("sdkGenErrorHeadlineBody")
    val sdkGenErrorHeadlineBody: String?,
    @SerializedName("sdkGenErrorSupportButton")
    val sdkGenErrorSupportButton: String?,
    @SerializedName("sepaMandateDetailsCreditorAddressTitle")
    val sepaMandateDetailsCreditorAddressTitle: String?,
    @SerializedName("sepaMandateDetailsCreditorIdTitle")
    val sepaMandateDetailsCreditorIdTitle: String?,
    @SerializedName("sepaMandateDetailsCreditorNameTitle")
    val sepaMandateDetailsCreditorNameTitle: String?,
    @SerializedName("sepaMandateDetailsDateTitle")
    val sepaMandateDetailsDateTitle: String?,
    @SerializedName("sepaMandateDetailsDebitorNameTitle")
    val sepaMandateDetailsDebitorNameTitle: String?,
    @SerializedName("sepaMandateDetailsIbanTitle")
    val sepaMandateDetailsIbanTitle: String?,
    @SerializedName("sepaMandateDetailsMandateReferenceTitle")
    val sepaMandateDetailsMandateReferenceTitle: String?,
    @SerializedName("sepaMandateDetailsMandateTitle")
    val sepaMandateDetailsMandateTitle: String?,
    @SerializedName("sepaMandateDetailsPaymentTypeTitle")
    val sepaMandateDetailsPaymentTypeTitle: String?,
    @SerializedName("sepaMandateDetailsTitle")
    val sepaMandateDetailsTitle: String?,
    @SerializedName("strCCcvc")
    val strCCcvc: String?,
    @SerializedName("strCCHolder")
    val strCCHolder: String?,
    @SerializedName("strCCinfo")
    val strCCinfo: String?,
    @SerializedName("strCCMonth")
    val strCCMonth: String?,
    @SerializedName("strCCNumber")
    val strCCNumber: String?,
    @SerializedName("strCCYear")
    val strCCYear: String?,
    @SerializedName("strConsentGivenTxt")
    val strConsentGivenTxt: String?,
    @SerializedName("strJSDateInPast")
    val strJSDateInPast: String?,
    @SerializedName("cardHolderNameFormatError")
    val cardHolderNameFormatError: String?
)
