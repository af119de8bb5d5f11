package mercedesbenz.feature.common.biometric.pincache

interface PinCache {

    /**
     * Returns or sets the PIN.
     */
    var pin: String

    /**
     * Since pin is non-nullable, clearing goes through this method rather than assigning null.
     */
    fun clear()
}
