package com.torrerix.component

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** An HTTP server of the test's own on 127.0.0.1 that answers every request with one status and body. */
class TestServer(private val status: Int, private val body: String) : AutoCloseable {
    val requests = mutableListOf<Pair<String, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            synchronized(requests) {
                requests += (exchange.requestURI.rawQuery ?: "") to exchange.requestBody.readBytes().decodeToString()
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}/api"

    override fun close() = server.stop(0)

    companion object {
        /** Runs the main looper until done() holds, as a host's main thread would. */
        @JvmStatic
        fun awaitMain(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done()) {
                check(System.currentTimeMillis() < deadline) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
    }
}
