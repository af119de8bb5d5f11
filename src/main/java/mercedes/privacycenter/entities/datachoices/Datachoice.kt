package mercedes.privacycenter.entities.datachoices

import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.entities.config.UserData
import mercedes.privacycenter.entities.datachoices.legal_info.LegalInfo

/** The categories of data choices that the backend gives. */
data class DatachoiceCategories(
    val datachoiceCategories: List<DatachoiceCategory>? = null,
)

/** A data choice: its texts, legal information and the consents the user gives or withdraws. */
data class Datachoice(
    val datachoiceId: String? = null,
    val groupId: String? = null,
    val title: String? = null,
    val description: String? = null,
    val explainerLink: UrlWithText? = null,
    val legalInfo: LegalInfo? = null,
    val consents: List<Consent>? = null,
    val dependencies: List<Dependency>? = null,
    val analyticsLabel: String? = null,
)

/** A group of data choices as the backend names it. */
data class DatachoicesGroup(
    val groupId: String? = null,
    val groupTitle: String? = null,
)

/** A group of data choices as a page shows it. */
data class DatachoiceGroup(
    val datachoices: List<Datachoice>,
    val groupTitle: String? = null,
)

/** A legal entity (e.g. a company of the group) that data choices depend on. */
data class Dependency(
    val dependencyId: String? = null,
    val label: String? = null,
)

/** The "select all" switch of a page. */
data class SelectAllData(
    val text: String,
    val isDisabled: Boolean,
    val isChecked: Boolean,
) {
    val consentValue: Boolean get() = isChecked
    val disabled: Boolean get() = isDisabled
}

/** A tab of a category page: the data choice groups of one legal entity. */
data class LegalEntityData(
    val id: String,
    val name: String,
    val selectAllData: SelectAllData?,
    val datachoiceGroups: List<DatachoiceGroup>,
    val categoryId: String,
    val commonData: mercedes.privacycenter.entities.common_data.CommonData?,
    val missingFields: List<String>?,
    val dependency: Dependency?,
) {
    val categoryName: String get() = categoryId
    val label: String get() = name
}

/** What a request for the user's data choices is made with. */
data class DataChoicesRequestParams(
    val userData: UserData,
)

fun DatachoiceGroup.allConsents(): List<Consent> = datachoices.flatMap { it.consents.orEmpty() }

@JvmName("allConsentsOf")
fun allConsents(group: DatachoiceGroup): List<Consent> = group.allConsents()

fun List<DatachoiceGroup>.allDatachoices(): List<Datachoice> = flatMap { it.datachoices }

fun List<Consent>.allUpdatables(): List<Consent.Updatable> = filterIsInstance<Consent.Updatable>()

@JvmName("allUpdatablesOf")
fun allUpdatables(consents: List<Consent>): List<Consent.Updatable> = consents.allUpdatables()

/** True when every consent is on; true for none. */
fun List<Consent.Updatable>.allOn(): Boolean = all { it.consentValue == true }

@JvmName("allOnOf")
fun allOn(consents: List<Consent.Updatable>): Boolean = consents.allOn()

/** True when every consent is disabled; true for none. */
fun List<Consent.Updatable>.allDisabled(): Boolean = all { it.disabled == true }

@JvmName("allDisabledOf")
fun allDisabled(consents: List<Consent.Updatable>): Boolean = consents.allDisabled()
