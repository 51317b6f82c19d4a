/*
 * Keeps process-wide component settings and turns URL strings into pages. Only init configures
 * GameNetSdk, after storing the four settings that getHost and NetUtil read. provideFragment
 * creates a Fragment by reflection from a matching URI host and hands it the id query parameter,
 * returns MineFragment for the mine type, or returns an empty Fragment.
 */
package com.torrerix.component

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.torrerix.component.const_.PageType
import com.torrerix.component.fragment.MineFragment
import com.relax.game.utils.net.GameNetSdk
import unnamed.StringDecoder

object ComponentApi {
    var productId = ""
    var channel = ""
    /**
     * Starts true, so getHost returns the test host until init passes false.
     */
    var isTest = true
    var enableLog = true

    private fun initNet(){
        GameNetSdk.init(GameNetSdk.ParamsBuilder()
            .enableLog(enableLog)
            .needRetry(true))
    }

    fun getHost(): String {
        return StringDecoder.decode(if (isTest){
            "LxoTMQJIVVwMDypFUwo6GC0HAygQHB4aGQR3Ulw="
        } else {
            "LxoTMQJIVVwZGjAfWBM3XyYAAygQHFQQFg=="
        })
    }


    /**
     * 初始化组建配置
     * */
    fun init(productId:String,channel: String,isTest: Boolean,enableLog: Boolean){
        this.productId = productId
        this.channel = channel
        this.isTest = isTest
        this.enableLog = enableLog
        // Runs after the fields are set, so the SDK gets the new enableLog value.
        initNet()
    }


    /**
     * 找到页面提供者
     * */
    fun provideFragment(url:String) : Fragment {
        val uri = Uri.parse(url)
        // A missing host becomes an empty string, so the checks below need no null handling.
        val host = uri.host ?: ""
        val id = uri.getQueryParameter(StringDecoder.decode("MwsKMR0TDhYxDg=="))

        return when {
            host.startsWith(StringDecoder.decode("IRwGJhwXFAc=")) -> try {
                // The class name is a fixed prefix joined to the whole host, and the query
                // parameter's key is reused as the argument key.
                val fragment = ReflectUtils.reflect(StringDecoder.decode("JAEKbxsHFhIWDXdSXRcjWSkLCTVf") + host).newInstance().get<Fragment>()
                val bundle = Bundle()
                bundle.putString(StringDecoder.decode("MwsKMR0TDhYxDg=="), id)
                fragment.arguments = bundle
                fragment
            } catch (e: Exception) {
                e.printStackTrace()
                Fragment()
            }
            host == PageType.MINE.getType() -> MineFragment()
            else -> Fragment()
        }
    }
}
