/*
 * Loads the HTML text of one legal document and publishes it as UI state. The document name comes
 * from the saved navigation state. The state starts as Loading. A coroutine started in init
 * resolves the name to a LegalDocumentType, waits for the provider's deferred HTML, and emits it
 * once as LegalContent. If the name does not resolve, nothing is emitted and the state remains
 * Loading.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.legal

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixtatia.sdk.ecommerce.businesslogic.legal.LegalContentProvider
import com.ixtatia.sdk.ecommerce.models.legal.LegalDocumentType
import com.ixtatia.sdk.ecommerce.ui.di.IsolatedKoinViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LegalPageViewModel(
    savedStateHandle: SavedStateHandle,
    private val legalContentProvider: LegalContentProvider
) : IsolatedKoinViewModel() {

    /**
     * Read once at construction under the key "documentType"; it is null when that argument is
     * absent.
     */
    private val documentName: String? = savedStateHandle.get<String>("documentType")

    private val _uiStateFlow = MutableStateFlow<LegalPageUiState>(LegalPageUiState.Loading)
    val uiStateFlow: StateFlow<LegalPageUiState> = _uiStateFlow.asStateFlow()

    init {
        viewModelScope.launch {
            // A null type returns from the launched coroutine only, so the view model still exists
            // but the flow never leaves Loading.
            val legalDocumentType = getLegalDocumentType() ?: run {
                return@launch
            }
            _uiStateFlow.emit(
                LegalPageUiState.LegalContent(
                    legalContentProvider.getLegalHtmlContentAsync(legalDocumentType).await()
                )
            )
        }
    }

    /**
     * Passes an empty string to fromUrl when no name was saved, so the result for a missing
     * argument is whatever fromUrl returns for that input.
     */
    fun getLegalDocumentType() : LegalDocumentType? {
        val legalDocumentType = documentName ?: ""
            return LegalDocumentType.fromUrl(legalDocumentType)
    }
}
