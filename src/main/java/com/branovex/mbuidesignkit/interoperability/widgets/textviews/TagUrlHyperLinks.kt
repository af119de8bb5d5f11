package com.branovex.mbuidesignkit.interoperability.widgets.textviews

/**
 * Class that includes a map where key is the indicator of where url should be and value the actual url.
 */
data class TagUrlHyperLinks(val hyperLinks: Map<String, String>) : HyperLink()
