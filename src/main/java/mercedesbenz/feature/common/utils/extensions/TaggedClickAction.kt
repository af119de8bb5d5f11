package mercedesbenz.feature.common.utils.extensions

/**
 * A link in a text: [action] runs when [text] is tapped. A text marked like "[TAG]terms[/TAG]"
 * fills [text] from its [tag].
 */
class TaggedClickAction(
    val tag: String,
    val action: () -> Unit,
    var text: String? = null
) {
    val handler: () -> Unit
        get() = action
}
