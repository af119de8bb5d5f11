package mercedesbenz.feature.legal.legal.license

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R

/**
 * A library in the licences list: its name and version, and below it the names of its licences.
 */
class LicenseItem(
    val library: Library,
    private val licensePrefix: String,
    private val events: Events
) : MBBaseRecyclerItem(), Observable by BaseObservable() {

    val title: String = listOfNotNull(library.name, library.version).joinToString(" ")

    /** Empty when the library names no licence. */
    val subtitle: String = library.licenses.mapNotNull { it.name?.takeIf(String::isNotBlank) }
        .takeIf { it.isNotEmpty() }
        ?.joinToString(", ", prefix = "$licensePrefix ")
        .orEmpty()

    override fun getLayoutRes(): Int = R.layout.item_license

    override fun getModelId(): Int = BR.model

    fun onItemClicked() = events.onLicenseSelected(library)

    interface Events {
        fun onLicenseSelected(library: Library)
    }
}
