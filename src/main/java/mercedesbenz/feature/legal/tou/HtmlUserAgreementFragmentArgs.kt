/*
 * Converts between a Bundle and three typed string arguments, using the keys "title", "content"
 * and "pdfPath". toBundle and fromBundle must use the same keys. fromBundle rejects a bundle that
 * lacks any of them or holds null for one.
 */
package mercedesbenz.feature.legal.tou

import android.os.Bundle
import androidx.navigation.NavArgs

data class HtmlUserAgreementFragmentArgs(
    val title: String,
    val content: String,
    val pdfPath: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("content", this.content)
        result.putString("pdfPath", this.pdfPath)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HtmlUserAgreementFragmentArgs {
            // Reads the bundle's values with this class's class loader.
            bundle.classLoader = HtmlUserAgreementFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __content : String?
            if (bundle.containsKey("content")) {
                __content = bundle.getString("content")
                if (__content == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            val __pdfPath : String?
            if (bundle.containsKey("pdfPath")) {
                __pdfPath = bundle.getString("pdfPath")
                if (__pdfPath == null) {
                    throw IllegalArgumentException("Argument \"pdfPath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pdfPath\" is missing and does not have an android:defaultValue")
            }
            // This is reached only when all three arguments are present and non-null.
            return HtmlUserAgreementFragmentArgs(__title, __content, __pdfPath)
        }
    }
}
