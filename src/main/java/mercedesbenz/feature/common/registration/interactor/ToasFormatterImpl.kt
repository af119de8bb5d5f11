package mercedesbenz.feature.common.registration.interactor

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementContent

/**
 * Tags each document that a text names as "[documentId]name[/documentId]" (the first time its
 * name occurs; a name not in the text is added at the end), so the screens can link it. On the
 * updated terms screen ([isForceUpdate]) a mandatory text ends with " *", which that screen
 * explains; the registration shows its own hint.
 */
class ToasFormatterImpl(private val isForceUpdate: Boolean = false) : ToasFormatter {

    override fun formatContent(content: AgreementContent, mandatory: Boolean): String {
        val text = content.documents.fold(content.text) { text, document ->
            val tagged = "[${document.documentId}]${document.displayName}[/${document.documentId}]"
            if (text.contains(document.displayName)) text.replaceFirst(document.displayName, tagged) else "$text $tagged"
        }
        return if (mandatory && isForceUpdate) "$text *" else text
    }
}
