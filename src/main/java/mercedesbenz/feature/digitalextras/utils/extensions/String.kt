package mercedesbenz.feature.digitalextras.utils.extensions

/**
 * Strips paragraph tags and replaces each `<a href="...">` link with `[LINK_n]...[/LINK_n]`
 * markers, collecting the URLs under the keys `LINK_n`.
 */
internal fun String.textToMBAnnotatedStringData(): MBAnnotatedStringData {
    var text = this
        .replace("<p>", "")
        .replace("</p>", "")
        .replace("&amp;", "&")
    val links = mutableMapOf<String, String>()
    var i = 0
    // Example: `a <a href="u">b</a>` becomes `a [LINK_0]b[/LINK_0]`, with LINK_0 = "u". Each pass
    // rewrites the first remaining link and raises i.
    while (text.contains("<a href")) {
        val linkStartPos = text.indexOf("<a href=\"")
        val linkUrlEndPos = text.indexOf("\"", linkStartPos + 9)
        val linkTitleStartPos = text.indexOf(">", linkUrlEndPos) + 1
        val linkEndPos = text.indexOf("</a>")
        // 9 is the length of `<a href="`, so the URL runs from after the opening quote up to the closing quote.
        links["LINK_$i"] = text.substring(linkStartPos + 9, linkUrlEndPos)
        // The closing tag comes after the opening one, so it is replaced first. This keeps
        // linkStartPos and linkTitleStartPos valid for the next replacement. 4 is the length of
        // `</a>`, and linkTitleStartPos is just past the `>` of the opening tag.
        text = text.replaceRange(linkEndPos, linkEndPos + 4, "[/LINK_$i]")
        text = text.replaceRange(linkStartPos, linkTitleStartPos, "[LINK_$i]")
        i++
    }
    return MBAnnotatedStringData(text, links)
}
