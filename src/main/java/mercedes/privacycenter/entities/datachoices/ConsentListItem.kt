/*
 * Pairs a Consent with its nullable group and datachoice ids and a loading flag, as items of a
 * consent list. Each data class narrows consent to the matching Consent subtype, so a when over
 * ConsentListItem gets the specific consent without a cast. isLoading defaults to false.
 */
package mercedes.privacycenter.entities.datachoices

sealed class ConsentListItem(
    open val groupId: String?,
    open val datachoiceId: String?,
    open val consent: Consent,
    open val isLoading: Boolean = false
) {
    data class Updatable(
        override val groupId: String?,
        override val datachoiceId: String?,
        override val consent: Consent.Updatable,
        override val isLoading: Boolean = false
    ) : ConsentListItem(groupId, datachoiceId, consent, isLoading)

    data class Link(
        override val groupId: String?,
        override val datachoiceId: String?,
        override val consent: Consent.Link,
        override val isLoading: Boolean = false
    ) : ConsentListItem(groupId, datachoiceId, consent, isLoading)

    data class Remove(
        override val groupId: String?,
        override val datachoiceId: String?,
        override val consent: Consent.Remove,
        override val isLoading: Boolean = false
    ) : ConsentListItem(groupId, datachoiceId, consent, isLoading)
}
