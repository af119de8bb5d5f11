/*
 * Converts between network DTOs and the SDK's domain models in both directions, filling in
 * defaults for fields the backend may omit. Stored assets are classified by which payment-data
 * block is present, and a list response puts its default asset first. Backend status strings
 * become the sealed status type of each flow (hosted page, 3DS, PayPal), and relative redirect
 * URLs are resolved against a caller-supplied base URI. Error bodies are parsed by trying two JSON
 * envelope shapes in a fixed order before falling back to a generic error. Translation payloads
 * turn every missing string into an empty string so the UI never receives null text.
 */
package com.drasazo.android.data.service.dto

import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetIntent
import com.drasazo.android.data.model.AssetType
import com.drasazo.android.data.model.CardBrand
import com.drasazo.android.data.model.CardScannerTranslation
import com.drasazo.android.data.model.ConvertCiamRequestBody
import com.drasazo.android.data.model.CreatePayPalBaTransactionBody
import com.drasazo.android.data.model.Creditor
import com.drasazo.android.data.model.DetailedError
import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.ErrorCodeDescriptionTranslation
import com.drasazo.android.data.model.FormErrorsTranslation
import com.drasazo.android.data.model.HppTransactionStatus
import com.drasazo.android.data.model.LocalCardBrand
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.PayPalBaTransaction
import com.drasazo.android.data.model.PayPalTransactionStatus
import com.drasazo.android.data.model.PinChecker
import com.drasazo.android.data.model.RemoteError
import com.drasazo.android.data.model.StoredAssets
import com.drasazo.android.data.model.ThreeDSTransactionStatus
import com.drasazo.android.data.model.Token
import com.drasazo.android.data.model.TokenizationErrorWrapper
import com.drasazo.android.data.model.TransactionData
import com.drasazo.android.data.model.TransactionStatus
import com.drasazo.android.data.model.Translation
import com.drasazo.android.data.model.ValidationError
import com.drasazo.android.utils.JsonParser

internal fun CreditorDto.toModel(): Creditor = Creditor(
    id = id,
    name = name,
    streetName = streetName,
    streetNumber = streetNumber,
    postalCode = postalCode,
    city = city,
    country = country,
)

/**
 * Unwraps the doubly nested error envelope. A null at either level gives an empty list, which
 * callers such as parseError treat as "no match".
 */
internal fun RemoteErrorDtoWrapperWrapper.toModel(): List<RemoteError> =
    errors?.errors.orEmpty().map(RemoteErrorDto::toModel)

/**
 * Flat envelope variant: a missing errors array yields an empty list rather than null.
 */
internal fun RemoteErrorDtoWrapper.toModel(): List<RemoteError> =
    errors.orEmpty().map(RemoteErrorDto::toModel)

/**
 * The nested detail and validation errors are mapped only when present, so validationErrors stays
 * null, not empty, when the backend sends none.
 */
internal fun RemoteErrorDto.toModel(): RemoteError = RemoteError(
    id = id,
    type = type,
    sourcePath = sourcePath,
    message = message,
    detailedError = error?.toModel(),
    validationErrors = validationErrors?.map(ValidationErrorDto::toModel),
)

/**
 * The tokenization fields are remapped: traceId becomes the error id and code becomes the type.
 * All RemoteError parameters not passed here take their constructor defaults.
 */
internal fun TokenizationErrorWrapper.toRemoteError(): RemoteError = RemoteError(
    message = message,
    id = traceId,
    type = code,
)

internal fun DetailedErrorDto.toModel(): DetailedError = DetailedError(
    category = category,
    detail = detail,
)

internal fun ValidationErrorDto.toModel(): ValidationError = ValidationError(
    field = field,
    message = message,
)

/**
 * The order of checks decides the type. A DTO carrying both sepaData and payPalBillingData becomes
 * a SEPA mandate. Anything with neither block is treated as a credit card, even when its card data
 * is null.
 */
internal fun AssetDto.toAsset(): Asset.Stored = when {
    sepaData != null -> toSepaMandate()
    payPalBillingData != null -> toPayPalBillingAgreement()
    else -> toCreditCard()
}

/**
 * Missing flags default to recurring = true, consentGiven = false and invalid = true, so a card
 * with no flags at all is treated as invalid. A missing brand string is passed to CardBrandDto.of
 * as an empty string, and every card detail stays null when the data block is absent.
 */
internal fun AssetDto.toCreditCard(): Asset.CreditCard = Asset.CreditCard(
    id = id,
    createdAt = createdAt,
    recurring = recurring ?: true,
    consentGiven = consentGiven ?: false,
    invalid = invalid ?: true,
    isDefault = isDefault,
    verified = data?.verified ?: false,
    brand = CardBrandDto.of(rawValue = data?.brand.orEmpty()).toModel(),
    firstDigits = data?.firstDigits,
    lastDigits = data?.lastDigits,
    expiryMonth = data?.expiryMonth,
    expiryYear = data?.expiryYear,
    holder = data?.holder,
    expiredBackendFlag = data?.expired,
    qualified = data?.qualified,
    issuingCountryCode = data?.issuingCountryCode,
    useLocalBrand = data?.useLocalBrand,
)

/**
 * Uses the same flag defaults as the card mapping. All mandate fields come from sepaData, and the
 * creditor is converted only when the backend sends one.
 */
internal fun AssetDto.toSepaMandate(): Asset.SepaMandate = Asset.SepaMandate(
    id = id,
    createdAt = createdAt,
    recurring = recurring ?: true,
    consentGiven = consentGiven ?: false,
    invalid = invalid ?: true,
    isDefault = isDefault,
    iban = sepaData?.iban,
    merchantId = sepaData?.merchantId,
    accountHolder = sepaData?.accountHolder,
    mandateReference = sepaData?.sepaMandateReference,
    status = sepaData?.status,
    dateUpdated = sepaData?.dateUpdated,
    mandateURL = sepaData?.mandateUrl,
    creditor = sepaData?.creditor?.toModel(),
)

/**
 * The brand is the only billing-agreement field defaulted, to an empty string. The other agreement
 * fields stay null when payPalBillingData is absent.
 */
internal fun AssetDto.toPayPalBillingAgreement(): Asset.PayPalBillingAgreement = Asset.PayPalBillingAgreement(
    id = id,
    createdAt = createdAt,
    recurring = recurring ?: true,
    consentGiven = consentGiven ?: false,
    invalid = invalid ?: true,
    isDefault = isDefault,
    brand = payPalBillingData?.brand.orEmpty(),
    billingAgreementId = payPalBillingData?.billingAgreementId,
    billingAgreementToken = payPalBillingData?.billingAgreementToken,
    customerAccountId = payPalBillingData?.customerAccountId,
    ownerMerchantId = payPalBillingData?.ownerMerchantId,
)

/**
 * This when has no else branch, so adding a CardBrandDto constant stops compilation until it is
 * mapped here.
 */
internal fun CardBrandDto.toModel(): CardBrand = when (this) {
    CardBrandDto.Visa -> CardBrand.Visa
    CardBrandDto.Mastercard -> CardBrand.Mastercard
    CardBrandDto.Maestro -> CardBrand.Maestro
    CardBrandDto.JCB -> CardBrand.JCB
    CardBrandDto.AmericanExpress -> CardBrand.AmericanExpress
    CardBrandDto.DinersClub -> CardBrand.DinersClub
    CardBrandDto.KoreanLocal -> CardBrand.KoreanLocal
    CardBrandDto.CarteBancaire -> CardBrand.CarteBancaire
    CardBrandDto.Mir -> CardBrand.Mir
    CardBrandDto.VisaDankort -> CardBrand.VisaDankort
    CardBrandDto.UnionPay -> CardBrand.UnionPay
    CardBrandDto.Discover -> CardBrand.Discover
    CardBrandDto.Unknown -> CardBrand.Unknown
}

/**
 * Example: defaultAsset A plus assets [B, C] gives [A with isDefault = true, B, C]. Each subtype
 * is copied separately because copy is declared per subtype. Entries are not deduplicated by id,
 * so an asset sent both as defaultAsset and inside assets appears twice.
 */
internal fun AssetListDto.toModel(): StoredAssets {
    // The default asset comes first and is always flagged as default
    val storedDefault = defaultAsset?.toAsset()?.let { asset ->
        when (asset) {
            is Asset.CreditCard -> asset.copy(isDefault = true)
            is Asset.PayPalBillingAgreement -> asset.copy(isDefault = true)
            is Asset.SepaMandate -> asset.copy(isDefault = true)
        }
    }
    // Only the default asset is forced to isDefault = true. Entries from assets keep whatever flag
    // they carried.
    return StoredAssets(
        assets = listOfNotNull(storedDefault) + assets.orEmpty().map(AssetDto::toAsset)
    )
}

internal fun PinChecker.toDto(): PinCheckerDto = PinCheckerDto(
    pin = pin,
    serviceId = serviceId,
)

/**
 * Null, empty or whitespace-only strings are sent as null. For example, a currency of "  " becomes
 * null, while "EUR" passes through unchanged.
 */
internal fun CreatePayPalBaTransactionBody.toDto(): CreatePayPalBaTransactionBodyDto = CreatePayPalBaTransactionBodyDto(
    currency = currency.takeUnless(String?::isNullOrBlank),
    merchantReference = merchantReference.takeUnless(String?::isNullOrBlank),
    shopperBankStatementReference = shopperBankStatementReference.takeUnless(String?::isNullOrBlank),
    description = description.takeUnless(String?::isNullOrBlank),
)

/**
 * A field-for-field copy, except transactionData, which goes through its own toModel conversion.
 */
internal fun PayPalBaTransactionDto.toModel(): PayPalBaTransaction = PayPalBaTransaction(
    id = id,
    merchantId = merchantId,
    paymentMethod = paymentMethod,
    amount = amount,
    currency = currency,
    createdAt = createdAt,
    status = status,
    shopperBankStatementReference = shopperBankStatementReference,
    merchantReference = merchantReference,
    acquirer = acquirer,
    asset = asset,
    transactionData = transactionData.toModel(),
    type = type,
    provider = provider,
)

internal fun ForwardUrlDto.toModel(): TransactionData = TransactionData(
    redirectUrl = redirectUrl,
    returnUrl = returnUrl,
)

internal fun AssetIntentDto.toModel(): AssetIntent = AssetIntent(
    assetId = assetId,
    transactionId = transactionId,
)

internal fun ConvertCiamRequestBody.toDto(): ConvertCiamRequestBodyDto = ConvertCiamRequestBodyDto(
    serviceId = serviceId,
    merchantId = merchantId,
)

internal fun TokenDto.toModel(): Token = Token(value)

/**
 * Matching is exact and case-sensitive, and any unlisted status lands in Missing. PENDING without
 * a redirectUrl is also Missing. A redirect starting with "http" is kept as it is. Any other
 * redirect is appended to baseUri with no separator added: base "B/" with redirect "pay/1" gives
 * "B/pay/1".
 */
internal fun TransactionStatusDto.toHppTransactionStatus(baseUri: String): HppTransactionStatus = when {
    status == "AUTHORIZED" -> HppTransactionStatus.Authorized
    status == "REFUSED" -> HppTransactionStatus.Refused
    status == "COMPLETED" -> HppTransactionStatus.Completed
    status == "PENDING" && forwardUrl.redirectUrl != null -> {
        val redirectUrl = forwardUrl.redirectUrl
        HppTransactionStatus.Pending(if (redirectUrl.startsWith("http")) redirectUrl else "${baseUri}$redirectUrl")
    }

    else -> HppTransactionStatus.Missing
}

/**
 * Unlike the hosted-page mapping, PENDING is returned even when the fingerprint token, challenge
 * token and redirect URL are all null. Relative URLs are not resolved here.
 */
internal fun TransactionStatusDto.toThreeDSTransactionStatus(): ThreeDSTransactionStatus = when {
    status == "AUTHORIZED" -> ThreeDSTransactionStatus.Authorized
    status == "PENDING" -> ThreeDSTransactionStatus.Pending(
        threeDS2FingerprintToken = forwardUrl.threeDSFingerprint,
        threeDS2ChallengeToken = forwardUrl.threeDSChallenge,
        redirectUrl = forwardUrl.redirectUrl,
    )

    status == "COMPLETED" -> ThreeDSTransactionStatus.Completed
    status == "REFUSED" -> ThreeDSTransactionStatus.Refused
    else -> ThreeDSTransactionStatus.Missing
}

/**
 * Applies the same rules as toHppTransactionStatus, including the base URI prefixing and the
 * fallback to Missing for PENDING without a redirect URL.
 */
internal fun TransactionStatusDto.toPayPalTransactionStatus(baseUri: String): PayPalTransactionStatus = when {
    status == "AUTHORIZED" -> PayPalTransactionStatus.Authorized
    status == "REFUSED" -> PayPalTransactionStatus.Refused
    status == "COMPLETED" -> PayPalTransactionStatus.Completed
    status == "PENDING" && forwardUrl.redirectUrl != null -> {
        val redirectUrl = forwardUrl.redirectUrl
        PayPalTransactionStatus.Pending(if (redirectUrl.startsWith("http")) redirectUrl else "${baseUri}$redirectUrl")
    }

    else -> PayPalTransactionStatus.Missing
}

/**
 * Any status other than the three listed, including null or an unknown string, becomes PENDING
 * here, whereas the status mappings above return Missing in that case. transactionData is built
 * directly from forwardUrl.
 */
internal fun TransactionStatusDto.toPayPalBATransaction(): PayPalBaTransaction = PayPalBaTransaction(
    id = id,
    merchantId = merchantId,
    paymentMethod = paymentMethod,
    amount = amount,
    currency = currency,
    createdAt = createdAt,
    status = when (status) {
        "AUTHORIZED" -> TransactionStatus.AUTHORIZED
        "COMPLETED" -> TransactionStatus.COMPLETED
        "REFUSED" -> TransactionStatus.REFUSED
        else -> TransactionStatus.PENDING
    },
    shopperBankStatementReference = shopperBankStatementReference,
    merchantReference = merchantReference,
    acquirer = acquirer,
    asset = asset,
    transactionData = TransactionData(
        redirectUrl = forwardUrl.redirectUrl,
        returnUrl = forwardUrl.returnUrl
    ),
    type = type,
    provider = provider
)

/**
 * The status is already typed, so this exhaustive when has no Missing outcome, and all four
 * TransactionStatus constants must be handled.
 */
internal fun LegacyThreeDSTransactionStatusDto.toThreeDSTransactionStatus(): ThreeDSTransactionStatus =
    when (status) {
        TransactionStatus.PENDING -> ThreeDSTransactionStatus.Pending(
            threeDS2FingerprintToken = threeDS2FingerprintToken,
            threeDS2ChallengeToken = threeDS2ChallengeToken,
            redirectUrl = redirectUrl,
        )

        TransactionStatus.AUTHORIZED -> ThreeDSTransactionStatus.Authorized
        TransactionStatus.REFUSED -> ThreeDSTransactionStatus.Refused
        TransactionStatus.COMPLETED -> ThreeDSTransactionStatus.Completed
    }

/**
 * JSON that JsonParser cannot turn into an AssetDto comes back as null and becomes a failed Result
 * with IllegalArgumentException. Parsed JSON is always mapped as a credit card, even if it carries
 * SEPA or PayPal data.
 */
internal fun String.parseCreditCard(): Result<Asset.CreditCard> =
    JsonParser.parse(this, AssetDto::class.java)
        ?.let { result -> Result.success(result.toCreditCard()) }
        ?: Result.failure(IllegalArgumentException("Failed to parse JSON to AssetDto; the result is null."))

/**
 * The flat envelope is tried first and classed as non-user-actionable. The nested envelope is
 * tried next and classed as user-actionable. An empty error list counts as no match, so parsing
 * moves on. The returns inside let exit parseError itself. If neither shape yields errors, the raw
 * body string is wrapped as a generic error.
 */
internal fun String.parseError(): MpayError {
    JsonParser.parse(this, RemoteErrorDtoWrapper::class.java)?.toModel()
        ?.takeUnless { it.isEmpty() }
        ?.let { remoteErrors ->
            return MpayError.Remote(
                remoteErrors = remoteErrors,
                errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR
            )
        }

    // Reached only when the flat shape produced no errors, so a body that satisfies both shapes is
    // always reported as non-user-actionable.
    JsonParser.parse(this, RemoteErrorDtoWrapperWrapper::class.java)?.toModel()
        ?.takeUnless { it.isEmpty() }
        ?.let { remoteErrors ->
            return MpayError.Remote(
                remoteErrors = remoteErrors,
                errorCategory = ErrorCategory.USER_ACTIONABLE_ERROR
            )
        }

    return MpayError.Generic(this, ErrorCategory.NON_USER_ACTIONABLE_ERROR)
}

/**
 * This when is exhaustive over the three stored asset types with no else branch, so a new stored
 * type must be added here.
 */
internal fun AssetType.Stored.toTypeDto(): AssetTypeDto = when (this) {
    AssetType.CreditCard -> AssetTypeDto.CREDIT_CARD
    AssetType.PayPalBillingAgreement -> AssetTypeDto.PAY_PAL_BILLING_AGREEMENT
    AssetType.SepaMandate -> AssetTypeDto.SEPA_MANDATE
}

/**
 * Each brand is converted on its own. A null stays null instead of becoming CardBrand.Unknown,
 * while a present but unrecognised string goes through CardBrandDto.of.
 */
internal fun LocalCardBrandDto.toLocalCardBrand(): LocalCardBrand = LocalCardBrand(
    localBrand = localBrand?.let(CardBrandDto::of)?.toModel(),
    scheme = scheme?.let(CardBrandDto::of)?.toModel(),
)

/**
 * Every missing string becomes an empty string. Missing nested blocks (card scanner, error-code
 * descriptions, form errors) are replaced by default-constructed translation objects.
 */
internal fun TranslationDto.toModel(): Translation = Translation(
    addCreditCardTitle = addCreditCardTitle.orEmpty(),
    assetCreditCardTitle = assetCreditCardTitle.orEmpty(),
    assetEmptyList = assetEmptyList.orEmpty(),
    assetEmptyListCaption = assetEmptyListCaption.orEmpty(),
    assetListAddPaymentButtonTitle = assetListAddPaymentButtonTitle.orEmpty(),
    assetListCancel = assetListCancel.orEmpty(),
    assetListDelete = assetListDelete.orEmpty(),
    assetListDefaultAsset = assetListDefaultAsset.orEmpty(),
    assetListEditMethod = assetListEditMethod.orEmpty(),
    assetListExpired = assetListExpired.orEmpty(),
    assetListHeader = assetListHeader.orEmpty(),
    assetListMissingPaymentButtonTitle = assetListMissingPaymentButtonTitle.orEmpty(),
    assetListOK = assetListOK.orEmpty(),
    assetListSetDefault = assetListSetDefault.orEmpty(),
    assetListSetDefaultAndSelect = assetListSetDefaultAndSelect.orEmpty(),
    assetListSuccess = assetListSuccess.orEmpty(),
    assetListTitle = assetListTitle.orEmpty(),
    assetPaypalTitle = assetPaypalTitle.orEmpty(),
    assetPickerBannerButtonTitle = assetPickerBannerButtonTitle.orEmpty(),
    assetPickerBannerCardButtonTitle = assetPickerBannerCardButtonTitle.orEmpty(),
    assetPickerBannerDescription = assetPickerBannerDescription.orEmpty(),
    assetPickerBannerPaypalBAButtonTitle = assetPickerBannerPaypalBAButtonTitle.orEmpty(),
    assetPickerBannerSepaButtonTitle = assetPickerBannerSepaButtonTitle.orEmpty(),
    assetPickerBannerTitle = assetPickerBannerTitle.orEmpty(),
    assetPickerConfirmButtonTitle = assetPickerConfirmButtonTitle.orEmpty(),
    assetPickerDoneButtonTitle = assetPickerDoneButtonTitle.orEmpty(),
    assetPickerTitle = assetPickerTitle.orEmpty(),
    assetSelectPaymentMethod = assetSelectPaymentMethod.orEmpty(),
    assetSepaTitle = assetSepaTitle.orEmpty(),
    authStatus = authStatus.orEmpty(),
    btnBack = btnBack.orEmpty(),
    btnGoOn = btnGoOn.orEmpty(),
    btnScanCard = btnScanCard.orEmpty(),
    cardCaptureErrorRequireConsentText = cardCaptureErrorRequireConsentText.orEmpty(),
    cardCaptureErrorRequireConsentTitle = cardCaptureErrorRequireConsentTitle.orEmpty(),
    cardCaptureInvalidDataErrorDescription = cardCaptureInvalidDataErrorDescription.orEmpty(),
    cardScanner = cardScanner?.toModel() ?: CardScannerTranslation(),
    contextMenuCancel = contextMenuCancel.orEmpty(),
    contextMenuCardHolderName = contextMenuCardHolderName.orEmpty(),
    contextMenuCardHolderNumber = contextMenuCardHolderNumber.orEmpty(),
    contextMenuDelete = contextMenuDelete.orEmpty(),
    contextMenuDeletePaymentMethodDescription = contextMenuDeletePaymentMethodDescription.orEmpty(),
    contextMenuDeletePaymentMethodQuestion = contextMenuDeletePaymentMethodQuestion.orEmpty(),
    contextMenuEdit = contextMenuEdit.orEmpty(),
    contextMenuMissingPaymentMethodDescription = contextMenuMissingPaymentMethodDescription.orEmpty(),
    contextMenuMissingPaymentMethodTitle = contextMenuMissingPaymentMethodTitle.orEmpty(),
    contextMenuPayPalHolderName = contextMenuPayPalHolderName.orEmpty(),
    contextMenuPayPalHolderNumber = contextMenuPayPalHolderNumber.orEmpty(),
    contextMenuSepaHolderName = contextMenuSepaHolderName.orEmpty(),
    contextMenuSepaHolderNumber = contextMenuSepaHolderNumber.orEmpty(),
    contextMenuSepaMandateDetails = contextMenuSepaMandateDetails.orEmpty(),
    contextMenuSetAsDefault = contextMenuSetAsDefault.orEmpty(),
    createSepaConfirmButton = createSepaConfirmButton.orEmpty(),
    createSepaConsentDescription = createSepaConsentDescription.orEmpty(),
    createSepaIbanPlaceholder = createSepaIbanPlaceholder.orEmpty(),
    createSepaMandateTitle = createSepaMandateTitle.orEmpty(),
    createSepaNamePlaceholder = createSepaNamePlaceholder.orEmpty(),
    createSepaStoreConsent = createSepaStoreConsent.orEmpty(),
    createSepaTypeOneOff = createSepaTypeOneOff.orEmpty(),
    createSepaTypeRecurring = createSepaTypeRecurring.orEmpty(),
    createSepaTypeTitle = createSepaTypeTitle.orEmpty(),
    creditCardFormHeadline = creditCardFormHeadline.orEmpty(),
    errorCodeDescription = errorCodeDescription?.toModel() ?: ErrorCodeDescriptionTranslation(),
    errorRetry = errorRetry.orEmpty(),
    errorTimeoutBody = errorTimeoutBody.orEmpty(),
    errorTimeoutTitle = errorTimeoutTitle.orEmpty(),
    formErrors = formErrors?.toModel() ?: FormErrorsTranslation(),
    sdkErrorAppNotOpened = sdkErrorAppNotOpened.orEmpty(),
    sdkGenErrorHeadlineBody = sdkGenErrorHeadlineBody.orEmpty(),
    sdkGenErrorSupportButton = sdkGenErrorSupportButton.orEmpty(),
    sepaMandateDetailsCreditorAddressTitle = sepaMandateDetailsCreditorAddressTitle.orEmpty(),
    sepaMandateDetailsCreditorIdTitle = sepaMandateDetailsCreditorIdTitle.orEmpty(),
    sepaMandateDetailsCreditorNameTitle = sepaMandateDetailsCreditorNameTitle.orEmpty(),
    sepaMandateDetailsDateTitle = sepaMandateDetailsDateTitle.orEmpty(),
    sepaMandateDetailsDebitorNameTitle = sepaMandateDetailsDebitorNameTitle.orEmpty(),
    sepaMandateDetailsIbanTitle = sepaMandateDetailsIbanTitle.orEmpty(),
    sepaMandateDetailsMandateReferenceTitle = sepaMandateDetailsMandateReferenceTitle.orEmpty(),
    sepaMandateDetailsMandateTitle = sepaMandateDetailsMandateTitle.orEmpty(),
    sepaMandateDetailsPaymentTypeTitle = sepaMandateDetailsPaymentTypeTitle.orEmpty(),
    sepaMandateDetailsTitle = sepaMandateDetailsTitle.orEmpty(),
    strCCcvc = strCCcvc.orEmpty(),
    strCCHolder = strCCHolder.orEmpty(),
    strCCinfo = strCCinfo.orEmpty(),
    strCCMonth = strCCMonth.orEmpty(),
    strCCNumber = strCCNumber.orEmpty(),
    strCCYear = strCCYear.orEmpty(),
    strConsentGivenTxt = strConsentGivenTxt.orEmpty(),
    strJSDateInPast = strJSDateInPast.orEmpty(),
)

/**
 * Missing scanner strings become empty strings, as in the parent translation.
 */
internal fun CardScannerTranslationDto.toModel(): CardScannerTranslation = CardScannerTranslation(
    deniedTitle = deniedTitle.orEmpty(),
    deniedDescription = deniedDescription.orEmpty(),
    accessReason = accessReason.orEmpty(),
)

/**
 * Only the four description keys shown are carried over. Each defaults to an empty string when
 * absent.
 */
internal fun ErrorCodeDescriptionTranslationDto.toModel(): ErrorCodeDescriptionTranslation = ErrorCodeDescriptionTranslation(
    description1 = description1.orEmpty(),
    description2 = description2.orEmpty(),
    description4 = description4.orEmpty(),
    description6 = description6.orEmpty(),
)

/**
 * Missing form-error messages become empty strings.
 */
internal fun FormErrorsTranslationDto.toModel(): FormErrorsTranslation = FormErrorsTranslation(
    missing = missing.orEmpty(),
    tooShort = tooShort.orEmpty(),
    wrongFormat = wrongFormat.orEmpty(),
)
