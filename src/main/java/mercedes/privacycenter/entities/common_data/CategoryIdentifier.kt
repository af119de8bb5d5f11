package mercedes.privacycenter.entities.common_data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import mercedes.privacycenter.entities.datachoices.DatachoiceCategory

/**
 * Identifies a category.
 * @param[title] Title of the category.
 * @param[name] Name of the category.
 * @param[docVariant] (Optional) Variant of the category.
 */
@Keep
@Parcelize
data class CategoryIdentifier(
		val title: String,
		val name: String,
		val docVariant: String? = null,
		) : Parcelable {

	/**
	 * docVariant may be null here when no variant was given.
	 */
	fun isOverseas(): Boolean = DatachoiceCategory.isOverseas(docVariant)
}
