package mercedesbenz.feature.legal.legal.license

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility
import kotlinx.coroutines.launch
import mercedesbenz.feature.legal.legal.interactor.LicenseDetailInteractor

class LicenseDetailViewModel(
    licenseDetail: LicenseDetail?,
    detailInteractor: LicenseDetailInteractor
) : ViewModel() {

    /**
     * Each field falls back to an empty string when the detail, or the value derived from it, is
     * null.
     */
    val title: String = licenseDetail?.let { toolbarTitle(it) } ?: ""
    val copyright: String = licenseDetail?.let { copyright(it) } ?: ""
    val licenseName: String = licenseDetail?.let { licenseName(it) } ?: ""
    val licenseContent: MutableLiveData<String> = MutableLiveData()

    init {
        // if the license content is already present, no extra assets call is needed
        licenseDetail?.content?.content?.let {
            licenseContent.value = it[0].description
        } ?: run {
            // Reached only when the detail or its nested content list is null. The coroutine is
            // cancelled together with the view model.
            viewModelScope.launch {
                // license description could contain bidirectional text -
                // we have to add bidirectional formatting control characters
                licenseContent.value = detailInteractor.loadContent(licenseDetail).withBidiCompatibility()
            }
        }
    }

    private fun toolbarTitle(licenseDetail: LicenseDetail): String {
        // For a title of Foo and a version of 2.1, this yields "Foo, 2.1".
        return licenseDetail.libraryTitle + ", " + licenseDetail.libraryVersion
    }

    private fun licenseName(licenseDetail: LicenseDetail): String? = licenseDetail.content?.content?.let { it[0].name }

    private fun copyright(licenseDetail: LicenseDetail): String? = licenseDetail.libraryCopyright

}
