package mercedesbenz.feature.common.utils

/**
 * A host that shows the title its content hands it, e.g. in its toolbar.
 */
interface TitleReceiver {
    fun updateTitle(title: String)
}
