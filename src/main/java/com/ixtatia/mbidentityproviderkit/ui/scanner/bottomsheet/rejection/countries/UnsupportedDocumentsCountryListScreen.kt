/*
 * Renders a searchable country picker above the document types and variants of one selected
 * country, built from a map keyed by ISO3 code. Map keys become display names through
 * CountryCodeConverter, are sorted, filtered by the search prefix and grouped under sticky letter
 * headers. Three pieces of state drive the list: selectedCountryIso3, searchText and
 * availableCountries. Tapping a country updates the selection, clears the search, restores the
 * full list and toggles a flag that scrolls back to the top. The selected-country and document
 * sections stay in the list but collapse while a search is active.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.countries

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.entities.country.CountryCodeConverter
import com.ixtatia.mbidentityproviderkit.theme.MBIdentityKitTheme
import com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.countries.composable.CategoryTitleRow
import com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.countries.composable.DocumentRow
import com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.countries.composable.SelectedCountryItem
import com.ixtatia.mbidentityproviderkit.ui.startscreen.model.DocumentType
import com.ixtatia.mbidentityproviderkit.ui.startscreen.model.DocumentVariant
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.Drawable
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.formelements.IconType
import com.branovex.mbuidesignkit.widgets.formelements.MBTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults

import java.util.Locale
import java.util.SortedMap

import kotlinx.coroutines.launch

/**
 * The search field's onValueChange removes this platform separator from the typed text.
 */
private val SYSTEM_LINE_SEPARATOR = System.lineSeparator()

/**
 * Composable function for the unsupported documents country list screen.
 *
 * @param countriesToDocumentsMap A sorted map of ISO3 country codes to their document types and variants.
 * @param locale The current locale of the device.
 * @param modifier The modifier to be applied to the screen.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UnsupportedDocumentsCountryListScreen(
    countriesToDocumentsMap: SortedMap<String, Map<DocumentType, List<DocumentVariant>>>,
    locale: Locale,
    modifier: Modifier = Modifier
) {

    val focusManager = LocalFocusManager.current
    // The scroll-to-top effect launches its animation in this scope.
    val coroutineScope = rememberCoroutineScope()

    // The remember call has no key, so this list is built once on first composition and is kept
    // even if a different map is passed later. Keys that CountryCodeConverter cannot turn into a
    // name are dropped. sorted() uses plain char order, so a name starting with 'Ö' (U+00D6) sorts
    // after every name starting with 'Z' (U+005A).
    val countryList by remember { mutableStateOf(countriesToDocumentsMap.keys
        .mapNotNull { CountryCodeConverter.getCountry(it) }
        .sorted()) }

    var selectedCountryIso3 by remember {
        // Starts with the device locale's ISO3 country when the map has it, otherwise Germany
        // ("DEU"), even if "DEU" is not a key.
        mutableStateOf(if (countriesToDocumentsMap.containsKey(locale.isO3Country)){
            locale.isO3Country
        } else Locale.GERMANY.isO3Country)
    }

    // Because this reads selectedCountryIso3 inside derivedStateOf, it recomputes on every
    // selection change and falls back to an empty string when no name is found.
    val selectedCountry by remember {
        derivedStateOf {
            CountryCodeConverter.getCountry(selectedCountryIso3) ?: ""
        }
    }

    // An unknown selection yields an empty map, so the document section then renders no rows at
    // all.
    val documents by remember {
        derivedStateOf {
            countriesToDocumentsMap[selectedCountryIso3] ?: mapOf()
        }
    }

    // countries matching the current search text
    var availableCountries by remember { mutableStateOf(countryList) }

    Surface(
        modifier = modifier,
        color = MBIdentityKitTheme.colors.surfaceVisualArea
    ) {
        // groupBy keeps keys in first-seen order and items in input order, so sorted input gives
        // alphabetical groups. The groups recompute whenever the filter replaces
        // availableCountries.
        val groupedCountries by remember {
            derivedStateOf {
                availableCountries.groupBy { getLetterToAdd(it) }
            }
        }

        var searchText by remember { mutableStateOf("") }

       Column(modifier = Modifier) {
           Box(
               Modifier
                   .padding(bottom = MBUnit_x3)
                   .shadow(elevation = MBIdentityKitTheme.elevation.high)
                   .background(color = MBIdentityKitTheme.colors.surface1)
                   .padding(horizontal = MBUnit_x4, vertical = MBUnit_x2),
               contentAlignment = Alignment.TopStart
           ) {

               // Each edit stores the text, strips one line break and re-filters the full
               // countryList by a case-insensitive prefix. For example, "ge" keeps names starting
               // with "Ge".
               MBTextField(
                   text = searchText,
                   modifier = Modifier,
                   properties = MBTextFieldDefaults.textProperties(
                       labelText = stringResource(id = R.string.verification_document_exhibition_country)
                   ),
                   iconProperties = MBTextFieldDefaults.iconProperties(
                       trailingIconType = IconType.CUSTOM,
                       trailingIcon = Drawable(
                           drawableRes = R.drawable.ic_search,
                           modifier = Modifier,
                           contentDesc = stringResource(R.string.verification_document_exhibition_country),
                           tint = MBIdentityKitTheme.colors.textPrimary
                       ),
                   ),
                   onValueChange = {
                       searchText = it
                       if (searchText.contains(SYSTEM_LINE_SEPARATOR)){
                           // Only the first separator is removed. With "\n" as the separator,
                           // "Ger\nmany" becomes "Germany", but text pasted with two breaks keeps
                           // the second one.
                           searchText = searchText.substringBefore(SYSTEM_LINE_SEPARATOR) + searchText.substringAfter(SYSTEM_LINE_SEPARATOR)
                       }

                       availableCountries = countryList.filter { country ->
                           country.startsWith(
                               searchText,
                               ignoreCase = true
                           )
                       }
                   },
               )

           }

           // noSearch uses the trimmed text, but the filter does not. A search of "  " therefore
           // leaves noSearch true while no country starts with spaces, so the document section
           // shows above an empty country list.
           val noSearch = remember { derivedStateOf { searchText.trim().isEmpty() } }

           val listState = rememberLazyListState()

           // Only changes to this flag matter, not its value. Flipping it restarts the effect
           // below even when noSearch did not change.
           val toTop = remember {mutableStateOf(false)}

           // This runs on first composition, whenever the search switches between empty and
           // non-empty, and on every toTop toggle. Because the scroll is launched in the
           // remembered scope, a restart of the effect does not cancel an animation that has
           // already started.
           LaunchedEffect(noSearch.value, toTop.value) {
               coroutineScope.launch {
                   listState.animateScrollToItem(0)
               }
           }

           // The interop connection lets the list share nested scrolling with an enclosing Android
           // View scroll parent.
           LazyColumn(modifier = Modifier
               .nestedScroll(rememberNestedScrollInteropConnection())
               .fillMaxSize(), state = listState) {

               // The item is always present and only its content collapses during a search, so the
               // list always starts with these two slots.
               item {
                   AnimatedVisibility(visible = noSearch.value,) {
                       SelectedCountryItem(selectedCountry, {})
                   }
               }


               item {
                   AnimatedVisibility(visible = noSearch.value) {
                       CategoryTitleRow(
                           text = stringResource(R.string.verification_document_exhibition_problem_title),
                           modifier = Modifier
                       )
                   }
               }

               // The bottom padding separates the last card of a section from whatever follows it.
               val lastItemModifier = Modifier.padding(bottom = MBUnit_x3)

               // Each variant becomes its own lazy item, in the map's iteration order. Document
               // types with an empty variant list add no items.
               for ((documentType, variants) in documents) {
                   for (variant in variants) {
                       item {

                           AnimatedVisibility(visible = noSearch.value) {
                               Column(modifier = Modifier
                                   .then(
                                       if (variants.last() == variant && documents.keys.last() == documentType) {
                                           lastItemModifier
                                       } else {
                                           Modifier
                                       }
                                   )
                                   .shadow(elevation = MBIdentityKitTheme.elevation.medium)
                                   .background(color = MBIdentityKitTheme.colors.surface1)
                                   .padding(
                                       horizontal = MBUnit_x4, vertical = 0.dp
                                   )

                               ) {

                                   DocumentRow(documentType = documentType, variant = variant)

                                   // Dividers go between rows and are left off the final row of
                                   // the whole document section.
                                   if (variants.last() != variant || documents.keys.last() != documentType) {
                                       MBDivider()
                                   }

                               }
                           }

                       }
                   }

               }




               // Each letter group adds one sticky header followed by its country rows. An empty
               // filter result adds no headers.
               for (countryEntry in groupedCountries) {

                   stickyHeader {
                       Column(
                           modifier = Modifier
                               .fillMaxWidth()
                               .background(color = MBIdentityKitTheme.colors.surface1)
                               .padding(horizontal = MBUnit_x4, vertical = 0.dp)
                       ) {
                           CategoryTitleRow(
                               text = countryEntry.key.uppercase(),
                               modifier = Modifier
                           )

                           MBDivider()
                       }
                   }

                   items(countryEntry.value) { country ->

                       val isLastItem = remember(countryEntry, country) {
                           derivedStateOf {
                               // Reads groupedCountries inside derivedStateOf, so the flag updates
                               // when the filter changes the groups; the keys rebuild it when the
                               // slot shows another country or group.
                               groupedCountries.entries.last() == countryEntry
                                       && countryEntry.value.last() == country
                           }
                       }

                       Column(
                           modifier = Modifier
                               .then(
                                   if (isLastItem.value) {
                                       lastItemModifier
                                   } else {
                                       Modifier
                                   }
                               )
                               .shadow(elevation = MBIdentityKitTheme.elevation.medium)
                               .clickable {
                                   // If the name cannot be mapped back to an ISO3 code, the
                                   // previous selection is kept.
                                   selectedCountryIso3 = CountryCodeConverter.getIso3Country(country) ?: selectedCountryIso3
                                   // Clearing the search makes noSearch true, which brings back
                                   // the selected-country and document sections.
                                   searchText = ""

                                   // The text is reset in code, so onValueChange does not run, and
                                   // the filter has to be restored here by hand.
                                   availableCountries = countryList


                                   // This toggle forces a scroll to the top even when the search
                                   // was already empty, such as a tap after scrolling without
                                   // typing.
                                   toTop.value = !toTop.value

                                   // Clearing focus takes it away from the search field after a
                                   // pick.
                                   focusManager.clearFocus()

                               }
                               .background(color = MBIdentityKitTheme.colors.surface1)
                               .padding(
                                   horizontal = MBUnit_x4, vertical = MBUnit_x2 / 2
                               ),
                       ) {

                           // Long country names stay on one line and end with an ellipsis.
                           Text(
                               modifier = Modifier.fillMaxWidth(),
                               text = country,
                               style = MBIdentityKitTheme.typography.mbBodyText,
                               maxLines = 1,
                               overflow = TextOverflow.Ellipsis
                           )

                           // The divider is hidden under the last country of the last group,
                           // matching the padded last row.
                           AnimatedVisibility(visible = !isLastItem.value) {
                               MBDivider()
                           }

                       }

                   }

               }

           }

       }


    }
}

/**
 * The first character sets the header letter, and only uppercase Ä, Ü and Ö are folded, so
 * "Österreich" gets "O". first() throws on an empty string, so every name must be non-empty.
 * Because sorting is by raw chars, an "Ö" name lands in the "O" group only after all other sorted
 * names, at the end of that group.
 */
private fun getLetterToAdd(text: String): String {
    return text.first().let {
        when {
            it == 'Ä' -> 'A'
            it == 'Ü' -> 'U'
            it == 'Ö' -> 'O'
            else -> it
        }.toString()
    }
}

@Preview(showBackground = true)
@Composable
private fun UnsupportedDocumentsCountryListScreenPreview() {
    MBIdentityKitTheme {
    }
}
