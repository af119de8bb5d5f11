/*
 * Immutable screen state; starts loading, with no status and no error resource id.
 */
package mercedes.privacycenter.viewmodels

import mercedes.privacycenter.network.eudataact.model.EuDataActStatus

data class EuDataActUiState(
    val loading: Boolean = true,
    val status: EuDataActStatus? = null,
    val error: Int? = null
)
