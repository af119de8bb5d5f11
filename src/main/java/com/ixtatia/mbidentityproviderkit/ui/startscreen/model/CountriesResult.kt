/*
 * Groups document types and their variants under sorted string keys, in a form that can be
 * serialized.
 */
package com.ixtatia.mbidentityproviderkit.ui.startscreen.model

import java.io.Serializable
import java.util.SortedMap

data class CountriesResult(
    val countriesToDocumentsMap: SortedMap<String, Map<DocumentType, List<DocumentVariant>>>,
) : Serializable
