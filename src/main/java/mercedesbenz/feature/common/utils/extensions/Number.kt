package mercedesbenz.feature.common.utils.extensions

import java.text.NumberFormat

/**
 * The number written as the device locale writes numbers, e.g. "1,5" in German.
 */
fun Number.toLocaleLiteral(): String = NumberFormat.getInstance().format(this)
