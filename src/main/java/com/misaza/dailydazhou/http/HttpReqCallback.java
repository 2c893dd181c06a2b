/*
 * Base OkGo callback that parses each response into the subclass's type argument and routes the
 * result to abstract hooks. OkGo calls onStart, then convertResponse with the raw OkHttp response,
 * then onSuccess or onError, then onFinish; the optional view shows a loader between start and
 * finish and toasts for errors. Parsing uses a Gson instance with lenient numeric adapters and
 * retries once without the data field if the first parse fails. T must be HttpResault or a
 * subclass, because onSuccess casts the body to it to read the business code.
 */
package com.misaza.dailydazhou.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.$Gson$Types;
import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.tools.LogHelper;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

public abstract class HttpReqCallback<T> implements Callback<T> {
    /**
     * May be null when the no-argument constructor is used; every UI call checks it, so the
     * callback also works without a view.
     */
    IBaseView iBaseView;

    public HttpReqCallback(IBaseView iBaseView) {
        this.iBaseView = iBaseView;
    }

    public HttpReqCallback() {
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (iBaseView != null) {
            iBaseView.showLoading();
        }
    }

    @Override
    public void onFinish() {
        if (iBaseView != null) {
            iBaseView.hideLoading();
        }

    }

    @Override
    public void onError(Response<T> response) {
        // No raw response means no HTTP reply arrived, so only the exception is available and it
        // goes to onFailed; otherwise the HTTP status code is toasted and passed to onServerError.
        if (response.getRawResponse() == null) {
            onFailed(response.getException());
        } else {
            if (iBaseView != null) {
                if (response.getRawResponse() != null) {
                    response.getRawResponse().body();
                }
                iBaseView.showMessageToast("服务器异常" + response.getRawResponse().code());
            }
            onServerError(response.getRawResponse().code(), "服务器异常");
        }
    }

    @Override
    public void onSuccess(Response<T> response) {
        // The cast holds only when T is HttpResault or a subclass; any other T throws
        // ClassCastException here.
        HttpResault httpResault = (HttpResault) response.body();
        if (httpResault == null) {
            //bean null 有可能是解析导致，有可能是服务器给的数据有问题。
            onFailed(new JsonSyntaxException("数据解析错误"));
            return;
        }
        // A non-empty code counts as a business failure even with a success status, and an empty
        // or null code counts as success: code "" reaches onComplete, while code "401" toasts the
        // message and calls onBusinessFailed("401").
        if (!TextUtils.isEmpty(httpResault.getCode())) {
            if (iBaseView != null) {
                iBaseView.showMessageToast(httpResault.getMessage());
            }
            onBusinessFailed(httpResault.getCode());
        } else if (response.body() != null) {
            onComplete(response.body());
        }
    }

    @Override
    public void onCacheSuccess(Response<T> response) {
    }

    @Override
    public void uploadProgress(Progress progress) {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // The body stream can be read only once; string() consumes it, so everything below works
        // from result.
        String result = response.body().string();
        // Resolved from the generic superclass, so the callback must be created as a subclass with
        // a concrete type argument, such as new HttpReqCallback<Foo>(view){...}; a raw subclass
        // makes getSuperclassTypeParameter throw.
        Type type = getSuperclassTypeParameter(getClass());
        T data = null;
        try {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Double.class, new DoubleDes())
                    .registerTypeAdapter(double.class, new DoubleDes())
                    .registerTypeAdapter(Integer.class, new IntDes())
                    .registerTypeAdapter(int.class, new IntDes())
                    .registerTypeAdapter(Float.class, new FloatDes())
                    .registerTypeAdapter(float.class, new FloatDes())
                    .create();
            data = gson.fromJson(result, type);
        } catch (JsonSyntaxException e) {
            // 解析失败时去掉 data 字段后重新解析
            if (result.contains("data")) {
                JSONObject jsonObject = new JSONObject(result);
                jsonObject.remove("data");
                result = jsonObject.toString();
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(Double.class, new DoubleDes())
                        .registerTypeAdapter(double.class, new DoubleDes())
                        .registerTypeAdapter(Integer.class, new IntDes())
                        .registerTypeAdapter(int.class, new IntDes())
                        .registerTypeAdapter(Float.class, new FloatDes())
                        .registerTypeAdapter(float.class, new FloatDes())
                        .create();
                data = gson.fromJson(result, type);
            }
            e.printStackTrace();
            LogHelper.e("JSON解析错误");
        }
        return data;
    }

    /**
     * Returns the first type argument of the immediate superclass, canonicalized into a form Gson
     * accepts.
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {

        Type superclass = subclass.getGenericSuperclass();
        // A plain Class here means the subclass extends the raw type, so there is no type argument
        // to parse into.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // 解析泛型字段类型
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    public abstract void onComplete(T response);

    public abstract void onFailed(Throwable throwable);

    /**
     * Does nothing by default; override to react to a non-empty business code after the toast.
     */
    public void onBusinessFailed(String code) {

    }

    /**
     * 服务器异常
     *
     * @param errorCode 异常代码
     * @param error     异常信息
     */
    public void onServerError(int errorCode, String error) {
    }

    /***
     * 异常状态回调
     * @param errorCode
     */
    public static void HandleErrorCode(int errorCode) {
        switch (errorCode) {

            case HttpCode.SYNAX_ERROR:
                break;
            case HttpCode.METHOD_ERROD:
                break;
            case HttpCode.UNSUPPORT_CONNECTED:
                break;
            case HttpCode.SERVER_ERROR:
                break;
            case HttpCode.BAD_GATE_WAY:
                break;
            case HttpCode.GATE_WAY_CONNECT_TIME_OUT:
                break;
        }

    }

    /**
     * Named HTTP status codes used as the cases of HandleErrorCode's switch.
     */
    public static class HttpCode {
        public final static int NOT_FOUND = 404;
        public final static int SYNAX_ERROR = 400;
        public final static int METHOD_ERROD = 405;
        public final static int UNSUPPORT_CONNECTED = 505;
        public final static int SERVER_ERROR = 500;
        public final static int BAD_GATE_WAY = 502;
        public final static int GATE_WAY_CONNECT_TIME_OUT = 504;

    }

    /**
     * Reads the value through BigDecimal, so numeric strings such as "3.50" are accepted as well
     * as plain numbers.
     */
    class DoubleDes implements JsonDeserializer<Double> {
        @Override
        public Double deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            if (jsonElement != null) {
                return jsonElement.getAsBigDecimal().doubleValue();
            } else {
                return 0.00d;
            }

        }
    }

    /**
     * Truncates toward zero through BigDecimal.intValue, so 3.9 becomes 3 and "12.0" becomes 12;
     * values beyond int range keep only their low 32 bits.
     */
    class IntDes implements JsonDeserializer<Integer> {
        @Override
        public Integer deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            if (jsonElement != null) {
                return jsonElement.getAsBigDecimal().intValue();
            } else {
                return 0;
            }

        }
    }

    /**
     * Same BigDecimal route as DoubleDes, narrowed to float precision.
     */
    class FloatDes implements JsonDeserializer<Float> {
        @Override
        public Float deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            if (jsonElement != null) {
                return jsonElement.getAsBigDecimal().floatValue();
            } else {
                return 0.0f;
            }

        }
    }
}
