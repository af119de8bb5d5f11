package com.ixtatia.sdk.ecommerce.navigation.deeplinking

import com.ixtatia.sdk.ecommerce.models.SalesAgentLinkPayload

/**
 * Both values are optional. A String value stored under "vin" or "referrer" is read once, when the
 * object is built.
 */
public class Deeplink(
    public val target: DeeplinkTarget? = null,
    public val parameters: Map<String, Any>? = null
) {
    /**
     * VIN that can only be used for given deeplink.
     */
    public val vin: String? = parameters?.get(VIN_KEY) as String?

    /**
     * The string defining the location your connector was opened from
     */
    public val referrer: String? = parameters?.get("referrer") as String?


    /**
     * Product code extracted from [parameters]
     */
    internal val productCode: String? get() = parameters?.get("productCode") as String?

    /**
     * The variant option code extracted from [parameters].
     */
    internal val variantOptionCode: String?
        get() {
            // Only the first element of "entries" that is a SalesAgentLinkPayload.Entry is used. A
            // missing or non-list value, or a list with no such element, gives null instead of
            // throwing.
            return parameters?.get("entries")?.let { it as? List<*> }
                .orEmpty()
                .mapNotNull { it as? SalesAgentLinkPayload.Entry }
                .firstOrNull()
                ?.variantOptionId
        }

    /**
     * Companion object
     */
    public companion object {
        /**
         * Parameter key for the VIN.
         */
        public const val VIN_KEY = "vin"
    }
}
