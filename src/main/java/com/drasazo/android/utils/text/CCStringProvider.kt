/*
 * Supplies every label, error message and card brand name for the card form, asset list, asset
 * picker, SEPA mandate screens and context menus from one untyped map passed in at construction.
 * Each getter looks up a fixed string key, casts the value to a nullable String and falls back to
 * an empty string when the key is absent or maps to null. The map is the only state and is read on
 * every call rather than cached, so entries later put into the same map object show up in later
 * calls. The locale getter is the one map-backed value with a non-empty default, "en_GB", which it
 * rewrites into a hyphenated language tag before parsing.
 */
package com.drasazo.android.utils.text

import java.util.Locale

/**
 * The map is kept by reference and typed HashMap<*,*>, so a lookup only matches an entry whose key
 * equals the String literal exactly, case included. A value that is present but not a String makes
 * the cast throw ClassCastException instead of returning the fallback. The class is open, so a
 * subclass can override single getters, for example to give a default other than "", and inherit
 * the rest.
 */
open class CCStringProvider(private val map : HashMap<*,*>) : ICCStringProvider{
    /**
     * Pattern shared by every getter here except the placeholder and locale ones: with
     * "creditCardFormHeadline" mapped to "Add card" the result is "Add card"; with the key missing
     * or mapped to null, get yields null and the elvis operator returns ""; with the key mapped to
     * 42 the cast throws.
     */
    override fun getCreditCardFormHeadline(): String = map["creditCardFormHeadline"] as String? ?: ""

    override fun getCreditCardFormHolderNameLabel(): String = map["creditCardFormHolderNameLabel"] as String? ?: ""

    override fun getCreditCardFormNumberLabel(): String = map["creditCardFormNumberLabel"] as String? ?: ""

    override fun getCreditCardFormExpiryYearLabel(): String = map["creditCardFormExpiryYearLabel"] as String? ?: ""

    override fun getCreditCardFormExpiryYearPlaceholder(): String = map["creditCardFormExpiryYearPlaceholder"] as String? ?: ""

    override fun getCreditCardFormExpiryMonthLabel(): String = map["creditCardFormExpiryMonthLabel"] as String? ?: ""

    override fun getCreditCardFormExpiryMonthPlaceholder(): String = map["creditCardFormExpiryMonthPlaceholder"] as String? ?: ""

    override fun getCreditCardFormCvcLabel(): String = map["creditCardFormCvcLabel"] as String? ?: ""

    override fun getCreditCardFormSubmitLabel(): String = map["creditCardFormSubmitLabel"] as String? ?: ""

    override fun getCreditCardFormScanLabel(): String = map["creditCardFormScanLabel"] as String? ?: ""

    override fun getCreditCardFormBackLabel(): String = map["creditCardFormBackLabel"] as String? ?: ""

    override fun getCreditCardFormConsentLabel(): String = map["creditCardFormConsentLabel"] as String? ?: ""

    /**
     * The link text is returned as stored, with no parsing or checking, and comes back as "" when
     * absent, so code that opens it must cope with an empty value.
     */
    override fun getCreditCardFormConsentLink(): String = map["creditCardFormConsentLink"] as String? ?: ""

    override fun getCreditCardScannerDeniedTitle(): String = map["creditCardScannerDeniedTitle"] as String? ?: ""

    override fun getCreditCardScannerDeniedDescription(): String = map["creditCardScannerDeniedDescription"] as String? ?: ""
    
    override fun getCreditCardScannerDeniedReason(): String = map["creditCardScannerDeniedReason"] as String? ?: ""

    override fun getErrorsEmpty(): String = map["errorsEmpty"] as String? ?: ""

    /**
     * The key is "errorInvalidPan", singular and with lower-case Pan, not the getter name minus
     * its get prefix, so a map built from getter names would miss it and this returns "".
     */
    override fun getErrorsInvalidPAN(): String = map["errorInvalidPan"] as String? ?: ""

    override fun getErrorsTooShort(): String = map["errorsTooShort"] as String? ?: ""

    /**
     * Never reads the map: the backslash escapes Kotlin's string template, so the result is the
     * literal text dollar sign, brace, minLength, brace, the same on every call and for every map.
     */
    override fun getPlaceholderTooShort(): String = "\${minLength}"

    override fun getErrorDateInThePast(): String = map["errorDateInThePast"] as String? ?: ""

    override fun getErrorOnlyNumbersAllowed(): String = map["errorOnlyNumbersAllowed"] as String? ?: ""

    override fun getErrorMonthMustBeInRange(): String = map["errorMonthMustBeInRange"] as String? ?: ""

    override fun getErrorsCVCInvalid(): String = map["errorCvcInvalid"] as String? ?: ""

    override fun getErrorsExpirationDatesInvalid(): String = map["errorExpirationDatesInvalid"] as String? ?: ""

    override fun getErrorsPanInvalid(): String = map["errorPanInvalid"] as String? ?: ""

    /**
     * Reads "errorPanLength"; together with "errorPanInvalid" and "errorInvalidPan" above, these
     * are three distinct keys that each need their own map entry.
     */
    override fun getErrorsPanTooShort(): String = map["errorPanLength"] as String? ?: ""

    override fun getErrorWrongFormat(): String = map["errorWrongFormat"] as String? ?: ""

    /**
     * These three keys start with a capital E; because lookup uses String equality, an entry named
     * "errorTimeoutTitle" would not match and the getter would return "".
     */
    override fun getErrorTimeoutTitle(): String = map["ErrorTimeoutTitle"] as String? ?: ""

    override fun getErrorTimeoutBody(): String = map["ErrorTimeoutBody"] as String? ?: ""

    override fun getErrorRetry(): String = map["ErrorRetry"] as String? ?: ""

    override fun getCardCaptureErrorRequireConsentTitle(): String = map["cardCaptureErrorRequireConsentTitle"] as String? ?: ""

    override fun getCardCaptureErrorRequireConsentText(): String = map["cardCaptureErrorRequireConsentText"] as String? ?: ""

    override fun getCardHolderNameFormatError(): String = map["cardHolderNameFormatError"] as String? ?: ""

    /**
     * The key uses the plural "infoButtons", unlike the getter name.
     */
    override fun getInfoButtonCvvTitle(): String = map["infoButtonsCvvTitle"] as String? ?: ""

    /**
     * The key order is "assetEmptyList", not "assetListEmpty" as in the getter name; the caption
     * key below follows the same order.
     */
    override fun getAssetListEmpty(): String = map["assetEmptyList"] as String? ?: ""

    override fun getAssetListEmptyCaption(): String = map["assetEmptyListCaption"] as String? ?: ""

    override fun getAssetListPaymentMethods(): String = map["assetSelectPaymentMethod"] as String? ?: ""

    override fun getAssetListTitle(): String = map["assetListTitle"] as String? ?: ""

    override fun getAssetListCancel(): String = map["assetListCancel"] as String? ?: ""

    override fun getAssetListDelete(): String = map["assetListDelete"] as String? ?: ""

    override fun getAssetListOK(): String = map["assetListOK"] as String? ?: ""

    override fun getAssetListSetDefault(): String = map["assetListSetDefault"] as String? ?: ""

    override fun getAssetListSetDefaultAndSelect(): String = map["assetListSetDefaultAndSelect"] as String? ?: ""

    override fun getAssetListDefaultAsset(): String = map["assetListDefaultAsset"] as String? ?: ""

    /**
     * Reads "assetListEditMethod", not an EditTitle key.
     */
    override fun getAssetListEditTitle(): String = map["assetListEditMethod"] as String? ?: ""

    override fun getAssetListSuccess(): String = map["assetListSuccess"] as String? ?: ""

    override fun getAssetListExpired(): String =  map["assetListExpired"] as String? ?: ""

    /**
     * Reads the key "authStatus" rather than any assetList key, so this label is whatever the map
     * holds under that name.
     */
    override fun getAssetListVerified(): String = map["authStatus"] as String? ?: ""

    override fun getAssetPickerTitle(): String = map["assetPickerTitle"] as String? ?: ""

    override fun getAssetPickerDoneButtonTitle(): String = map["assetPickerDoneButtonTitle"] as String? ?: ""

    override fun getAssetPickerBannerTitle(): String = map["assetPickerBannerTitle"] as String? ?: ""

    override fun getAssetPickerBannerDescription(): String = map["assetPickerBannerDescription"] as String? ?: ""

    override fun getAssetPickerBannerButtonTitle(): String = map["assetPickerBannerButtonTitle"] as String? ?: ""

    override fun getAssetPickerBannerCardButtonTitle(): String = map["assetPickerBannerCardButtonTitle"] as String? ?: ""

    override fun getAssetPickerBannerPaypalBAButtonTitle(): String = map["assetPickerBannerPaypalBAButtonTitle"] as String? ?: ""

    override fun getAssetPickerBannerSEPAButtonTitle(): String = map["assetPickerBannerSepaButtonTitle"] as String? ?: ""

    override fun getAssetListAddPaymentButtonTitle(): String = map["assetListAddPaymentButtonTitle"] as String? ?: ""

    /**
     * The key starts with a capital A, unlike the other asset keys.
     */
    override fun getAddCreditCardTitle(): String = map["AddCreditCardTitle"] as String? ?: ""

    override fun getAssetSepaTitle(): String = map["assetSepaTitle"] as String? ?: ""

    override fun getAssetCreditCardTitle(): String = map["assetCreditCardTitle"] as String? ?: ""

    override fun getAssetPaypalTitle(): String = map["assetPaypalTitle"] as String? ?: ""

    override fun getCreateSepaStoreConsent(): String = map["createSepaStoreConsent"] as String? ?: ""

    /**
     * The lower-case c in the method name must stay because an override has to match the interface
     * member's exact name; the key itself is "createSepaConsentDescription".
     */
    override fun getcreateSepaConsentDescription(): String = map["createSepaConsentDescription"] as String? ?: ""

    override fun getCreateSepaConfirmButton(): String = map["createSepaConfirmButton"] as String? ?: ""

    override fun getContextMenuEdit() : String = map["contextMenuEdit"] as String? ?: ""

    override fun getContextMenuDelete() : String = map["contextMenuDelete"] as String? ?: ""

    override fun getContextMenuCancel() : String = map["contextMenuCancel"] as String? ?: ""

    override fun getContextMenuSetAsDefault() : String = map["contextMenuSetAsDefault"] as String? ?: ""

    override fun getContextMenuSepaMandateDetails() : String = map["contextMenuSepaMandateDetails"] as String? ?: ""

    override fun getContextMenuDeletePaymentMethodQuestion() : String = map["contextMenuDeletePaymentMethodQuestion"] as String? ?: ""

    override fun getContextMenuCardHolderName(): String = map["contextMenuCardHolderName"] as String? ?: ""

    override fun getContextMenuCardHolderNumber(): String = map["contextMenuCardHolderNumber"] as String? ?: ""

    override fun getContextMenuSepaHolderName(): String = map["contextMenuSepaHolderName"] as String? ?: ""

    override fun getContextMenuSepaHolderNumber(): String = map["contextMenuSepaHolderNumber"] as String? ?: ""

    override fun getContextMenuPayPalHolderName(): String = map["contextMenuPayPalHolderName"] as String? ?: ""

    override fun getContextMenuPayPalHolderNumber(): String = map["contextMenuPayPalHolderNumber"] as String? ?: ""

    override fun getContextMenuDeletePaymentMethodDescription(): String = map["contextMenuDeletePaymentMethodDescription"] as String? ?: ""

    override fun getCreateSepaMandateTitle(): String = map["createSepaMandateTitle"] as String? ?: ""

    override fun getCreateSepaNamePlaceholder(): String = map["createSepaNamePlaceholder"] as String? ?: ""

    override fun getCreateSepaIbanPlaceholder(): String = map["createSepaIbanPlaceholder"] as String? ?: ""

    override fun getCreateSepaTypeTitle(): String = map["createSepaTypeTitle"] as String? ?: ""

    override fun getCreateSepaTypeRecurring(): String = map["createSepaTypeRecurring"] as String? ?: ""

    override fun getCreateSepaTypeOneOff(): String = map["createSepaTypeOneOff"] as String? ?: ""

    override fun getSepaMandateDetailsTitle(): String = map["sepaMandateDetailsTitle"] as String? ?: ""

    override fun getSepaMandateDetailsMandateTitle(): String = map["sepaMandateDetailsMandateTitle"] as String? ?: ""

    override fun getSepaMandateDetailsMandateReferenceTitle(): String = map["sepaMandateDetailsMandateReferenceTitle"] as String? ?: ""

    /**
     * The key is spelled "Debitor", while the getter says Debtor, so the map entry must use the
     * key's spelling.
     */
    override fun getSepaMandateDetailsDebtorNameTitle(): String = map["sepaMandateDetailsDebitorNameTitle"] as String? ?: ""

    override fun getSepaMandateDetailsIbanTitle(): String = map["sepaMandateDetailsIbanTitle"] as String? ?: ""

    override fun getSepaMandateDetailsPaymentTypeTitle(): String = map["sepaMandateDetailsPaymentTypeTitle"] as String? ?: ""

    override fun getSepaMandateDetailsDateTitle(): String = map["sepaMandateDetailsDateTitle"] as String? ?: ""

    override fun getSepaMandateDetailsCreditorNameTitle(): String = map["sepaMandateDetailsCreditorNameTitle"] as String? ?: ""

    override fun getSepaMandateDetailsCreditorIdTitle(): String = map["sepaMandateDetailsCreditorIdTitle"] as String? ?: ""

    override fun getSepaMandateDetailsCreditorAddressTitle(): String = map["sepaMandateDetailsCreditorAddressTitle"] as String? ?: ""

    override fun getAssetListMissingPaymentButtonTitle(): String = map["assetListMissingPaymentButtonTitle"] as String? ?: ""

    override fun getContextMenuMissingPaymentMethodTitle(): String = map["contextMenuMissingPaymentMethodTitle"] as String? ?: ""

    override fun getContextMenuMissingPaymentMethodDescription(): String = map["contextMenuMissingPaymentMethodDescription"] as String? ?: ""

    /**
     * This key and the next differ only in letter case, "drasaZo" versus "drasazo"; HashMap treats
     * them as separate entries, so each getter needs its own.
     */
    override fun getDrasaZo(): String = map["drasaZo"] as String? ?: ""

    override fun getDrasaZoSmall(): String = map["drasazo"] as String? ?: ""

    /**
     * Brand keys are all lower-case apart from "carteBancaire"; a brand missing from the map
     * yields "", so a screen showing the brand name shows nothing.
     */
    override fun getVisaBrand(): String = map["visa"] as String? ?: ""

    override fun getMasterCardBrand(): String = map["mastercard"] as String? ?: ""

    override fun getMaestroBrand(): String = map["maestro"] as String? ?: ""

    override fun getJCBBrand(): String = map["jcb"] as String? ?: ""

    override fun getAMEXBrand(): String = map["amex"] as String? ?: ""

    override fun getDinersBrand(): String = map["diners"] as String? ?: ""

    override fun getKoreanLocalBrand(): String = map["koreanlocal"] as String? ?: ""

    override fun getCarteBancaireBrand(): String = map["carteBancaire"] as String? ?: ""

    override fun getMirBrand(): String = map["mir"] as String? ?: ""

    override fun getVisaDankortBrand(): String = map["visadankort"] as String? ?: ""

    override fun getSdkErrorAppNotOpened(): String = map["sdkErrorAppNotOpened"] as String? ?: ""

    /**
     * Reads "sdkGenErrorHeadlineBody", a key whose name shares nothing with the getter's.
     */
    override fun getBackendGeneralError(): String = map["sdkGenErrorHeadlineBody"] as String? ?: ""

    override fun getCardCaptureInvalidDataErrorDescription(): String = map["cardCaptureInvalidDataErrorDescription"] as String? ?: ""

    // Locale keys use underscores (e.g. "en_GB"), language tags need hyphens
    override fun getLocale(): Locale = Locale.forLanguageTag((map["locale"] as String? ?: "en_GB").replace("_", "-"))
}
