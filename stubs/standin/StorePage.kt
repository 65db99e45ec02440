// A plain stand-in for the app store's page of an app, on 127.0.0.1: it lists the app's latest version, which a run sets.
package standin

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class StorePage {
    /** The latest version the page lists; empty lists none. */
    @Volatile
    var version = ""

    private var server: HttpServer? = null

    /** The page's address; the app asks for it with ?id=<package>. */
    val url: String get() = "http://127.0.0.1:${server!!.address.port}/store/apps/details"

    fun start(): StorePage {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/store/apps/details") { ex ->
                val id = ex.requestURI.query?.removePrefix("id=") ?: ""
                val listed = if (version.isEmpty()) "" else """[[["$version"]],"""
                // The page holds only the title and one bare script fragment with the version, far
                // less than a real store page.
                val bytes = "<html><head><title>$id</title></head><body><script>data:$listed[]]</script></body></html>".toByteArray()
                ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        return this
    }
}
