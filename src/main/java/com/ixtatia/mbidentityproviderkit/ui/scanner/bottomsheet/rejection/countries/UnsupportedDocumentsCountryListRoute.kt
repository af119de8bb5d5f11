/*
 * This entry point hands its country-to-documents map and its locale unchanged to
 * UnsupportedDocumentsCountryListScreen and adds no logic of its own.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.countries

import androidx.compose.runtime.Composable

import com.ixtatia.mbidentityproviderkit.ui.startscreen.model.DocumentType
import com.ixtatia.mbidentityproviderkit.ui.startscreen.model.DocumentVariant

import java.util.Locale
import java.util.SortedMap

/**
 * The map is sorted by its String key, so countries reach the screen in key order; each value maps
 * a DocumentType to its variants.
 */
@Composable
fun UnsupportedDocumentsCountryListRoute(
    countriesToDocumentsMap: SortedMap<String, Map<DocumentType, List<DocumentVariant>>>,
    locale: Locale,
) = UnsupportedDocumentsCountryListScreen(countriesToDocumentsMap, locale)
