package mercedesbenz.feature.legal.tou.codo.items

/**
 * What a CODO agreement row reports: a changed tick (for all documents of the row) and a tap on a
 * document's link.
 */
interface CodoAgreementItemEvents {
    fun onAcceptanceStateChanged(ids: List<String>, checked: Boolean)
    fun onReadAgreement(id: String)
}
