package mercedesbenz.feature.common.utils

/**
 * Throws an [IllegalArgumentException] naming [name] when [value] is null.
 */
fun checkParameterNotNull(name: String, value: Any?) {
    requireNotNull(value) { "Parameter $name must not be null." }
}
