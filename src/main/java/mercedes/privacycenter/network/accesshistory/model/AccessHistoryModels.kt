package mercedes.privacycenter.network.accesshistory.model

/** The access history's settings and texts. */
data class AccessHistoryConfigContainer(
    val config: AccessHistoryConfig? = null,
    val i18n: AccessHistoryI18n? = null,
)

data class AccessHistoryConfig(
    val monthsCount: Int? = null,
)

data class AccessHistoryI18n(
    /** The twelve month names, January first. */
    val months: List<String>? = null,
    val noData: AccessHistoryNoData? = null,
)

data class AccessHistoryNoData(
    val title: String? = null,
    val message: String? = null,
)

/** A page of the access history's events. */
data class AccessHistoryEvents(
    val data: List<AccessHistoryEvent>? = null,
)

/** An access to the user's data: when, and what was accessed by whom. */
data class AccessHistoryEvent(
    val date: AccessHistoryEventDate,
    val contentItems: List<AccessHistoryContentItem>? = null,
)

data class AccessHistoryEventDate(
    val dateTime: String? = null,
    val day: String? = null,
)

/** A line of an event: a value, or chips (type "CHIPS") of several values. */
data class AccessHistoryContentItem(
    val label: String? = null,
    val value: String? = null,
    val type: String? = null,
    val values: List<String>? = null,
)
