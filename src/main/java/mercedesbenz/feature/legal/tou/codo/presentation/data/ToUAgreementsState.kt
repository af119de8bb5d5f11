package mercedesbenz.feature.legal.tou.codo.presentation.data

/**
 * What the compose terms of use screen shows: the checkboxes once loaded (null before), the
 * loading flags of the load, accept all and save, and an error to show in a dialog.
 */
data class ToUAgreementsState(
    val toUCheckboxData: List<ToUCheckboxData>? = null,
    val isGeneralLoading: Boolean = false,
    val isAcceptAllLoading: Boolean = false,
    val isSaveSelectedLoading: Boolean = false,
    val errorMessage: String? = null,
)
