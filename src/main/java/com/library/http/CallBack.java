/*
 * Retrofit callback that unwraps the JsonResult envelope and reduces every outcome to success with
 * the payload or fail with a code and message. A missing body, or an error result whose message is
 * blank, becomes the generic network error code. Transport failures are split only by whether the
 * throwable's text mentions a JSON syntax exception.
 */
package com.library.http;

import com.library.utils.CheckUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CallBack<T> implements Callback<JsonResult<T>> {

    @Override
    public void onResponse(Call<JsonResult<T>> call, Response<JsonResult<T>> response) {
        // Exceptions thrown by success or fail are caught here and only printed, so the caller
        // gets no further notification.
        try {
            JsonResult<T> jsonResult = response.body();
            if (jsonResult == null) {
                fail("500001", "网络错误");
                return;
            }
            if (jsonResult.isOk()) {
                success(jsonResult.object);
            } else {
                if (CheckUtil.isNull(jsonResult.message)) {
                    fail("500001", "网络错误");
                } else {
                    fail(jsonResult.code, jsonResult.message);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Call<JsonResult<T>> call, Throwable t) {
        try {

            // A Gson parse error surfaces here rather than in onResponse, so it is detected by the
            // throwable's text and reported as a data error.
            if (t != null && t.toString().contains("JsonSyntaxException"))
                fail("-10001", "数据错误");
            else
                fail("500001", "网络错误");
            t.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void success(T t);

    public abstract void fail(String code, String message);
}
