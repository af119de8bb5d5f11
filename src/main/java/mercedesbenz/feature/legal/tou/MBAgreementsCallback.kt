package mercedesbenz.feature.legal.tou

/**
 * Implemented by the host of an agreements screen: the terms of use were saved (with whether the
 * mandatory ones are accepted), closed without saving, or a screen names its title.
 */
interface MBAgreementsCallback {
    fun onCodoUpdated(mandatoryAccepted: Boolean)

    fun onCodoCancelled(mandatoryAccepted: Boolean) {}

    fun onAgreementsTitle(title: String) {}
}
