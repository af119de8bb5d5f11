package mercedesbenz.feature.misc.onedoc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The model of the OneDoC layout (fragment_one_doc): whether the document is still loading.
 */
class OneDoCViewModel : ViewModel() {
    val loadingVisible = MutableLiveData<Boolean>()
}
