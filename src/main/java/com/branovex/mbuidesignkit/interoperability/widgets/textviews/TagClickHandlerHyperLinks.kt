/*
 * Holds tag-keyed click handlers that convertToSplit builds for tag-based strings.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

internal data class TagClickHandlerHyperLinks(val hyperLinks: Map<String, () -> Unit>) : HyperLink()
