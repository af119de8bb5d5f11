/*
 * Resolves colors by resource id; theme color lookups return 0 unless an implementation overrides
 * them.
 */
package mercedesbenz.feature.common.business.provider

interface ColorProvider {
    fun getColor(resourceId: Int): Int

    fun getThemeColor(attrId: Int): Int {
        return 0
    }
}
