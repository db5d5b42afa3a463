/*
 * Fetches text from a lookup URL held in string resources and hands it, or an error message, to an
 * IPCallback. getIpAddress launches a coroutine on the IO dispatcher, which builds a new OkHttp
 * client with full body logging and a traffic-tagging interceptor. It then enqueues the request
 * asynchronously, so the callback runs on an OkHttp thread, not the caller's. Each outcome reports
 * through the callback once and then cancels the stored job.
 */
package com.lorranix.ngtv.ui.homemenu.settings

import android.content.Context
import android.net.TrafficStats
import com.lorranix.ngtv.R
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class IpUtil(val context: Context) {

    /**
     * Holds the job of the most recent getIpAddress call, which the response callbacks cancel.
     */
    lateinit var job: Job

    fun getIpAddress(callback: IPCallback) {
        job = CoroutineScope(Dispatchers.IO).launch {
            val client = OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
                .addInterceptor(object : Interceptor {
                    // Tags socket traffic on the calling thread with that thread's id cut to Int,
                    // so TrafficStats counts it under that tag.
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // Tag this thread's socket traffic for TrafficStats
                        TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
                        return chain.proceed(chain.request())
                    }
                })
                .build()

            val request = Request.Builder()
                .url(context.getString(R.string.ip_lookup_url))
                .build()

            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // The reported text is the resource message, a space, then the exception's
                    // toString.
                    callback.onIpReceived(context.getString(R.string.D0) + " $e")
                    job.cancel()
                }

                override fun onResponse(call: Call, response: Response) {
                    // Only exactly 200 counts as success. Any other code, even another 2xx,
                    // reports the message plus the code, e.g. 404 gives the message followed by "
                    // 404".
                    if (response.code == 200) {
                        // string() reads and closes the body, and a response without a body passes
                        // null.
                        callback.onIpReceived(response.body?.string())
                    } else {
                        callback.onIpReceived(context.getString(R.string.y0) + " ${response.code}")
                        response.close()
                    }
                    job.cancel()
                }
            })
        }
    }
}
