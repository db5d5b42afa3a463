/*
 * Logs each HTTP exchange passing through an OkHttp chain as one text Event handed to
 * LoggerManager.send. intercept fills a single StringBuilder in order: request line and headers,
 * then the request body if it is text, then response status, timing, headers and body, closing
 * with an HTTP END line. The flag and error labels come from toFlag and errorLabels on the
 * response code, and eventType is fixed per instance. The response body is read from clones of the
 * buffered source, so the caller can still read it.
 */
package com.lorranix.debuglogger

import com.lorranix.debuglogger.data.Event
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.GzipSource
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

/**
 * eventType is stamped on every Event this instance sends; loggerManager receives the events and
 * also supplies sendDelayMs, which is used below as the cap on logged body bytes.
 */
class LoggerInterceptor(
    private val loggerManager: LoggerManager,
    private val eventType: Event.Type
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val request = chain.request()
            val requestBody = request.body
            val hasRequestBody = requestBody != null
            val headers = request.headers
            // The route is appended only when the chain exposes a connection; otherwise the line
            // is just the method and URL.
            val messageString =
                request.method + ' ' + request.url + if (chain.connection() != null) " " + chain.connection()!!
                    .route() else ""
            val requestBuilder = StringBuilder("HTTP START ->  $messageString")

            if (headers.size > 0) {
                requestBuilder.append("\n")
                requestBuilder.append("REQUEST HEADER:  ")

                for (i in 0 until headers.size) {
                    appendHeader(headers, i, requestBuilder)
                }
            }
            if (hasRequestBody) {
                // Bodies of unknown length (-1) or zero length are skipped entirely, so only a
                // declared positive size is copied and shown.
                if (requestBody!!.contentLength() > 0L) {
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)
                    // The content type's charset wins, and a missing content type or charset falls
                    // back to UTF-8.
                    var requestCharset = requestBody.contentType()
                        ?.charset(StandardCharsets.UTF_8)
                    if (requestCharset == null) requestCharset = StandardCharsets.UTF_8
                    requestBuilder.append("\n")
                    requestBuilder.append("REQUEST BODY:  ")
                    // isPlainText samples up to 16 code points from the first 64 bytes; a text
                    // body is printed followed directly by the method and byte count, while a
                    // binary one shows only the count.
                    if (buffer.isPlainText()) {
                        requestBuilder.append(buffer.readString(requestCharset!!))
                        requestBuilder.append(request.method + " (" + requestBody.contentLength() + "-byte body)")
                    } else {
                        requestBuilder.append(request.method + " (binary " + requestBody.contentLength() + "-byte body omitted)")
                    }
                }
            }
            // Timing starts after the request text is built, so tookMs covers only proceed, while
            // dateStart is the wall-clock time stored on the Event.
            val startNs = System.nanoTime()
            val dateStart = System.currentTimeMillis()

            val response: Response
            requestBuilder.append("\n")
            requestBuilder.append("RESPONSE  ")
            // A failing proceed records the error in the builder and rethrows, and the outer catch
            // then handles it without sending this text.
            try {
                response = chain.proceed(request)
            } catch (e: Exception) {
                requestBuilder.append("HTTP FAILED: $e")
                throw e
            }
            val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
            val responseBody = response.body
            val contentLength = responseBody!!.contentLength()
            // contentLength is -1 when unknown, which gives "unknown-length"; for example, 512
            // gives "512-byte".
            val bodySize = if (contentLength != -1L) "$contentLength-byte" else "unknown-length"
            requestBuilder.append(
                response.code.toString() + (if (response.message.isEmpty()) "" else " " + response.message) + ' ' + response.request
                    .url + " (" + tookMs + "ms, " + bodySize + " body)"
            )
            val responseHeaders = response.headers
            requestBuilder.append("\n")
            requestBuilder.append("RESPONSE HEADERS :  ")

            var i = 0
            run {
                val count = responseHeaders.size
                while (i < count) {
                    appendHeader(responseHeaders, i, requestBuilder)
                    i++
                }
            }
            // There are three cases: with no body promised (e.g. HEAD or 204), logging ends at
            // once; a body in an encoding other than identity or gzip is not printed; otherwise
            // the body is read and shown.
            if (!response.promisesBody()) {
                requestBuilder.append("\n")
                requestBuilder.append(" HTTP END ($messageString):  \n")
            } else if (isEncoded(response.headers)) {
                requestBuilder.append("\n")
                requestBuilder.append("HTTP END ($messageString) (encoded body omitted)")
            } else {
                val source = responseBody.source()
                // Buffer the entire body.
                source.request(java.lang.Long.MAX_VALUE)
                var buffer = source.buffer()
                var gzippedLength: Long? = null
                // gzippedLength keeps the compressed size, and a clone is inflated into a new
                // buffer, so the response's own buffer stays compressed and unread.
                if ("gzip".equals(
                        responseHeaders["Content-Encoding"],
                        ignoreCase = true
                    )
                ) {
                    gzippedLength = buffer.size
                    var gzippedResponseBody: GzipSource? = null
                    try {
                        gzippedResponseBody = GzipSource(buffer.clone())
                        buffer = Buffer()
                        buffer.writeAll(gzippedResponseBody)
                    } finally {
                        gzippedResponseBody?.close()
                    }
                }
                var responseCharset = responseBody.contentType()
                    ?.charset(StandardCharsets.UTF_8)
                if (responseCharset == null) responseCharset = StandardCharsets.UTF_8

                // Binary content sends its event here and returns early, so the trailing newline
                // and the shared send below are never reached.
                if (!buffer.isPlainText()) {
                    val body = "HTTP END (" +messageString + ") (binary " + buffer.size + "-byte body omitted)"
                    requestBuilder.append("\n")
                    requestBuilder.append(body)
                    requestBuilder.append("\n")
                    loggerManager.send(
                        Event(
                            toFlag(response.code),
                            eventType,
                            requestBuilder.toString(),
                            dateStart,
                            errorLabels(response.code),
                        )
                    )
                    return response
                }
                // An unknown length (-1) still prints the body; only a declared zero length skips
                // it.
                if (contentLength != 0L) {
                    requestBuilder.append("\n")
                    requestBuilder.append("RESPONSE BODY :")
                    // Bodies longer than loggerManager.sendDelayMs bytes are cut to that many
                    // bytes and marked with "....."; for example, a 5000-byte body with a cap of
                    // 1000 shows its first 1000 bytes. Reading from a clone leaves buffer.size
                    // intact for the END line.
                    if (buffer.size > loggerManager.sendDelayMs) {
                        requestBuilder.append("\n")
                        requestBuilder.append(
                            buffer.clone().readString(loggerManager.sendDelayMs, responseCharset!!)
                        )
                        requestBuilder.append(".....")
                    } else {
                        requestBuilder.append("\n")
                        requestBuilder.append(buffer.clone().readString(responseCharset!!))
                    }
                }
                // For example, a 300-byte gzip body that inflates to 1200 bytes reports
                // "1200-byte, 300-gzipped-byte body".
                if (gzippedLength != null) {
                    requestBuilder.append("\n")
                    requestBuilder.append(
                        "HTTP END (" + messageString + ") (" + buffer.size + "-byte, " + gzippedLength + "-gzipped-byte body)"
                    )
                } else {
                    requestBuilder.append("\n")
                    requestBuilder.append("HTTP END ($messageString)  (" + buffer.size + "-byte body)")
                }
            }
            requestBuilder.append("\n")
            // toFlag maps codes below 400 to debugFlag and all others to criticalFlag, and
            // errorLabels adds error_code only from 400 up; for example, 404 gives criticalFlag
            // with error_code "404".
            loggerManager.send(
                Event(
                    toFlag(response.code),
                    eventType,
                    requestBuilder.toString(),
                    dateStart,
                    errorLabels(response.code),
                )
            )
            return response
        } catch (t: Throwable ){
          // Any throwable from the logging path, including one rethrown from proceed above, lands
          // here, and the chain's original request is proceeded again with nothing logged.
          return chain.proceed(chain.request())
        }

    }

    /**
     * For example, "br" returns true, while a missing header, "identity" or "gzip" in any letter
     * case returns false; gzip is inflated by intercept instead.
     */
    private fun isEncoded(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        return contentEncoding != null && !contentEncoding.equals(
            "identity",
            ignoreCase = true
        ) && !contentEncoding.equals(
            "gzip",
            ignoreCase = true
        )
    }

    /**
     * Each pair is written as name:value with no space, and entries are separated by three spaces.
     */
    private fun appendHeader(headers: Headers, i: Int, stringBuilder: StringBuilder) {
        stringBuilder.append(headers.name(i) + ":" + headers.value(i) + "   ")
    }
}
