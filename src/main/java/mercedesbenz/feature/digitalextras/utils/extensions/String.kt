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
        val linkTitleStartPos = text.indexOf("\">")
        val linkEndPos = text.indexOf("</a>")
        // 9 is the length of `<a href="`, so the URL runs from after the opening quote up to `">`.
        links["LINK_$i"] = text.substring(linkStartPos + 9, linkTitleStartPos)
        // The closing tag comes after the opening one, so it is replaced first. This keeps
        // linkStartPos and linkTitleStartPos valid for the next replacement. 4 is the length of
        // `</a>`, and 2 is the length of `">`.
        text = text.replaceRange(linkEndPos, linkEndPos + 4, "[/LINK_$i]")
        text = text.replaceRange(linkStartPos, linkTitleStartPos + 2, "[LINK_$i]")
        i++
    }
    return MBAnnotatedStringData(text, links)
}
