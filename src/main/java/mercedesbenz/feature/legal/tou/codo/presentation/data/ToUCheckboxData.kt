package mercedesbenz.feature.legal.tou.codo.presentation.data

/**
 * One checkbox of the terms of use screen: the documents [ids] it stands for, its title and
 * description, whether it is ticked, required (a general agreement) or shown with an error.
 */
data class ToUCheckboxData(
    val ids: List<String>,
    val title: String,
    val description: ToUAgreementTextData,
    val isChecked: Boolean = false,
    val isRequired: Boolean = false,
    val isError: Boolean = false,
)
