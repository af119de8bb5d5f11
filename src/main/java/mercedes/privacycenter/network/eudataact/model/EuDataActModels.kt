package mercedes.privacycenter.network.eudataact.model

/** The EU Data Act page: its texts and the user's connected products. */
data class EuDataActStatus(
    val title: String? = null,
    val desc: List<String> = emptyList(),
    val downloadTitle: String? = null,
    val downloadButtonDesc: String = "",
    val downloadButtonLabel: String = "",
    val noDataMessageTitle: String = "",
    val noDataMessages: List<String> = emptyList(),
    val euDataContent: List<EuDataActContent> = emptyList(),
)

/** A connected product: whether its data is shared, and its download. */
data class EuDataActContent(
    val id: String? = null,
    val vin: String? = null,
    val label: String = "",
    val type: String? = null,
    val activeStatus: Boolean? = null,
    val toggleButtonTitle: String? = null,
    val toggleButtonLabel: String? = null,
    val toggleButtonHint: String? = null,
    val metadata: EuDataActMetadata = EuDataActMetadata(),
    val termsOfUse: EuDataActTermsOfUse = EuDataActTermsOfUse(),
    val disclaimerMessage: String = "",
    @Transient val downloadState: DownloadState = DownloadState.Idle,
)

data class EuDataActMetadata(
    val checked: Boolean = false,
    val label: String = "",
)

data class EuDataActTermsOfUse(
    val checked: Boolean = false,
    val label: String = "",
)

/** The state of a product's download. */
sealed class DownloadState {
    object Idle : DownloadState()
    object Loading : DownloadState()
    object Success : DownloadState()
    object Error : DownloadState()

    val isLoading: Boolean get() = this == Loading
    val isSuccess: Boolean get() = this == Success
}
