/*
 * Handles taps on links in a `TextView`, turning certain URLs into listener callbacks instead of
 * the default link handling. On a finger lift, the touch point is shifted into the text layout's
 * coordinates and mapped to a character offset. The first `URLSpan` at that offset is then matched
 * by substring against fixed keywords. The keywords are checked in order, and the first match
 * wins. Unmatched URLs, other touch actions and touches outside links fall through to
 * `LinkMovementMethod`.
 */
package mercedesbenz.feature.legal.tou

import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class HtmlLinkMovementMethod(val listener: LinkClickListener? = null) : LinkMovementMethod() {

    interface LinkClickListener {
        fun onAppDescriptionClicked()
        fun onFossInfoClicked()
        fun onSupportClicked()
        fun onThirdPartyContentClicked()
    }

    override fun onTouchEvent(
        textView: TextView?,
        spannable: Spannable?,
        motionEvent: MotionEvent?
    ): Boolean {
        motionEvent?.let {
            val action = it.action
            // Only the finger-lift action is examined; down and move events go straight to the
            // default handling.
            if (action == MotionEvent.ACTION_UP) {
                var x = it.x
                var y = it.y
                textView?.let { text ->
                    x -= text.totalPaddingLeft
                    y -= text.totalPaddingTop
                    x += text.scrollX
                    y += text.scrollY

                    val layout: Layout = text.layout
                    val line = layout.getLineForVertical(y.toInt())
                    val off = layout.getOffsetForHorizontal(line, x)
                    // Collects the link spans covering the tapped character; only the first one is
                    // used.
                    val links = spannable?.getSpans(off, off, URLSpan::class.java)
                    if (!links.isNullOrEmpty()) {
                        val url = links[0].url!!
                        // Matching is a case-sensitive substring test, and returning true consumes
                        // the tap even when no listener is set.
                        if (url.contains(APP_DESCRIPTION_KEY_WORD)) {
                            listener?.onAppDescriptionClicked()
                            return true
                        } else if (url.contains(FOSS_INFO_KEY_WORD)) {
                            listener?.onFossInfoClicked()
                            return true
                        } else if (url.contains(THIRD_PARTY_CONTENT_KEY_WORD)) {
                            listener?.onThirdPartyContentClicked()
                            return true
                        }

                        // Support link only when the URL contains every support key word
                        APP_SUPPORT_KEY_WORDS.forEach { keyWord ->
                            if (!url.contains(keyWord)) {
                                // If any support keyword is missing, for example a URL containing
                                // "appsupport" but not "Contact", the tap gets the default
                                // handling.
                                return super.onTouchEvent(textView, spannable, motionEvent)
                            }
                        }

                        listener?.onSupportClicked()
                        return true
                    }
                }
            }
        }

        return super.onTouchEvent(textView, spannable, motionEvent)
    }

    companion object {
        private const val APP_DESCRIPTION_KEY_WORD = "APP_DESCRIPTION"
        private const val FOSS_INFO_KEY_WORD = "FOSS_INFORMATION"
        private const val THIRD_PARTY_CONTENT_KEY_WORD = "THIRD_PARTY_CONTENT"

        /**
         * All of these must occur in the URL, with case as written, for it to count as a support
         * link.
         */
        private val APP_SUPPORT_KEY_WORDS = arrayListOf("appsupport", "Contact")
    }
}
