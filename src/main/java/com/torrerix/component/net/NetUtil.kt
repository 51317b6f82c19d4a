/*
 * Wraps GameNetSdk GET and POST calls. Both add ComponentApi's product id and channel to the
 * caller's params, send the request, and turn the reply into a Gson-parsed clazz object or null.
 * ComponentApi.init should run first, or the initial defaults are sent.
 */
package com.torrerix.component.net

import com.google.gson.Gson
import com.torrerix.component.ComponentApi
import com.relax.game.utils.net.GameNetSdk
import org.json.JSONObject
import unnamed.StringDecoder

object NetUtil {
    fun <T>getRequest(
            url:String,
            params:JSONObject,
            clazz:Class<T>,
            callback:(data: T?)->Unit
    ){
        // Writes into the caller's JSONObject in place and replaces any values already under these
        // keys.
        params.put(StringDecoder.decode("NxwDCBU="),ComponentApi.productId)
        params.put(StringDecoder.decode("JAYGLx8XFg=="),ComponentApi.channel)
        GameNetSdk.get(url,params,object :GameNetSdk.HttpCallback{
            override fun onError(response: GameNetSdk.ResponseData) {
                // A transport failure reaches the callback as null, the same as a non-2xx reply.
                callback(null)
            }

            override fun onResponse(response: GameNetSdk.ResponseData) {
                if (response.code in 200..299){
                    // A 204 reply also lands here. Gson returns null for an empty body, and a body
                    // that does not match clazz throws inside this callback.
                    val data = Gson().fromJson(response.body, clazz)
                    callback(data)
                } else {
                    callback(null)
                }
            }
        })
    }


    /**
     * Same steps as getRequest, but sent through GameNetSdk.post.
     */
    fun <T>postRequest(
            url:String,
            params:JSONObject,
            clazz:Class<T>,
            callback:(data: T?)->Unit
    ){
        params.put(StringDecoder.decode("NxwDCBU="),ComponentApi.productId)
        params.put(StringDecoder.decode("JAYGLx8XFg=="),ComponentApi.channel)
        GameNetSdk.post(url,params,object :GameNetSdk.HttpCallback{
            override fun onError(response: GameNetSdk.ResponseData) {
                callback(null)
            }

            override fun onResponse(response: GameNetSdk.ResponseData) {
                if (response.code in 200..299){
                    val data = Gson().fromJson(response.body, clazz)
                    callback(data)
                } else {
                    callback(null)
                }
            }
        })
    }
}
