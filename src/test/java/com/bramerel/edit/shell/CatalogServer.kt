/*
 * A JDK HttpServer runs in the test process and answers every path from one handler. It tries a
 * test's own body from files first, then a file under root, and otherwise sends 404. JSON bodies
 * have the fixed catalog address replaced by base, so links inside catalogs lead back here. serve
 * and useDownServer set the same two system properties, so the last call decides where requests
 * go.
 */
package com.bramerel.edit.shell

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

/**
 * Serves the stand-in catalog server's folder (stubs/server) on 127.0.0.1 at a free port, the way
 * `python3 -m http.server` does for the start command. The catalogs name their files under
 * http://127.0.0.1:8765/; those URLs are rewritten to this server's address. [serve] points
 * NativeUtils' JNI stand-in at it through the system property the library reads.
 */
class CatalogServer : AutoCloseable {
    /**
     * Works from the project folder or two levels below it. first throws when neither folder
     * exists.
     */
    private val root: File = listOf("stubs/server", "../../stubs/server")
        .map(::File).first { it.isDirectory }.canonicalFile
    /**
     * Port 0 lets the system pick a free port, and base reads the real one back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val base: String get() = "http://127.0.0.1:${server.address.port}/"

    /** A test's own bodies, served by path in place of the folder's files. */
    val files = mutableMapOf<String, String>()

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.trimStart('/')
            val file = File(root, path).canonicalFile
            val own = files[path]?.toByteArray()
            if (own != null) {
                exchange.sendResponseHeaders(200, own.size.toLong())
                exchange.responseBody.use { it.write(own) }
            } else if (!file.path.startsWith(root.path) || !file.isFile) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                var body = file.readBytes()
                if (file.extension == "json") {
                    body = String(body).replace("http://127.0.0.1:8765/", base).toByteArray()
                }
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            // Closing ends every exchange, including a 404 sent with no body.
            exchange.close()
        }
        server.start()
    }

    fun serve(): CatalogServer = apply {
        System.setProperty("editor.api.base", base)
        System.setProperty("editor.api.base.video", base)
    }

    override fun close() {
        server.stop(0)
    }

    companion object {
        /** A base URL where nothing listens: the catalogs fail to load. */
        fun useDownServer() {
            // A free port is bound and released at once, so nothing listens there when the
            // catalogs connect.
            val port = java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
            System.setProperty("editor.api.base", "http://127.0.0.1:$port/")
            System.setProperty("editor.api.base.video", "http://127.0.0.1:$port/")
        }
    }
}
