/*
 * Builds locale-specific string maps from JSON translation files. The constructor eagerly reads a
 * bundled default file and, when a path is given, a custom file through the supplied loader.
 * mapForLocale picks each file's object for the requested locale and hands them to Translation.
 * Translation resolves every output key from a source path, trying the custom locale first, then
 * the default locale, then the default file's en_GB entry, and finally an empty string. byPath
 * does the dotted-path lookup inside each tier.
 */
package com.drasazo.android.view.i18n

import androidx.core.text.HtmlCompat
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import java.io.InputStream

/**
 * loadResource turns a file name or path into a stream. It is called once for the default file and
 * at most once more, and any read or parse failure propagates out of the constructor.
 */
class I18nProvider(loadResource: (String) -> InputStream, i18nFileUrl: String?) {

    companion object {
        /**
         * Locale key in the default file that serves as the last lookup tier for every locale.
         */
        const val DEFAULT_LOCALE = "en_GB"
        /**
         * Holds the requested locale string itself rather than a translated text.
         */
        const val KEY_LOCALE = "locale"
        /**
         * The KEY_ constants name the entries of the returned map, not keys in the JSON files.
         * Translation pairs each one with a source path; for example,
         * KEY_CC_FORM_HOLDER_NAME_LABEL is filled from strCCHolder.
         */
        const val KEY_CC_FORM_HEADLINE = "creditCardFormHeadline"
        const val KEY_CC_FORM_HOLDER_NAME_LABEL = "creditCardFormHolderNameLabel"
        const val KEY_CC_FORM_HOLDER_NAME_PLACEHOLDER = "creditCardFormHolderNamePlaceholder"
        const val KEY_CC_FORM_NUMBER_LABEL = "creditCardFormNumberLabel"
        const val KEY_CC_FORM_NUMBER_PLACEHOLDER = "creditCardFormNumberPlaceholder"
        const val KEY_CC_FORM_EXPIRY_YEAR_LABEL = "creditCardFormExpiryYearLabel"
        const val KEY_CC_FORM_EXPIRY_YEAR_PLACEHOLDER = "creditCardFormExpiryYearPlaceholder"
        const val KEY_CC_FORM_EXPIRY_MONTH_LABEL = "creditCardFormExpiryMonthLabel"
        const val KEY_CC_FORM_EXPIRY_MONTH_PLACEHOLDER = "creditCardFormExpiryMonthPlaceholder"
        const val KEY_CC_FORM_CVC_LABEL = "creditCardFormCvcLabel"
        const val KEY_CC_FORM_CVC_PLACEHOLDER = "creditCardFormCvcPlaceholder"
        const val KEY_CC_FORM_SUBMIT_LABEL = "creditCardFormSubmitLabel"
        const val KEY_CC_FORM_SCAN_LABEL = "creditCardFormScanLabel"
        const val KEY_CC_FORM_BACK_LABEL = "creditCardFormBackLabel"
        const val KEY_CC_FORM_CONSENT_LABEL = "creditCardFormConsentLabel"
        const val KEY_CC_FORM_CONSENT_LINK = "creditCardFormConsentLink"
        const val KEY_ERR_EMPTY = "errorsEmpty"
        const val KEY_ERR_TOO_SHORT = "errorsTooShort"
        const val KEY_ERR_PAN_INVALID = "errorPanInvalid"
        const val KEY_ERR_PAN_LENGTH = "errorPanLength"
        const val KEY_ERR_CVC_INVALID = "errorCvcInvalid"
        const val KEY_ERR_EXPIRATION_DATES_INVALID = "errorExpirationDatesInvalid"
        const val KEY_ERR_DATE_PAST = "errorDateInThePast"
        const val KEY_ERR_ONLY_NUMBERS = "errorOnlyNumbersAllowed"
        const val KEY_ERR_MONTH_RANGE = "errorMonthMustBeInRange"
        const val KEY_INFO_BTN_EXPIRY_TITLE = "infoButtonsExpiryTitle"
        const val KEY_INFO_BTN_EXPIRY_MESSAGE = "infoButtonsExpiryMessage"
        const val KEY_INFO_BTN_CVV_TITLE = "infoButtonsCvvTitle"
        const val KEY_INFO_BTN_CVV_MESSAGE = "infoButtonsCvvMessage"
        const val KEY_ASSET_LIST_TITLE = "assetListHeader"
        const val KEY_ASSET_LIST_PAYMENT_METHOD = "assetSelectPaymentMethod"
        const val KEY_ASSET_LIST_CARDHOLDER = "assetCardholder"
        const val KEY_ASSET_LIST_EMPTY = "assetEmptyList"
        const val KEY_ASSET_LIST_EMPTY_CAPTION = "assetEmptyListCaption"
        const val KEY_ASSET_LIST_ERROR = "assetNetworkError"
        const val KEY_ASSET_LIST_SET_DEFAULT = "assetListSetDefault"
        const val KEY_ASSET_LIST_SET_DEFAULT_CONF = "assetListSetDefaultConfirmation"
        const val KEY_ASSET_LIST_OK = "assetListOK"
        const val KEY_ASSET_LIST_CANCEL = "assetListCancel"
        const val KEY_ASSET_LIST_DELETE = "assetListDelete"
        const val KEY_ASSET_LIST_DELETE_CONF = "assetListDeleteConfirmation"
        const val KEY_ASSET_LIST_DEFAULT = "assetListDefault"
        const val KEY_ASSET_LIST_SUCCESS = "assetListSuccess"
        private const val DEFAULT_LANGUAGE_FILE = "translations.json"
    }

    private val defaultI18n: JsonElement
    private var customI18n: JsonElement

    init {
        defaultI18n = parseJson(loadResource(DEFAULT_LANGUAGE_FILE))
        // A null or empty path yields an empty object. Looking up any locale in it then gives
        // null, so Translation skips the custom tier.
        customI18n = if (!i18nFileUrl.isNullOrEmpty()) {
            parseJson(loadResource(i18nFileUrl))
        } else {
            JsonObject()
        }
    }

    private fun parseJson(inputStream: InputStream): JsonElement {
        val jsonReader = JsonReader(inputStream.bufferedReader())
        // use closes the reader, and with it the stream from loadResource, even when parsing
        // throws.
        jsonReader.use {
            return JsonParser().parse(jsonReader)
        }
    }

    /**
     * Builds a new map on every call, with no caching. asJsonObject throws if a file's root is not
     * an object, while a locale missing from a file just becomes a null tier. For de_DE with no
     * custom file, lookups go to the default file's de_DE object and then to its en_GB object.
     */
    fun mapForLocale(localeString: String): HashMap<String, String?> {
        return Translation(
            customI18n.asJsonObject[localeString],
            defaultI18n.asJsonObject[localeString],
            defaultI18n.asJsonObject[DEFAULT_LOCALE],
            localeString
        ).map
    }

    class Translation(
        private val custom: JsonElement?,
        private val default: JsonElement?,
        private val fallback: JsonElement?,
        localeString: String
    ) {
        /**
         * Filled once during init and handed out as is by mapForLocale.
         */
        internal val map: HashMap<String, String?>

        init {

            // Runs after the constructor properties are set, and getValue reads those properties
            // for every entry.
            map = HashMap<String, String?>()
            map[KEY_LOCALE] = localeString
            map[KEY_CC_FORM_HEADLINE] = getValue("creditCardFormHeadline")
            map[KEY_CC_FORM_HOLDER_NAME_LABEL] = getValue("strCCHolder")
            map[KEY_CC_FORM_HOLDER_NAME_PLACEHOLDER] = getValue("creditCardForm.holderName.placeholder")
            map[KEY_CC_FORM_NUMBER_LABEL] = getValue("strCCNumber")
            map[KEY_CC_FORM_NUMBER_PLACEHOLDER] = getValue("creditCardForm.number.placeholder")
            map[KEY_CC_FORM_EXPIRY_YEAR_LABEL] = getValue("strCCYear")
            map[KEY_CC_FORM_EXPIRY_YEAR_PLACEHOLDER] = getValue("creditCardForm.expiryYear.placeholder")
            map[KEY_CC_FORM_EXPIRY_MONTH_LABEL] = getValue("strCCMonth")
            map[KEY_CC_FORM_EXPIRY_MONTH_PLACEHOLDER] = getValue("creditCardForm.expiryMonth.placeholder")
            map[KEY_CC_FORM_CVC_LABEL] = getValue("strCCcvc")
            map[KEY_CC_FORM_CVC_PLACEHOLDER] = getValue("creditCardForm.cvc.placeholder")
            map[KEY_CC_FORM_SUBMIT_LABEL] = getValue("btnGoOn")
            map[KEY_CC_FORM_SCAN_LABEL] = getValue("btnScanCard")
            map[KEY_CC_FORM_BACK_LABEL] = getValue("btnBack")
            map[KEY_CC_FORM_CONSENT_LABEL] = getValue("strCCinfo")
            // fromHtml followed by toString keeps only the visible text, so any markup such as an
            // anchor tag, along with its target, is dropped.
            map[KEY_CC_FORM_CONSENT_LINK] = HtmlCompat.fromHtml(getValue("strConsentGivenTxt"), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            map[KEY_ERR_EMPTY] = getValue("formErrors.missing")
            map[KEY_ERR_TOO_SHORT] = getValue("formErrors.tooShort")
            map[KEY_ERR_DATE_PAST] = getValue("strJSDateInPast")
            // This entry and the month-range entry both read formErrors.wrongFormat, so they
            // always get the same text.
            map[KEY_ERR_ONLY_NUMBERS] = getValue("formErrors.wrongFormat")
            map[KEY_ERR_MONTH_RANGE] = getValue("formErrors.wrongFormat")
            // Combined messages join two lookups with a space. If both lookups are missing, the
            // value is a single space rather than an empty string, and if only Description1 is
            // found the value ends with a trailing space.
            map[KEY_ERR_PAN_INVALID] = getValue("ErrorCodeDescription.Description1") + " " + getValue("ErrorCodeDescription.Description2")
            map[KEY_ERR_PAN_LENGTH] = getValue("ErrorCodeDescription.Description1") + " " + getValue("ErrorCodeDescription.Description2")
            map[KEY_ERR_CVC_INVALID] = getValue("ErrorCodeDescription.Description1") + " " + getValue("ErrorCodeDescription.Description6")
            map[KEY_ERR_EXPIRATION_DATES_INVALID] = getValue("ErrorCodeDescription.Description1") + " " + getValue("ErrorCodeDescription.Description4")
            map[KEY_INFO_BTN_EXPIRY_TITLE] = getValue("strCCDate")
            map[KEY_INFO_BTN_EXPIRY_MESSAGE] = getValue("helpExpDate")
            // Reuses strCCcvc, the same source as the CVC field label.
            map[KEY_INFO_BTN_CVV_TITLE] = getValue("strCCcvc")
            map[KEY_INFO_BTN_CVV_MESSAGE] = getValue("helpCVV")
            map[KEY_ASSET_LIST_CARDHOLDER] = getValue("assetCardholder")
            map[KEY_ASSET_LIST_EMPTY] = getValue("assetEmptyList")
            map[KEY_ASSET_LIST_EMPTY_CAPTION] = getValue("assetEmptyListCaption")
            map[KEY_ASSET_LIST_ERROR] = getValue("assetNetworkError")
            map[KEY_ASSET_LIST_TITLE] = getValue("assetListHeader")
            map[KEY_ASSET_LIST_PAYMENT_METHOD] = getValue("assetSelectPaymentMethod")
            map[KEY_ASSET_LIST_SET_DEFAULT] = getValue("assetListSetDefault")
            map[KEY_ASSET_LIST_SET_DEFAULT_CONF] = getValue("assetListSetDefaultConfirmation")
            map[KEY_ASSET_LIST_OK] = getValue("assetListOK")
            map[KEY_ASSET_LIST_CANCEL] = getValue("assetListCancel")
            map[KEY_ASSET_LIST_DELETE] = getValue("assetListDelete")
            map[KEY_ASSET_LIST_DELETE_CONF] = getValue("assetListDeleteConfirmation")
            map[KEY_ASSET_LIST_DEFAULT] = getValue("assetListDefault")
            map[KEY_ASSET_LIST_SUCCESS] = getValue("assetListSuccess")
        }

        /**
         * Returns the first tier whose path lookup gives a non-null, non-JsonNull element. An
         * empty string counts as present, so a custom "" hides the default text. An element that
         * is an object or array is not skipped, and its asString may throw.
         */
        private fun getValue(key: String): String {
            val customValue = if (custom != null) custom.byPath(key) else null
            if (customValue != null && customValue !is JsonNull) {
                return customValue.asString
            } else {
                val defaultValue = if (default != null) default.byPath(key) else null
                if (defaultValue != null && defaultValue !is JsonNull) {
                    return defaultValue.asString
                } else {
                    val fallbackValue = if (fallback != null) fallback.byPath(key) else null
                    return if (fallbackValue != null && fallbackValue !is JsonNull) {
                        fallbackValue.asString
                    } else {
                        ""
                    }
                }
            }
        }
    }
}

/**
 * Splits the path on dots, walks every segment but the last as nested objects, then reads the last
 * one. For "formErrors.missing" it takes the formErrors object and returns its missing entry. A
 * path with no dot reads a top-level key directly, and a JSON key that itself contains a dot
 * cannot be reached.
 */
fun JsonElement.byPath(path: String): JsonElement {
    return try {
        val segments = path.split(".")
        return segments.subList(0, segments.size -1 ).fold(this.asJsonObject, { element, segment ->
            element.get(segment).asJsonObject
        }).get(segments.last())
    } catch (e: Exception) {
        // Any exception along the walk yields JsonNull, which getValue treats as missing. This
        // covers an absent or non-object segment and a receiver that is not an object.
        return JsonNull.INSTANCE
    }
}
