package com.ixtatia.mbappfamily.identityprovider.api.consent

/** A tag in a consent text and the page it opens; a null link is resolved by the family (e.g. the data protection page). */
data class TaggedLink(val tag: String, val link: String?)
