/*
 * Shows legal text as HTML whose link clicks either send one-shot events (free and open source
 * software info, support) or replace the shown text with another agreement. That agreement is
 * loaded through the interactor in a coroutine. Before each replacement, the visible title,
 * content, file path and scroll position are pushed onto the memory stack, and onBackPressed pops
 * them back. A screen is expected to call setInitialContent first, then observe the LiveData
 * fields and the toolbar event, which every full content change also sends.
 */
package mercedesbenz.feature.legal.tou

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.tou.interactor.HtmlUserAgreementInteractor

internal class HtmlUserAgreementViewModel(
    private val stringProvider: StringProvider,
    private val htmlUserAgreementInteractor: HtmlUserAgreementInteractor,
    private val memory: HtmlUserAgreementMemory
) : ViewModel(), HtmlLinkMovementMethod.LinkClickListener {

    val title = MutableLiveData<String>()
    val content = MutableLiveData<CharSequence>()
    val pdfPath = MutableLiveData<String>()
    val scrollPosition = MutableLiveData<Int>()

    private var loadJob: Job? = null

    internal val fossClickedEvent = MutableLiveUnitEvent()
    internal val supportClickedEvent = MutableLiveUnitEvent()
    internal val updateToolbarContentEvent = MutableLiveEvent<Pair<String?, String?>>()

    /**
     * Each read builds a new HtmlLinkMovementMethod with this view model as its click listener, so
     * link taps land in the overrides below.
     */
    val movementMethod
        get() = HtmlLinkMovementMethod(this)

    override fun onAppDescriptionClicked() =
        swapContent(
            newTitle = stringProvider.getString(R.string.legal_app_description),
            newAgreementType = "APP_DESCRIPTION"
        )

    override fun onFossInfoClicked() =
        fossClickedEvent.sendEvent()

    override fun onThirdPartyContentClicked() =
        swapContent(
            newTitle = stringProvider.getString(R.string.legal_foreign),
            newAgreementType = "THIRD_PARTY_CONTENT"
        )

    override fun onSupportClicked() =
        supportClickedEvent.sendEvent()

    fun setInitialContent(title: String, content: CharSequence, pdfPath: String) {
        setContent(title, content, pdfPath, scrollPos = 0)
    }

    /**
     * Returns true after restoring the last saved page and false when the stack is empty, so the
     * caller can then handle back itself. Cancelling the load keeps a late result from overwriting
     * the restored page.
     */
    fun onBackPressed() =
        memory.pop()?.let {
            loadJob?.cancel()
            setContent(it.title, it.content, it.filePath, it.scrollPos)
            true
        } ?: false

    /**
     * Each call sets all four fields and then sends the title and path to the toolbar, even when
     * they are null.
     */
    private fun setContent(title: String? = null, content: CharSequence, pdfPath: String? = null, scrollPos: Int? = 0) {
        this.title.value = title
        this.content.value = content
        this.pdfPath.value = pdfPath
        this.scrollPosition.value = scrollPos

        updateToolbarContentEvent.sendEvent(Pair(title, pdfPath))
    }

    private fun swapContent(newTitle: String, newAgreementType: String) {
        saveCurrentState()
        loadContent(newTitle, newAgreementType)
    }

    /**
     * Only the title changes at once; the old content stays until the load succeeds. On failure
     * nothing more changes. A null htmlContent is shown as empty text, and scrolling restarts at
     * 0.
     */
    private fun loadContent(title: String, agreementType: String) {
        this.title.value = title
        loadJob = viewModelScope.launch {
            val result = htmlUserAgreementInteractor.loadUserAgreementContent(agreementType = agreementType)

            result.onSuccess {
                setContent(
                    title = title,
                    content = it.htmlContent ?: "",
                    pdfPath = it.filePath,
                    scrollPos = 0
                )
            }
        }
    }

    /**
     * Missing values are saved as empty content and scroll position 0, so a popped entry always
     * has content to show.
     */
    private fun saveCurrentState() =
        memory.push(
            HtmlUserAgreementMemory.Entry(
                title = title.value.orEmpty(),
                content = content.value ?: "",
                filePath = pdfPath.value,
                scrollPos = scrollPosition.value ?: 0
            )
        )

}
