/*
 * Loads a PDF for a UrlWithText link and exposes the outcome as a ViewModelState<File> flow, which
 * starts as Empty. Each call sets Loading at once and then runs the use case on the given
 * dispatcher. The state is then replaced with the mapped result, or with Error if anything throws.
 */
package mercedes.privacycenter.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.ext.toViewModelState
import mercedes.privacycenter.interactor.usecases.pdf.GetPdfFileUseCase

/**
 * view model to load a pdf
 */
class PdfLoaderViewModel(
    private val getPdfFileUseCase: GetPdfFileUseCase
) : ViewModel(),
    IPdfLoaderViewModel {

    private val _pdfFileState = MutableStateFlow<ViewModelState<File>>(ViewModelState.Empty())
    override val pdfFileState: StateFlow<ViewModelState<File>> = _pdfFileState

    init {
        Logger.d("PdfLoaderViewModel created", "PdfLoaderViewModel")
    }

    /**
     * triggers the loading of a pdf
     * @param link pdf to load
     * @param dispatcher coroutine dispatcher which should run this task
     */
    override fun loadPdfFile(link: UrlWithText, dispatcher: CoroutineDispatcher) {
        // Set before launch so that observers see Loading immediately, even if the dispatcher
        // starts the coroutine later.
        _pdfFileState.value = ViewModelState.Loading()

        viewModelScope.launch(dispatcher) {
            try {
                val result = getPdfFileUseCase(link)
                _pdfFileState.value = result.toViewModelState()
            } catch (e: Exception) {
                Logger.e("Could not load pdf with error ${e.localizedMessage}", "PdfLoaderViewModel")
                // The error state carries no detail; the message goes only to the log.
                _pdfFileState.value = ViewModelState.Error()
            }
        }
    }

    companion object {
        /**
         * Mockup version.
         */
        val pdfLoaderViewModelMock: IPdfLoaderViewModel by lazy {
            // Created once on first access and then shared; its state stays Empty because
            // loadPdfFile does nothing.
            object : IPdfLoaderViewModel {
                override val pdfFileState: StateFlow<ViewModelState<File>> =
                    MutableStateFlow(ViewModelState.Empty())

                override fun loadPdfFile(link: UrlWithText, dispatcher: CoroutineDispatcher) {}
            }
        }
    }
}
