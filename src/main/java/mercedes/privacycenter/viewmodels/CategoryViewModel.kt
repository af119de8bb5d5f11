/*
 * Keeps one category's data beside a state flow whose loading flag callers set through isLoading,
 * and offers a lazily built implementation of the same interface with empty data whose loading
 * calls do nothing.
 */
package mercedes.privacycenter.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import mercedes.privacycenter.entities.common_data.CategoryData
import mercedes.privacycenter.entities.common_data.CategoryIdentifier

class CategoryViewModel(
    override val categoryData: CategoryData
) : ViewModel(), ICategoryViewModel {

    /**
     * Only this class writes the mutable flow; observers get the read-only view.
     */
    private val _uiState = MutableStateFlow(CategoryUiState())
    override val uiState: StateFlow<CategoryUiState> = _uiState.asStateFlow()

    override fun isLoading(loading: Boolean) {
        // update applies the copy atomically, so concurrent calls keep the other state fields.
        _uiState.update { it.copy(isLoading = loading) }
    }

    companion object {
        /**
         * Created once on first access and then shared; its state never changes.
         */
        val categoryViewModelMock: ICategoryViewModel by lazy {
            object : ICategoryViewModel {
                override var categoryData: CategoryData = CategoryData(
                    listOf(),
                    null,
                    null,
                    "",
                    CategoryIdentifier("", "")
                )
                override val uiState: StateFlow<CategoryUiState> =
                    MutableStateFlow(CategoryUiState()).asStateFlow()

                override fun isLoading(loading: Boolean) {}
            }
        }
    }
}
