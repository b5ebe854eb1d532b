// Part of the backend replacement (see BackendServer): reads the files of a multipart/form-data body.
package server

/**
 * Maps each part's name to its body bytes; repeated names keep the last part.
 */
object Multipart {
    fun parse(contentType: String?, body: ByteArray): Map<String, ByteArray> {
        val boundary = contentType?.takeIf { it.startsWith("multipart/") }
            ?.substringAfter("boundary=", "")?.trim('"') ?: return emptyMap()
        val text = String(body, Charsets.ISO_8859_1)
        val files = HashMap<String, ByteArray>()
        for (part in text.split("--$boundary").drop(1)) {
            val headerEnd = part.indexOf("\r\n\r\n")
            if (headerEnd < 0) continue
            val headers = part.substring(0, headerEnd)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: continue
            files[name] = part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        return files
    }
}
