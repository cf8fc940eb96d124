/*
 * OkHttp interceptor that adds a sessionId header whenever Http.sessionId is set, logs the method,
 * the URL and the request body text, and passes the rebuilt request down the chain. The session
 * value itself is never written to the log.
 */
package com.library.http;

import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class RequestHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();

        Request.Builder builder = request.newBuilder();
        if (!CheckUtil.isNull(Http.sessionId)) {
            builder.addHeader("sessionId", Http.sessionId);//向所有请求加请求头
        }
        String requestLog = request.method() + " " + request.url();
        if (requestBody != null) {
            // The body is written into a separate buffer only for logging; the original body
            // object still goes out unchanged with the rebuilt request.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            // The body is decoded as UTF-8 text and appended after "?", so binary or multipart
            // bodies will log as unreadable text.
            requestLog += "?" + buffer.readString(Charset.forName("UTF-8"));//传递参数
        }

        // 只记录sessionId是否存在，不输出其值
        LogUtil.i("request sessionId", CheckUtil.isNull(Http.sessionId) ? "null" : "***");
        LogUtil.i(requestLog);

        return chain.proceed(builder.build());
    }
}
