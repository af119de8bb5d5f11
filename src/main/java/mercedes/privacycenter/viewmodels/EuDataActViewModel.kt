package mercedes.privacycenter.viewmodels

/**
 * File-private, so other view model files can declare their own.
 */
private const val LOG_CLASS_NAME = "EuDataActViewModel"
