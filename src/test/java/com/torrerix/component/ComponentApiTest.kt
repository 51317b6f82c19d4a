/*
 * Robolectric tests of ComponentApi, NetUtil and provideFragment(). init() stores a product and a
 * channel that NetUtil adds to GET queries and POST bodies, and it also picks the host string from
 * its two flags. Requests go to a local TestServer, and the test waits on the main looper for the
 * callback. provideFragment() chooses the fragment class from a URI's host.
 */
package com.torrerix.component

import androidx.fragment.app.Fragment
import com.torrerix.component.fragment.MineFragment
import com.torrerix.component.net.NetUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class ComponentApiTest {

    class Reply {
        var name: String? = null
        var count = 0
    }

    /**
     * Sends one request whose param q is "a b", so its space also checks encoding, then waits
     * until the callback fires. awaitMain idles the main looper while waiting, so a callback
     * posted there can run; a null result still sets done, which is how a failure returns null.
     */
    private fun <T> request(get: Boolean, url: String, clazz: Class<T>): T? {
        var done = false
        var result: T? = null
        val callback = { data: T? -> result = data; done = true }
        if (get) NetUtil.getRequest(url, JSONObject().put("q", "a b"), clazz, callback)
        else NetUtil.postRequest(url, JSONObject().put("q", "a b"), clazz, callback)
        TestServer.awaitMain { done }
        return result
    }

    @Test
    fun initConfiguresTheRequestsAndTheHost() {
        TestServer(200, """{"name":"ok","count":2}""").use { server ->
            ComponentApi.init("product-1", "channel-1", false, true)
            val reply = request(true, server.url, Reply::class.java)!!
            assertEquals("ok", reply.name)
            assertEquals(2, reply.count)
            // Splits the raw query on & and then on the first =, URL-decoding both halves so that
            // "a b" compares as it was sent.
            val query = server.requests.single().first.split("&").associate {
                val (key, value) = it.split("=", limit = 2).map { part -> URLDecoder.decode(part, "UTF-8") }
                key to value
            }
            // The two extra keys, used as they stand, carry the product and channel passed to
            // init.
            assertEquals(mapOf("q" to "a b", "NxwDCBU=" to "product-1", "JAYGLx8XFg==" to "channel-1"), query)
            assertEquals("LxoTMQJIVVwZGjAfWBM3XyYAAygQHFQQFg==", ComponentApi.getHost())
        }
        // init can be called again, and with the flags swapped getHost returns a different string.
        ComponentApi.init("product-1", "channel-1", true, false)
        assertEquals("LxoTMQJIVVwMDypFUwo6GC0HAygQHB4aGQR3Ulw=", ComponentApi.getHost())
    }

    @Test
    fun postSendsTheParamsAsJsonAndOtherCodesOrErrorsGiveNull() {
        ComponentApi.init("product-2", "channel-2", true, false)
        TestServer(201, """{"name":"made"}""").use { server ->
            assertEquals("made", request(false, server.url, Reply::class.java)!!.name)
            val body = JSONObject(server.requests.single().second)
            assertEquals("product-2", body.getString("NxwDCBU="))
            assertEquals("channel-2", body.getString("JAYGLx8XFg=="))
            assertEquals("a b", body.getString("q"))
        }
        // A 404 yields null for GET and POST alike, even though the body is valid JSON.
        TestServer(404, """{"name":"missing"}""").use { server ->
            assertNull(request(true, server.url, Reply::class.java))
            assertNull(request(false, server.url, Reply::class.java))
        }
        // Binding port 0 and then closing the socket leaves a port with nothing listening, so the
        // connection fails and the callback gets null.
        val closedPort = ServerSocket(0).use { it.localPort }
        assertNull(request(true, "http://127.0.0.1:$closedPort/api", Reply::class.java))
    }

    @Test
    fun provideFragmentPicksThePageByHost() {
        // A mine host gives MineFragment whatever its query; the other hosts tried, including one
        // that merely contains Missing, give a plain Fragment.
        assertEquals(MineFragment::class.java, ComponentApi.provideFragment("app://mine?MwsKMR0TDhYxDg==7").javaClass)
        assertEquals(Fragment::class.java, ComponentApi.provideFragment("app://other").javaClass)
        val missing = ComponentApi.provideFragment("app://IRwGJhwXFAc=Missing?MwsKMR0TDhYxDg==7")
        assertEquals(Fragment::class.java, missing.javaClass)
        assertNotEquals(MineFragment::class.java, missing.javaClass)
    }
}
