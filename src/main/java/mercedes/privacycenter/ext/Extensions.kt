package mercedes.privacycenter.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.network.accesshistory.model.AccessHistoryEvent
import mercedes.privacycenter.viewmodels.ViewModelState

/** The HTML tags that texts from the backend may hold. */
enum class HTMLTags(val value: String) {
    br("<br>"),
    brEscaped("<br/>"),
    escapedBr("<br />"),
    listItemStart("<li>"),
    listItemEnd("</li>"),
    listStart("<ul>"),
    listEnd("</ul>"),
    paragraphStart("<p>"),
    paragraphEnd("</p>"),
    boldStart("<b>"),
    boldEnd("</b>"),
    strongStart("<strong>"),
    strongEnd("</strong>"),
}

fun <T> Result<T>.toViewModelState(): ViewModelState<T> = fold(
    onSuccess = { ViewModelState.Data(it) },
    onFailure = { ViewModelState.Error(it) },
)

/** Runs [block] in the view model's scope off the main thread. */
fun ViewModel.performInBackground(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(Dispatchers.IO, block = block)

fun AppCompatActivity.replaceFragment(
    containerViewId: Int,
    fragment: Fragment,
    backStackTag: String?,
    addToBackStack: Boolean,
) {
    supportFragmentManager.beginTransaction().apply {
        replace(containerViewId, fragment, backStackTag)
        if (addToBackStack) addToBackStack(backStackTag)
    }.commit()
}

/** Events of the same day, in their order. */
fun List<AccessHistoryEvent>.groupByDay(): List<List<AccessHistoryEvent>> =
    groupBy { it.date.dateTime?.take(10) ?: it.date.day }.values.toList()

fun UrlWithText.isWebUrl(): Boolean = url?.startsWith("http://") == true || url?.startsWith("https://") == true

/** A document link names a PDF document of the backend: "document:<id>" or a path ending in ".pdf". */
fun UrlWithText.isDocument(): Boolean =
    url?.startsWith(DOCUMENT_PREFIX) == true || (!isWebUrl() && url?.endsWith(".pdf", ignoreCase = true) == true)

/** The id of the document a link names; a link that is no document link is taken as the id itself. */
fun UrlWithText.parseDocumentId(): String? = url?.let {
    if (isDocument()) it.removePrefix(DOCUMENT_PREFIX).substringAfterLast('/').let { p -> if (p.endsWith(".pdf", ignoreCase = true)) p.dropLast(4) else p } else it
}?.takeIf { it.isNotBlank() }

private const val DOCUMENT_PREFIX = "document:"
