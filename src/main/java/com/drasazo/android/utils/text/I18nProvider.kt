/*
 * Builds per-locale maps of display strings by merging JSON translation documents with some
 * hard-coded text. At construction a bundled default document is always read through loadResource.
 * A custom document is taken from a cached JSON string or, failing that, loaded from a given
 * resource path. Both are parsed eagerly and kept for the object's lifetime. mapForLocale takes
 * the locale's section from each document, plus the default document's DEFAULT_LOCALE section, and
 * hands them to Translation, whose init fills a fresh map entry by entry. Each lookup tries
 * custom, then default, then fallback, and yields an empty string when none of them has a non-null
 * value.
 */
package com.drasazo.android.utils.text

import androidx.core.text.HtmlCompat
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import com.drasazo.android.view.i18n.byPath
import java.io.InputStream

/**
 * loadResource maps a resource path to an open stream. It is called once for DEFAULT_LANGUAGE_FILE
 * and at most once more for i18nFileUrl. Any exception it throws, and any parse error, escapes the
 * constructor.
 */
internal class I18nProvider(
    loadResource: (path: String) -> InputStream,
    i18nFileUrl: String?,
    cachedTranslation: String? = null
) {
    /**
     * Declared before customI18n, so the default document is read first. Its top level must be a
     * JSON object, because mapForLocale calls asJsonObject on it.
     */
    private val defaultI18n: JsonElement = parseJson(loadResource(DEFAULT_LANGUAGE_FILE))
    /**
     * A non-empty cachedTranslation wins over i18nFileUrl, and the URL is then not loaded at all.
     * With neither given, an empty JsonObject is used, so later get calls return null and every
     * lookup falls through to the default document. Example: cachedTranslation = null and
     * i18nFileUrl = "x.json" loads x.json through loadResource.
     */
    private var customI18n: JsonElement = when {
        cachedTranslation.isNullOrEmpty().not() -> {
            // The cached value is parsed as JSON text itself; it is not treated as a path and
            // loadResource is not involved.
            parseJson(cachedTranslation!!)
        }

        i18nFileUrl.isNullOrEmpty().not() -> {
            // i18nFileUrl goes to the same loadResource as the bundled file name, so it is
            // resolved however the caller's loader resolves paths.
            parseJson(loadResource(i18nFileUrl!!))
        }

        else -> {
            JsonObject()
        }
    }

    /**
     * Kotlin's reader() decodes as UTF-8. use closes the JsonReader, which closes the wrapped
     * reader and the stream, even when parsing throws.
     */
    private fun parseJson(inputStream: InputStream): JsonElement =
        JsonReader(inputStream.reader().buffered()).use {
            JsonParser().parse(it)
        }

    /**
     * Same parse for JSON already held in memory, used for cachedTranslation.
     */
    private fun parseJson(json: String): JsonElement =
        JsonParser().parse(json)

    /**
     * Each call builds a new Translation and therefore a new map; nothing is cached between calls.
     * JsonObject.get returns null for a missing locale, and Translation skips null sources. So a
     * locale found in neither document, such as "xx_XX", is served entirely from the en_GB section
     * of the default document. The call throws if either document's top level is not a JSON
     * object.
     */
    fun mapForLocale(localeString: String):HashMap<String, String> = Translation(
        custom = customI18n.asJsonObject.get(localeString),
        default = defaultI18n.asJsonObject.get(localeString),
        fallback = defaultI18n.asJsonObject.get(DEFAULT_LOCALE),
        localeString = localeString
    ).map

    /**
     * Holds the three locale sections in priority order, and any of them may be null. All work
     * happens in init, so the finished map is ready as soon as construction returns.
     */
    class Translation(
        private val custom: JsonElement?,
        private val default: JsonElement?,
        private val fallback: JsonElement?,
        localeString: String,
    ) {

        /**
         * Keys are the companion constants, not the JSON paths. Because this is a HashMap, a
         * second put under the same key replaces the first value.
         */
        internal val map: HashMap<String, String> = HashMap()

        init {
            // Stores the requested locale string exactly as passed, even when no document has a
            // section for it.
            map.put(KEY_LOCALE, localeString)

            // The first argument is the output key callers read, and the getValue argument is the
            // path looked up in the documents. The two differ in many entries; for example, the
            // holder name label is read from strCCHolder.
            map.put(KEY_CC_FORM_HEADLINE, getValue("creditCardFormHeadline"))
            map.put(KEY_CC_FORM_HOLDER_NAME_LABEL, getValue("strCCHolder"))
            map.put(KEY_CC_FORM_NUMBER_LABEL, getValue("strCCNumber"))
            map.put(KEY_CC_FORM_EXPIRY_YEAR_LABEL, getValue("strCCYear"))
            // Dotted names such as creditCardForm.expiryYear.placeholder are passed whole to
            // byPath, which decides how the path is resolved.
            map.put(KEY_CC_FORM_EXPIRY_YEAR_PLACEHOLDER, getValue("creditCardForm.expiryYear.placeholder"))
            map.put(KEY_CC_FORM_EXPIRY_MONTH_LABEL, getValue("strCCMonth"))
            map.put(KEY_CC_FORM_EXPIRY_MONTH_PLACEHOLDER, getValue("creditCardForm.expiryMonth.placeholder"))
            map.put(KEY_CC_FORM_CVC_LABEL, getValue("strCCcvc"))
            map.put(KEY_CC_FORM_SUBMIT_LABEL, getValue("btnGoOn"))
            map.put(KEY_CC_FORM_SCAN_LABEL, getValue("btnScanCard"))
            map.put(KEY_CC_FORM_BACK_LABEL, getValue("btnBack"))
            map.put(KEY_CC_FORM_CONSENT_LABEL, getValue("strCCinfo"))
            // The consent text may contain HTML. fromHtml with flag 0 (legacy mode) parses it and
            // toString keeps only the text, so "<b>Read</b> more" becomes "Read more".
            map.put(KEY_CC_FORM_CONSENT_LINK, HtmlCompat.fromHtml(getValue("strConsentGivenTxt"), 0).toString())
            map.put(KEY_CC_CARD_SCANNER_DENIED_TITLE, getValue("cardScanner.deniedTitle"))
            map.put(KEY_CC_CARD_SCANNER_DENIED_DESCRIPTION, getValue("cardScanner.deniedDescription"))
            map.put(KEY_CC_CARD_SCANNER_DENIED_REASON, getValue("cardScanner.accessReason"))

            map.put(KEY_ERR_EMPTY, getValue("formErrors.missing"))
            map.put(KEY_ERR_INVALID_PAN, getValue("formErrors.invalidPAN"))
            map.put(KEY_ERR_TOO_SHORT, getValue("formErrors.tooShort"))
            map.put(KEY_ERR_DATE_PAST, getValue("strJSDateInPast"))
            map.put(KEY_ERR_WRONG_FORMAT, getValue("formErrors.wrongFormat"))
            // This entry and the next one read the same wrongFormat path as the line above, so
            // three different error keys carry identical text.
            map.put(KEY_ERR_ONLY_NUMBERS, getValue("formErrors.wrongFormat"))
            map.put(KEY_ERR_MONTH_RANGE, getValue("formErrors.wrongFormat"))

            // Composite messages join two looked-up texts with one space. With Description1 =
            // "Invalid input." and Description2 = "Check the number.", the result is "Invalid
            // input. Check the number.". If both are missing, the value is a single space rather
            // than empty. The PAN length entry below uses the same pair of paths.
            map.put(KEY_ERR_PAN_INVALID, getValue("ErrorCodeDescription.Description1") + " " + getValue("ErrorCodeDescription.Description2"))
            map.put(KEY_ERR_PAN_LENGTH, getValue("ErrorCodeDescription.Description1") + " " + getValue("ErrorCodeDescription.Description2"))
            map.put(KEY_ERR_CVC_INVALID, getValue("ErrorCodeDescription.Description1") + " " + getValue("ErrorCodeDescription.Description6"))
            map.put(KEY_ERR_EXPIRATION_DATES_INVALID, getValue("ErrorCodeDescription.Description1") + " " + getValue("ErrorCodeDescription.Description4"))

            map.put(KEY_ERR_TIME_OUT_TITLE, getValue("ErrorTimeoutTitle"))
            map.put(KEY_ERR_TIME_OUT_BODY, getValue("ErrorTimeoutBody"))
            map.put(KEY_ERR_RETRY, getValue("ErrorRetry"))

            map.put(KEY_CARD_CAPTURE_ERROR_REQUIRE_CONSENT_TITLE, getValue("cardCaptureErrorRequireConsentTitle"))
            map.put(KEY_CARD_CAPTURE_ERROR_REQUIRE_CONSENT_TEXT, getValue("cardCaptureErrorRequireConsentText"))
            map.put(KEY_CARD_HOLDER_NAME_FORMAT_ERROR, getValue("cardHolderNameFormatError"))

            // Reads the same path as the CVC label above, so both keys carry the same text.
            map.put(KEY_INFO_BTN_CVV_TITLE, getValue("strCCcvc"))

            map.put(KEY_ASSET_LIST_EMPTY, getValue("assetEmptyList"))
            map.put(KEY_ASSET_LIST_EMPTY_CAPTION, getValue("assetEmptyListCaption"))
            map.put(KEY_ASSET_LIST_TITLE, getValue("assetListTitle"))
            map.put(KEY_ASSET_LIST_PAYMENT_METHOD, getValue("assetSelectPaymentMethod"))
            map.put(KEY_ASSET_LIST_SET_DEFAULT, getValue("assetListSetDefault"))
            map.put(KEY_ASSET_LIST_SET_DEFAULT_AND_SELECT, getValue("assetListSetDefaultAndSelect"))
            map.put(KEY_ASSET_LIST_DEFAULT_ASSET, getValue("assetListDefaultAsset"))
            map.put(KEY_ASSET_LIST_EDIT_METHOD, getValue("assetListEditMethod"))
            map.put(KEY_ASSET_LIST_OK, getValue("assetListOK"))
            map.put(KEY_ASSET_LIST_CANCEL, getValue("assetListCancel"))
            map.put(KEY_ASSET_LIST_DELETE, getValue("assetListDelete"))
            map.put(KEY_ASSET_LIST_SUCCESS, getValue("assetListSuccess"))
            map.put(KEY_ASSET_LIST_EXPIRED, getValue("assetListExpired"))
            map.put(KEY_ASSET_LIST_VERIFIED, getValue("authStatus"))
            map.put(KEY_BACKEND_GENERAL_ERROR, getValue("sdkGenErrorHeadlineBody"))

            map.put(KEY_ASSET_PICKER_TITLE, getValue("assetPickerTitle"))
            map.put(KEY_ASSET_PICKER_DONE_BUTTON_TITLE, getValue("assetPickerDoneButtonTitle"))
            map.put(KEY_ASSET_PICKER_BANNER_BUTTON_TITLE, "Add payment method")
            map.put(KEY_ASSET_PICKER_BANNER_TITLE, getValue("assetPickerBannerTitle"))
            map.put(KEY_ASSET_PICKER_BANNER_DESCRIPTION, getValue("assetPickerBannerDescription"))
            // This put replaces the value stored earlier under the same key. When the lookup
            // yields an empty string, ifEmpty supplies the fixed English label, so this key never
            // ends up empty.
            map.put(KEY_ASSET_PICKER_BANNER_BUTTON_TITLE, getValue("assetPickerBannerButtonTitle").ifEmpty { "Add payment method" })
            map.put(KEY_ASSET_PICKER_BANNER_CARD_BUTTON_TITLE, getValue("assetPickerBannerCardButtonTitle"))
            map.put(KEY_ASSET_PICKER_BANNER_PAYPAL_BA_BUTTON_TITLE, getValue("assetPickerBannerPaypalBAButtonTitle"))
            map.put(KEY_ASSET_PICKER_BANNER_SEPA_BUTTON_TITLE, getValue("assetPickerBannerSepaButtonTitle"))
            map.put(KEY_ASSET_LIST_ADD_PAYMENT_BUTTON_TITLE, getValue("assetListAddPaymentButtonTitle"))
            map.put(KEY_ADD_CREDIT_CARD_TITLE, getValue("AddCreditCardTitle"))
            map.put(KEY_ASSET_SEPA_TITLE, getValue("assetSepaTitle"))
            map.put(KEY_ASSET_CREDIT_CARD_TITLE, getValue("assetCreditCardTitle"))
            map.put(KEY_ASSET_PAYPAL_TITLE, getValue("assetPaypalTitle"))

            map.put(KEY_CREATE_SEPA_STORE_CONSENT, getValue("createSepaStoreConsent"))
            map.put(KEY_CREATE_SEPA_CONSENT_DESCRIPTION, getValue("createSepaConsentDescription"))
            map.put(KEY_CREATE_SEPA_CONFIRM_BUTTON, getValue("createSepaConfirmButton"))
            map.put(KEY_CREATE_SEPA_MANDATE_TITLE, getValue("createSepaMandateTitle"))

            map.put(KEY_CONTEXT_MENU_EDIT, getValue("contextMenuEdit"))
            map.put(KEY_CONTEXT_MENU_DELETE, getValue("contextMenuDelete"))
            map.put(KEY_CONTEXT_MENU_CANCEL, getValue("contextMenuCancel"))
            map.put(KEY_CONTEXT_MENU_SET_AS_DEFAULT, getValue("contextMenuSetAsDefault"))
            map.put(KEY_CONTEXT_MENU_SEPA_MANDATE_DETAILS, getValue("contextMenuSepaMandateDetails"))
            map.put(KEY_CONTEXT_MENU_DELETE_PAYMENT_METHOD_QUESTION, getValue("contextMenuDeletePaymentMethodQuestion"))

            map.put(KEY_CONTEXT_MENU_CARD_HOLDER_NAME, getValue("contextMenuCardHolderName"))
            map.put(KEY_CONTEXT_MENU_CARD_HOLDER_NUMBER, getValue("contextMenuCardHolderNumber"))
            map.put(KEY_CONTEXT_MENU_SEPA_HOLDER_NAME, getValue("contextMenuSepaHolderName"))
            map.put(KEY_CONTEXT_MENU_SEPA_HOLDER_NUMBER, getValue("contextMenuSepaHolderNumber"))
            // An empty lookup result is replaced by fixed English text. getValue returns an empty
            // string both when the path is absent everywhere and when the found text is itself
            // empty, so both cases get the default label.
            with(getValue("contextMenuPayPalHolderName")) {
                if (this.isEmpty()) "Account name:" else this
            }.let {
                map.put(KEY_CONTEXT_MENU_PAYPAL_HOLDER_NAME, it)
            }
            // Same empty-to-default rule as the previous block, applied to the number label.
            with(getValue("contextMenuPayPalHolderNumber")) {
                if (this.isEmpty()) "Billing Agreement ID:" else this
            }.let {
                map.put(KEY_CONTEXT_MENU_PAYPAL_HOLDER_NUMBER, it)
            }
            map.put(KEY_CONTEXT_MENU_DELETE_PAYMENT_METHOD_DESCRIPTION, getValue("contextMenuDeletePaymentMethodDescription"))

            map.put(KEY_CREATE_SEPA_NAME_PLACEHOLDER, getValue("createSepaNamePlaceholder"))
            map.put(KEY_CREATE_SEPA_IBAN_PLACEHOLDER, getValue("createSepaIbanPlaceholder"))
            map.put(KEY_CREATE_SEPA_TYPE_TITLE, getValue("createSepaTypeTitle"))
            map.put(KEY_CREATE_SEPA_TYPE_RECURRING, getValue("createSepaTypeRecurring"))
            map.put(KEY_CREATE_SEPA_TYPE_ONE_OFF, getValue("createSepaTypeOneOff"))

            map.put(KEY_SEPA_MANDATE_DETAILS_TITLE, getValue("sepaMandateDetailsTitle"))
            map.put(KEY_SEPA_MANDATE_DETAILS_MANDATE_TITLE, getValue("sepaMandateDetailsMandateTitle"))
            map.put(KEY_SEPA_MANDATE_DETAILS_REFERENCE_TITLE, getValue("sepaMandateDetailsMandateReferenceTitle"))
            map.put(KEY_SEPA_MANDATE_DETAILS_DEBTOR_NAME_TITLE, getValue("sepaMandateDetailsDebitorNameTitle"))
            map.put(KEY_SEPA_MANDATE_DETAILS_IBAN_TITLE, getValue("sepaMandateDetailsIbanTitle"))
            map.put(KEY_SEPA_MANDATE_DETAILS_PAYMENT_TYPE_TITLE, getValue("sepaMandateDetailsPaymentTypeTitle"))
            map.put(KEY_SEPA_MANDATE_DETAILS_DATE_TITLE, getValue("sepaMandateDetailsDateTitle"))
            map.put(KEY_SEPA_MANDATE_DETAILS_CREDITOR_NAME_TITLE, getValue("sepaMandateDetailsCreditorNameTitle"))
            map.put(KEY_SEPA_MANDATE_DETAILS_CREDITOR_ID_TITLE, getValue("sepaMandateDetailsCreditorIdTitle"))
            map.put(KEY_SEPA_MANDATE_DETAILS_CREDITOR_ADDRESS_TITLE, getValue("sepaMandateDetailsCreditorAddressTitle"))

            map.put(KEY_ASSET_LIST_MISSING_PAYMENT_BUTTON_TITLE, getValue("assetListMissingPaymentButtonTitle"))
            map.put(KEY_CONTEXT_MENU_MISSING_PAYMENT_METHOD_TITLE, getValue("contextMenuMissingPaymentMethodTitle"))
            map.put(KEY_CONTEXT_MENU_MISSING_PAYMENT_METHOD_DESCRIPTION, getValue("contextMenuMissingPaymentMethodDescription"))

            map.put(KEY_SDK_ERROR_APP_NOT_OPENED, getValue("sdkErrorAppNotOpened"))
            // Local only
            map.put(KEY_MERCEDES_PAY, "Mercedes Pay")
            map.put(KEY_MERCEDES_PAY_SMALL, "Mercedes pay")
            // Brand display names are fixed strings under lower-case brand keys. They ignore
            // localeString and all three sources, so they change only through this code and never
            // through a translation document.
            map.put(KEY_BRAND_VISA, "Visa")
            map.put(KEY_BRAND_MASTERCARD, "Mastercard")
            map.put(KEY_BRAND_MAESTRO, "Maestro")
            map.put(KEY_BRAND_JCB, "Japan Credit Bureau")
            map.put(KEY_BRAND_AMEX, "American Express")
            map.put(KEY_BRAND_DINERS, "Diners Club Intl.")
            map.put(KEY_BRAND_KOREAN_LOCAL, "ZKorean Local Card")
            map.put(KEY_BRAND_BANCAIRE, "Cartes Bancaires")
            map.put(KEY_BRAND_MIR, "Mir")
            map.put(KEY_BRAND_VISA_DANKORT, "VISA/Dankort")

            map.put(PAY_PAL, "PayPal")
            map.put(KEY_CARD_CAPTURE_INVALID_DATA_ERROR_DESCRIPTION, getValue("cardCaptureInvalidDataErrorDescription"))
        }

        /**
         * Returns the first value at path that is neither null nor JsonNull, checking custom, then
         * default, then fallback. Example: for formErrors.missing, with a custom section lacking
         * it and a default section holding "Required", the custom step finds null and "Required"
         * is returned without consulting fallback. Gson's asString throws for a JSON object value,
         * so a value found at a path must be a primitive.
         */
        private fun getValue(path: String): String {
            // A JSON null at the path counts as absent, so a custom document can set an entry to
            // null to fall through to the next source.
            val custom = custom?.byPath(path)
            if (custom != null &&
                custom !is JsonNull
            ) {
                return custom.asString
            }

            val default = default?.byPath(path)
            if (default != null &&
                default !is JsonNull
            ) {
                return default.asString
            }

            val fallback = fallback?.byPath(path)
            if (fallback != null &&
                fallback !is JsonNull
            ) {
                return fallback.asString
            }

            // Reached when no source has the path, including when all three sections are null.
            // Callers must therefore tolerate empty strings.
            return ""
        }
    }

    /**
     * These constants are the map keys callers read, so their values must stay distinct. Two
     * constants with the same value would share one map entry, and the later put would win.
     */
    companion object {
        /**
         * Name of the section in the default document that serves as the last lookup source for
         * every locale.
         */
        const val DEFAULT_LOCALE = "en_GB"
        /**
         * Resource path that the constructor always passes to loadResource.
         */
        private const val DEFAULT_LANGUAGE_FILE = "translations.json"

        const val PAY_PAL = "payPal"
        const val KEY_LOCALE = "locale"

        /**
         * These two keys differ only in letter case. HashMap keys are case-sensitive, so both
         * entries exist side by side.
         */
        const val KEY_MERCEDES_PAY = "drasaZo"
        const val KEY_MERCEDES_PAY_SMALL = "drasazo"

        const val KEY_CARD_HOLDER_NAME_FORMAT_ERROR = "cardHolderNameFormatError"

        const val KEY_ASSET_LIST_TITLE = "assetListTitle"
        const val KEY_ASSET_LIST_EMPTY = "assetEmptyList"
        const val KEY_ASSET_LIST_EMPTY_CAPTION = "assetEmptyListCaption"
        const val KEY_ASSET_LIST_DELETE = "assetListDelete"
        const val KEY_ASSET_LIST_EDIT_METHOD = "assetListEditMethod"
        const val KEY_ASSET_LIST_SET_DEFAULT = "assetListSetDefault"
        const val KEY_ASSET_LIST_SET_DEFAULT_AND_SELECT = "assetListSetDefaultAndSelect"
        const val KEY_ASSET_LIST_DEFAULT_ASSET = "assetListDefaultAsset"
        const val KEY_ASSET_LIST_PAYMENT_METHOD = "assetSelectPaymentMethod"
        const val KEY_ASSET_LIST_OK = "assetListOK"
        const val KEY_ASSET_LIST_CANCEL = "assetListCancel"
        const val KEY_ASSET_LIST_SUCCESS = "assetListSuccess"
        const val KEY_ASSET_LIST_EXPIRED = "assetListExpired"
        const val KEY_ASSET_LIST_VERIFIED = "authStatus"

        const val KEY_ASSET_PICKER_TITLE = "assetPickerTitle"
        const val KEY_ASSET_PICKER_DONE_BUTTON_TITLE = "assetPickerDoneButtonTitle"
        const val KEY_ASSET_PICKER_BANNER_TITLE = "assetPickerBannerTitle"
        const val KEY_ASSET_PICKER_BANNER_DESCRIPTION = "assetPickerBannerDescription"
        const val KEY_ASSET_PICKER_BANNER_BUTTON_TITLE = "assetPickerBannerButtonTitle"
        const val KEY_ASSET_PICKER_BANNER_CARD_BUTTON_TITLE = "assetPickerBannerCardButtonTitle"
        const val KEY_ASSET_PICKER_BANNER_PAYPAL_BA_BUTTON_TITLE = "assetPickerBannerPaypalBAButtonTitle"
        const val KEY_ASSET_PICKER_BANNER_SEPA_BUTTON_TITLE = "assetPickerBannerSepaButtonTitle"
        const val KEY_ASSET_LIST_ADD_PAYMENT_BUTTON_TITLE = "assetListAddPaymentButtonTitle"
        const val KEY_ADD_CREDIT_CARD_TITLE = "AddCreditCardTitle"
        const val KEY_ASSET_SEPA_TITLE = "assetSepaTitle"
        const val KEY_ASSET_CREDIT_CARD_TITLE = "assetCreditCardTitle"
        const val KEY_ASSET_PAYPAL_TITLE = "assetPaypalTitle"

        const val KEY_BACKEND_GENERAL_ERROR = "sdkGenErrorHeadlineBody"
        const val KEY_SDK_ERROR_APP_NOT_OPENED = "sdkErrorAppNotOpened"

        /**
         * Its value differs from the path it is filled from, which is strCCcvc.
         */
        const val KEY_INFO_BTN_CVV_TITLE = "infoButtonsCvvTitle"

        const val KEY_CC_CARD_SCANNER_DENIED_TITLE = "creditCardScannerDeniedTitle"
        const val KEY_CC_CARD_SCANNER_DENIED_DESCRIPTION = "creditCardScannerDeniedDescription"
        const val KEY_CC_CARD_SCANNER_DENIED_REASON = "creditCardScannerDeniedReason"
        const val KEY_CC_FORM_HEADLINE = "creditCardFormHeadline"
        const val KEY_CC_FORM_HOLDER_NAME_LABEL = "creditCardFormHolderNameLabel"
        const val KEY_CC_FORM_NUMBER_LABEL = "creditCardFormNumberLabel"
        const val KEY_CC_FORM_EXPIRY_YEAR_LABEL = "creditCardFormExpiryYearLabel"
        const val KEY_CC_FORM_EXPIRY_YEAR_PLACEHOLDER = "creditCardFormExpiryYearPlaceholder"
        const val KEY_CC_FORM_EXPIRY_MONTH_LABEL = "creditCardFormExpiryMonthLabel"
        const val KEY_CC_FORM_EXPIRY_MONTH_PLACEHOLDER = "creditCardFormExpiryMonthPlaceholder"
        const val KEY_CC_FORM_CVC_LABEL = "creditCardFormCvcLabel"
        const val KEY_CC_FORM_SUBMIT_LABEL = "creditCardFormSubmitLabel"
        const val KEY_CC_FORM_BACK_LABEL = "creditCardFormBackLabel"
        const val KEY_CC_FORM_SCAN_LABEL = "creditCardFormScanLabel"
        const val KEY_CC_FORM_CONSENT_LABEL = "creditCardFormConsentLabel"
        const val KEY_CC_FORM_CONSENT_LINK = "creditCardFormConsentLink"
        const val KEY_ERR_EMPTY = "errorsEmpty"
        const val KEY_ERR_INVALID_PAN = "errorInvalidPan"
        const val KEY_ERR_TOO_SHORT = "errorsTooShort"
        const val KEY_ERR_DATE_PAST = "errorDateInThePast"
        const val KEY_ERR_WRONG_FORMAT = "errorWrongFormat"
        const val KEY_ERR_ONLY_NUMBERS = "errorOnlyNumbersAllowed"
        const val KEY_ERR_MONTH_RANGE = "errorMonthMustBeInRange"
        const val KEY_ERR_TIME_OUT_TITLE = "ErrorTimeoutTitle"
        const val KEY_ERR_TIME_OUT_BODY = "ErrorTimeoutBody"
        const val KEY_ERR_RETRY = "ErrorRetry"
        const val KEY_CARD_CAPTURE_ERROR_REQUIRE_CONSENT_TITLE = "cardCaptureErrorRequireConsentTitle"
        const val KEY_CARD_CAPTURE_ERROR_REQUIRE_CONSENT_TEXT = "cardCaptureErrorRequireConsentText"

        /**
         * These keys are filled by the composite messages, built from two ErrorCodeDescription
         * paths joined with a space.
         */
        const val KEY_ERR_PAN_INVALID = "errorPanInvalid"
        const val KEY_ERR_PAN_LENGTH = "errorPanLength"
        const val KEY_ERR_CVC_INVALID = "errorCvcInvalid"
        const val KEY_ERR_EXPIRATION_DATES_INVALID = "errorExpirationDatesInvalid"

        // credit card brands
        const val KEY_BRAND_VISA = "visa"
        const val KEY_BRAND_MASTERCARD = "mastercard"
        const val KEY_BRAND_MAESTRO = "maestro"
        const val KEY_BRAND_JCB = "jcb"
        const val KEY_BRAND_AMEX = "amex"
        const val KEY_BRAND_DINERS = "diners"
        const val KEY_BRAND_KOREAN_LOCAL = "koreanlocal"
        const val KEY_BRAND_BANCAIRE = "carteBancaire"
        const val KEY_BRAND_MIR = "mir"
        const val KEY_BRAND_VISA_DANKORT = "visadankort"

        const val KEY_CREATE_SEPA_STORE_CONSENT = "createSepaStoreConsent"
        const val KEY_CREATE_SEPA_CONSENT_DESCRIPTION = "createSepaConsentDescription"
        const val KEY_CREATE_SEPA_CONFIRM_BUTTON = "createSepaConfirmButton"
        const val KEY_CREATE_SEPA_MANDATE_TITLE = "createSepaMandateTitle"
        const val KEY_CREATE_SEPA_NAME_PLACEHOLDER = "createSepaNamePlaceholder"
        const val KEY_CREATE_SEPA_IBAN_PLACEHOLDER = "createSepaIbanPlaceholder"
        const val KEY_CREATE_SEPA_TYPE_TITLE = "createSepaTypeTitle"
        const val KEY_CREATE_SEPA_TYPE_RECURRING = "createSepaTypeRecurring"
        const val KEY_CREATE_SEPA_TYPE_ONE_OFF = "createSepaTypeOneOff"

        const val KEY_CONTEXT_MENU_EDIT = "contextMenuEdit"
        const val KEY_CONTEXT_MENU_DELETE = "contextMenuDelete"
        const val KEY_CONTEXT_MENU_CANCEL = "contextMenuCancel"
        const val KEY_CONTEXT_MENU_SET_AS_DEFAULT = "contextMenuSetAsDefault"
        const val KEY_CONTEXT_MENU_SEPA_MANDATE_DETAILS = "contextMenuSepaMandateDetails"
        const val KEY_CONTEXT_MENU_DELETE_PAYMENT_METHOD_QUESTION = "contextMenuDeletePaymentMethodQuestion"
        const val KEY_CONTEXT_MENU_DELETE_PAYMENT_METHOD_DESCRIPTION = "contextMenuDeletePaymentMethodDescription"
        const val KEY_CONTEXT_MENU_CARD_HOLDER_NAME = "contextMenuCardHolderName"
        const val KEY_CONTEXT_MENU_CARD_HOLDER_NUMBER = "contextMenuCardHolderNumber"
        const val KEY_CONTEXT_MENU_PAYPAL_HOLDER_NAME = "contextMenuPayPalHolderName"
        const val KEY_CONTEXT_MENU_PAYPAL_HOLDER_NUMBER = "contextMenuPayPalHolderNumber"
        const val KEY_CONTEXT_MENU_SEPA_HOLDER_NAME = "contextMenuSepaHolderName"
        const val KEY_CONTEXT_MENU_SEPA_HOLDER_NUMBER = "contextMenuSepaHolderNumber"

        const val KEY_SEPA_MANDATE_DETAILS_TITLE = "sepaMandateDetailsTitle"
        const val KEY_SEPA_MANDATE_DETAILS_MANDATE_TITLE = "sepaMandateDetailsMandateTitle"
        const val KEY_SEPA_MANDATE_DETAILS_REFERENCE_TITLE = "sepaMandateDetailsMandateReferenceTitle"
        const val KEY_SEPA_MANDATE_DETAILS_DEBTOR_NAME_TITLE = "sepaMandateDetailsDebitorNameTitle"
        const val KEY_SEPA_MANDATE_DETAILS_IBAN_TITLE = "sepaMandateDetailsIbanTitle"
        const val KEY_SEPA_MANDATE_DETAILS_PAYMENT_TYPE_TITLE = "sepaMandateDetailsPaymentTypeTitle"
        const val KEY_SEPA_MANDATE_DETAILS_DATE_TITLE = "sepaMandateDetailsDateTitle"
        const val KEY_SEPA_MANDATE_DETAILS_CREDITOR_NAME_TITLE = "sepaMandateDetailsCreditorNameTitle"
        const val KEY_SEPA_MANDATE_DETAILS_CREDITOR_ID_TITLE = "sepaMandateDetailsCreditorIdTitle"
        const val KEY_SEPA_MANDATE_DETAILS_CREDITOR_ADDRESS_TITLE = "sepaMandateDetailsCreditorAddressTitle"

        const val KEY_ASSET_LIST_MISSING_PAYMENT_BUTTON_TITLE = "assetListMissingPaymentButtonTitle"
        const val KEY_CONTEXT_MENU_MISSING_PAYMENT_METHOD_TITLE = "contextMenuMissingPaymentMethodTitle"
        const val KEY_CONTEXT_MENU_MISSING_PAYMENT_METHOD_DESCRIPTION = "contextMenuMissingPaymentMethodDescription"

        /**
         * Filled by the last entry of Translation's init, which returns to the normal three-source
         * lookup after the fixed strings.
         */
        const val KEY_CARD_CAPTURE_INVALID_DATA_ERROR_DESCRIPTION = "cardCaptureInvalidDataErrorDescription"
    }
}
