package mercedes.privacycenter.viewmodels

import androidx.lifecycle.ViewModel
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The state of the privacy center's frame: the title of the top bar. */
data class BaseUiState(
    val title: String = "",
)

/** The frame of the privacy center's pages: the title of the top bar and the snackbar host. */
class BaseViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(BaseUiState())
    val uiState: StateFlow<BaseUiState> = _uiState

    val snackbarHost = MBSnackBarHostState()

    var title: String?
        get() = _uiState.value.title
        set(value) {
            _uiState.update { it.copy(title = value.orEmpty()) }
        }

    @JvmName("updateTitle")
    fun setTitle(title: String?) {
        this.title = title
    }
}
