package com.ixtatia.ris.enterprise.mymap.washandpay.detail

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary.LinkString
import com.branovex.mbuidesignkit.mbdesigntheme.color.Blue500

class AnnotatedPlaceholderStringHelper {
    /**
     * fun createClickableAnnotatedText
     * Helper function to create clickable annotated text for String.
     *
     * @param links Contains the Pair string and its urls to insert in the rawString
     * @param rawString : String : Contains the link texts to annotate
     *
     * @return AnnotatedString: Contain the annotated string
     *
     */
    fun createClickableAnnotatedText(links: List<LinkString>, rawString: String): AnnotatedString {
        val builder = AnnotatedString.Builder()

        var lastIndex = 0
        links.forEach {
            // Case-sensitive search starting after the previous link, so links must be listed in
            // the order they occur in rawString. E.g. "Read terms and privacy" gives "Read ",
            // terms, " and ", privacy.
            val index = rawString.indexOf(it.value, lastIndex, false)
            val lastTextIndex = index + it.value.length

            // Skipped when a link starts exactly where the previous one ended, so no empty text is
            // appended.
            if (index > lastIndex) {
                // Append text before the placeholder and after the last placeholder
                builder.append(rawString.substring(lastIndex, index))
            }

            //Append text with interactive annotation
            builder.pushStringAnnotation(
                tag = LINK_TAG, annotation = it.link
            )
            val linkStyle = builder.pushStyle(
                SpanStyle(color = Blue500)
            )

            // The finally block keeps the style stack balanced before the annotation is popped.
            try {
                builder.append(it.value)
            } finally {
                builder.pop(linkStyle)
            }

            builder.pop()
            lastIndex = lastTextIndex
        }

        if (lastIndex < rawString.length) {
            builder.append(rawString.substring(lastIndex))
        }

        return builder.toAnnotatedString()
    }

    companion object {
        /**
         * Click handling must query annotations with this tag to read a link's url.
         */
        const val LINK_TAG = "Link"
    }
}
