package mercedesbenz.feature.legal.legal.license

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A library's licence as the detail screen shows it: the library's name, version and copyright,
 * the file of its licence text and the licences it names.
 */
@Parcelize
data class LicenseDetail(
    val headline: String,
    val version: String?,
    val copyright: String?,
    val file: String?,
    val content: LicenseDetailContent?
) : Parcelable {
    val libraryTitle: String get() = headline
    val libraryVersion: String? get() = version
    val libraryCopyright: String? get() = copyright
    val fileName: String? get() = file
}

@Parcelize
data class LicenseDetailContent(
    val copyright: String?,
    val licenses: List<LicenseBody>
) : Parcelable {
    /** Null when the library names no licence with a text. */
    val content: List<LicenseBody>? get() = licenses.ifEmpty { null }
}

@Parcelize
data class LicenseBody(
    val name: String,
    val description: String
) : Parcelable
