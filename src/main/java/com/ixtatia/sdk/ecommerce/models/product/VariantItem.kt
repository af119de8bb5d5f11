/*
 * Models one variant choice, identified by a string code. VariantData takes its code from the
 * wrapped Variant. The three ex-factory objects carry fixed codes from the companion constants.
 */
package com.ixtatia.sdk.ecommerce.models.product

sealed class VariantItem(val code: String) {
    class VariantData(
        val variant: Variant,
        val isExFactorySubscription: Boolean,
        val isExFactoryUnlimited: Boolean
    ) : VariantItem(variant.code)

    data object ExFactorySubscription : VariantItem(CODE_EX_FACTORY_SUBSCRIPTION)

    data object ExFactoryLimited : VariantItem(CODE_EX_FACTORY)

    data object ExFactoryUnlimited : VariantItem(CODE_EX_FACTORY_UNLIMITED)

    /**
     * Returns this only when it is a VariantData; each ex-factory object yields null.
     */
    fun getDataOrNull(): VariantData? {
        return when (this) {
            is VariantData -> this
            else -> null
        }
    }

    companion object {
        const val CODE_EX_FACTORY = "exFactory"
        const val CODE_EX_FACTORY_SUBSCRIPTION = "exFactorySubscription"
        const val CODE_EX_FACTORY_UNLIMITED = "exFactoryUnlimited"
    }
}
