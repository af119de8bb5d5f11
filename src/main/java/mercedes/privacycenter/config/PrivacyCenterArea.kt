package mercedes.privacycenter.config

/** The area of the privacy center that an intent opens. */
enum class PrivacyCenterArea {
    MAIN,
    DOCMS,
}
