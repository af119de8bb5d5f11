/*
 * Turns a parsed list of libraries into license rows, appended to an observable list in pages of
 * 20, and emits a detail event when a row is selected. Construction starts two coroutines in
 * viewModelScope. One loads the header subtitle from HTML and falls back to a string resource on
 * failure. The other parses the libraries, then clears the list and shows the first page.
 * loadLicenses reads the lateinit parsedLibraries, so it must not run before that parse finishes.
 * isLoadingLicenses and isAllLicensesLoaded are flags for callers: this class only resets the
 * first and only sets the second.
 */
package mercedesbenz.feature.legal.legal.license

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.extensions.removeHtmlHeadline
import mercedesbenz.feature.common.utils.extensions.toHtml
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.legal.interactor.LdssoLegalDocumentsInteractor
import mercedesbenz.feature.legal.legal.json.LicenseParser
import mercedesbenz.feature.legal.tou.ldsso.foss

class LicensesViewModel internal constructor(
    private val cpdStringProvider: StringProvider,
    private val licenseParser: LicenseParser,
    private val legalDocumentsInteractor: LdssoLegalDocumentsInteractor
) : ViewModel() {

    /**
     * Set only inside the coroutine in loadFossLibraries; it is read by every page load.
     */
    private lateinit var parsedLibraries: List<Library>
    private var fromIndex = 0 // Initial Value - inclusive
    private var toIndex = PAGINATION_ITEMS // Initial Value - exclusive

    val items: MutableLiveArrayList<LicenseItem> = MutableLiveArrayList()
    val licenseSelectedEvent = MutableLiveEvent<LicenseDetail>()
    val fossScreenHeaderSubtitle = MutableLiveData<String>()

    var isAllLicensesLoaded: Boolean = false
    var isLoadingLicenses = false

    init {
        loadFossDescription()
        loadFossLibraries()
    }

    /**
     * Shows the slice [fromIndex, toIndex) and then moves both bounds on by one page. For 45
     * libraries, the calls give 0–20, 20–40 and then 40–45, and the last call marks all licenses
     * loaded.
     */
    fun loadLicenses() {
        showLicenseItems(transformLibraryToLicenseItems(loadNextChunk(fromIndex, toIndex)))
        fromIndex += PAGINATION_ITEMS
        toIndex += PAGINATION_ITEMS
    }

    private fun loadFossLibraries() {
        viewModelScope.launch {
            parsedLibraries = licenseParser.parseLibraries()
            // Empties the list before the first page is appended.
            items.value.clear()
            loadLicenses()
        }
    }

    private fun showLicenseItems(licenses: List<LicenseItem>) {
        items.addAllAndDispatch(licenses)
        // Cleared here after each page is added; setting it to true is left to the caller.
        isLoadingLicenses = false
    }

    /**
     * The end is clamped to the list size. When `to` equals the size exactly, the else branch
     * still runs, so for 40 libraries the page 20–40 both returns 20 items and sets
     * isAllLicensesLoaded.
     */
    private fun loadNextChunk(from: Int, to: Int): List<Library> {
        return if (to < parsedLibraries.size) {
            parsedLibraries.subList(from, to)
        } else {
            isAllLicensesLoaded = true
            parsedLibraries.subList(from, parsedLibraries.size)
        }
    }

    private fun transformLibraryToLicenseItems(libraries: List<Library>): List<LicenseItem> {
        val licensePrefix: String = cpdStringProvider.getString(R.string.legal_license_prefix)

        // One Events instance is shared by every item in the page; it builds the detail from
        // whichever library is passed in.
        val events = object : LicenseItem.Events {
            override fun onLicenseSelected(library: Library) {
                licenseSelectedEvent.sendEvent(
                    LicenseDetail(
                        headline = library.name,
                        version = library.version,
                        copyright = library.copyright,
                        file = library.file,
                        content = generateContent(library)
                    )
                )
            }
        }

        return libraries.map {
            LicenseItem(
                library = it,
                licensePrefix = licensePrefix,
                events = events
            )
        }
    }

    /**
     * Keeps only licenses whose name and content are both non-blank, and wraps each content string
     * for bidi compatibility.
     */
    private fun generateContent(library: Library): LicenseDetailContent =
        LicenseDetailContent(
            copyright = library.copyright,
            licenses = library.licenses.filter { !it.name.isNullOrBlank() && !it.content.isNullOrBlank() }.map { LicenseBody(it.name.orEmpty(), it.content.orEmpty().withBidiCompatibility()) }.toList()
        )

    private fun loadFossDescription() {
        viewModelScope.launch {

            legalDocumentsInteractor.loadHtmlContent {
                it.foss()
            }.onSuccess {
                // Decodes the bytes with the default charset, removes the HTML headline, renders
                // the rest as formatted text and trims it.
                fossScreenHeaderSubtitle.value = String(it.htmlContent).removeHtmlHeadline().toHtml().toString().trim()
            }.onFailure {
                fossScreenHeaderSubtitle.value =
                    cpdStringProvider.getString(R.string.legal_foss_subtitle).withBidiCompatibility()
            }
        }
    }

    private companion object {
        /**
         * Page size; it sets the initial toIndex and each step in loadLicenses.
         */
        const val PAGINATION_ITEMS = 20
    }
}
