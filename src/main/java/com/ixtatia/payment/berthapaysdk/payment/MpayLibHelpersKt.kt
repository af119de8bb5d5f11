/*
 * Converts the payment library's assets and errors into SDK types: assets pass a validity check
 * before becoming PaymentAssets, invalid ones are dropped from lists, and library errors become
 * plain Exceptions.
 */
package com.ixtatia.payment.berthapaysdk.payment

import com.drasazo.android.Error
import com.drasazo.android.model.Asset

internal fun Asset.toPaymentAsset(): PaymentAsset? =
    if (isValid())
        /**
         * The !! assertions rely on isValid having just checked that id and lastDigits are
         * non-blank, and therefore non-null.
         */
        PaymentAsset(
            value = id!!,
            lastDigits = data?.lastDigits!!,
            brand = toBrand(data?.brand),
            isDefault = isDefault
        )
    else
        null

/**
 * Matching ignores case: "VISA" gives Visa, while "Amex" or null gives Unknown.
 */
private fun toBrand(brand: String?): Brand = when {
    brand == null -> Brand.Unknown
    brand.equals("visa", ignoreCase = true) -> Brand.Visa
    brand.equals("mastercard", ignoreCase = true) -> Brand.MasterCard
    else -> Brand.Unknown
}

internal fun Asset.isValid(): Boolean =
    id?.isNotBlank() == true && (data?.lastDigits?.isNotBlank() == true && data?.brand?.isNotBlank() == true)

internal fun List<Asset>.toPaymentAssets() =
    mapNotNull { it.toPaymentAsset() }

internal fun Error.mapToException() =
    when (val error = this) {
        is Error.BackendError -> {
            // The message lists each backend error on its own line after the header.
            var message = "Errors: \n"
            error.error.errors.forEach {
                message = message + it + "\n"
            }
            Exception(message)
        }
        is Error.RuntimeError.GenericError -> {
            Exception(
                error.throwable
            )
        }
    }
