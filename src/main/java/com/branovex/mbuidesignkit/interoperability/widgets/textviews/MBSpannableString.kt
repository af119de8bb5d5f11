/*
 * Sealed base for spannable text values, so a when over its subclasses can be exhaustive.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

sealed class MBSpannableString(open val text: String)
