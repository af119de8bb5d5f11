/*
 * Declares the text source for the card entry form, its validation errors, the expiry and CVV info
 * dialogs and the saved-asset list, along with the locale that text belongs to. Every text getter
 * returns a non-null String, so an implementation must supply some text for each one even when no
 * translation exists. The RestrictTo annotation limits use to the same library group.
 */
package com.drasazo.android.view

import androidx.annotation.RestrictTo
import java.util.Locale

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface ICCStringProvider {

    /**
     * The only nullable member, so callers must handle a missing locale.
     */
    fun getLocale(): Locale?

    fun getCreditCardFormHeadline(): String

    fun getCreditCardFormHolderNameLabel(): String

    fun getCreditCardFormHolderNamePlaceholder(): String

    fun getCreditCardFormNumberLabel(): String

    fun getCreditCardFormNumberPlaceholder(): String

    fun getCreditCardFormExpiryYearLabel(): String

    fun getCreditCardFormExpiryYearPlaceholder(): String

    fun getCreditCardFormExpiryMonthLabel(): String

    fun getCreditCardFormExpiryMonthPlaceholder(): String

    fun getCreditCardFormCvcLabel(): String

    fun getCreditCardFormCvcPlaceholder(): String

    fun getCreditCardFormSubmitLabel(): String

    fun getCreditCardFormScanLabel(): String

    fun getCreditCardFormBackLabel(): String

    fun getCreditCardFormConsentLabel(): String

    fun getCreditCardFormConsentLink(): String

    fun getErrorsEmpty(): String

    fun getErrorsTooShort(): String

    fun getErrorsPanInvalid(): String

    fun getErrorsPanTooShort(): String

    fun getErrorsCVCInvalid(): String

    fun getErrorsExpirationDatesInvalid(): String

    fun getErrorDateInThePast(): String

    fun getErrorOnlyNumbersAllowed(): String

    fun getErrorMonthMustBeInRange(): String

    /**
     * Title and message pairs for the two info dialogs, one pair for the expiry date and one for
     * CVV.
     */
    fun getInfoButtonExpiryTitle(): String

    fun getInfoButtonExpiryMessage(): String

    fun getInfoButtonCvvTitle(): String

    fun getInfoButtonCvvMessage(): String

    fun getPlaceholderTooShort(): String

    fun getAssetListTitle(): String

    fun getAssetListPaymentMethods(): String

    fun getAssetListCardHolder(): String

    fun getAssetListEmpty(): String

    fun getAssetListEmptyCaption(): String

    fun getAssetListError(): String

    fun getAssetListSetDefault(): String

    fun getAssetListSetDefaultConfirmation(): String

    fun getAssetListOK(): String

    fun getAssetListCancel(): String

    fun getAssetListDelete(): String

    fun getAssetListDeleteConfirmation(): String

    fun getAssetListDefault(): String

    fun getAssetListSuccess(): String
}
