/*
 * Sealed root holding text; a when over its subclasses can be exhaustive.
 */
package com.branovex.mbuidesignkit.widgets.textView

sealed class MBAnnotatedString(open val text: String)
