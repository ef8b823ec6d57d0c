/*
 * Sends a POST request whose JSON body wraps an optionally encrypted parameter string, and turns
 * the JSON reply into an instance of the subclass's type argument. send builds the body with
 * buildRequestBody, hands it to ApiRequest, routes replies through RequestCallback and reports
 * failures through CallbackPoster.postFailure. A reply reaches onResponse, then handleResponse;
 * parseJsonObject optionally decrypts and reparses it, and parseBody maps it with fastjson to the
 * class that getResponseClass finds. Subclasses choose the ciphers, and a null cipher passes text
 * through unchanged.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJsonRequest<T> {

    /**
     * The reply is logged even when request is null, but parsing and delivery are then skipped.
     * Otherwise the parsed body goes to CallbackPoster.postSuccess, and that body may be null.
     */
    private void handleResponse(AdCallback6 request, JSONObject response) {
        long startTime=System.currentTimeMillis();
          AppLog.info(StringDecoder.decode(new byte[]{},new byte[]{}) , StringDecoder.decode(new byte[]{},new byte[]{}) + response);
        // 解析响应对象
        if (request != null) {
            T parseResponse = parseBody(response);
            AppLog.info(StringDecoder.decode(new byte[]{},new byte[]{}) , StringDecoder.decode(new byte[]{},new byte[]{})
                                    + (parseResponse == null ? StringDecoder.decode(new byte[]{},new byte[]{}) : parseResponse));
            CallbackPoster.postSuccess(request, parseResponse);
        }
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1717489000764L){System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));}    }

    /**
     * 将响应转为json对象，需要时先解密
     *
     * @return 返回解析后的json对象
     */
    private JSONObject parseJsonObject(JSONObject response) {
        long startTime=System.currentTimeMillis();
        JSONObject returnValue=null;
        if (response == null){returnValue = null;
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1717489000764L){System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));}        return returnValue;}

        // The whole reply is serialized to text so the decryptor can transform it. With no
        // decryptor, the same text is simply reparsed.
        String originalString = response.toString();

        // 是否需要解密
        String decodeString = getDecryptor() != null
                ? getDecryptor().transform(originalString)
                : originalString;

        JSONObject object = null;
        // If the decrypted text is not valid JSON, the stack trace is printed and null is
        // returned, which parseBody treats as having no body.
        try {
            object = new JSONObject(decodeString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        returnValue = object;
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1717489000764L){System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));}        return returnValue;
    }

    /**
     * 解析业务所需数据部分
     */
    private T parseBody(JSONObject response) {
        long startTime=System.currentTimeMillis();
        T returnValue=null;
        JSONObject decodeJsonObject = parseJsonObject(response);
        Class<T> responseClass = getResponseClass();
        if (decodeJsonObject == null ) {returnValue = null;
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1717489000764L){System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));}        return returnValue;}
        
        T body = null;
        // A null response class gives a null body instead of an exception.
        if (responseClass != null) {
            body = JSON.parseObject(decodeJsonObject.toString(), getResponseClass());
        }

        returnValue = body;
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1717489000764L){System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));}        return returnValue;
    }

    /**
     * Reads the type argument of the immediate generic superclass. For GameAccountLoginRequest
     * that is DefaultJsonRequest<GameAccountLoginResponse>, giving GameAccountLoginResponse.class.
     * A direct DefaultJsonRequest<T> sees BaseJsonRequest<T>, whose argument is a type variable,
     * so the cast fails, is caught, and null comes back.
     */
    private Class<T> getResponseClass() {
        long startTime=System.currentTimeMillis();
        Class<T> returnValue=null;
        // The superclass must be parameterized; otherwise this cast throws outside the try block.
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        Class<T> tClz = null;
        if (parameterizedType != null) {
            Type[] types = parameterizedType.getActualTypeArguments();
            try {
                tClz = (Class<T>) types[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        returnValue = tClz;
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1717489000764L){System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));}        return returnValue;
    }

    /**
     * Returning null from either cipher method turns that transformation off.
     */
    public abstract Cipher2 getEncryptor();

    public abstract Cipher2 getDecryptor();

    /**
     * The body has one field, which holds the encrypted or plain parameter string under a decoded
     * key.
     */
    private JSONObject buildRequestBody(String params) {
        long startTime=System.currentTimeMillis();
        JSONObject returnValue=null;
        String encodedContent = getEncryptor() != null ? getEncryptor().transform(params) : params;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}) , encodedContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        returnValue = jsonObject;
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1717489000764L){System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));}        return returnValue;
    }

    public void send(Context context, String url, String params, AdCallback6<T> successListener) {
        long startTime=System.currentTimeMillis();
                AppLog.info(StringDecoder.decode(new byte[]{},new byte[]{}) , StringDecoder.decode(new byte[]{},new byte[]{}));
        JSONObject requestBody = buildRequestBody(params);
        // Successful replies go to a RequestCallback built with this request object and the
        // listener; errors go to the lambda below.
        ApiRequest.newBuilder(context).setUrl(url).setMethod(Request.Method.POST).setParams(requestBody)
                .setSuccessListener(new RequestCallback(this, successListener))
                .setErrorListener(error -> {
                    long lambdaStartTime=System.currentTimeMillis();
                    AppLog.info(StringDecoder.decode(new byte[]{},new byte[]{}) , StringDecoder.decode(new byte[]{},new byte[]{}) + error.getMessage());
                    // A null listener means no failure is delivered, though the error is still
                    // logged.
                    if (successListener != null) {
                        CallbackPoster.postFailure(successListener, error.getMessage());
                    }
                    long lambdaCostTime=System.currentTimeMillis()-lambdaStartTime;
        if(lambdaCostTime>1717489000764L){System.out.println(lambdaCostTime+StringDecoder.decode(new byte[]{},new byte[]{}));}                })
                .build().sendRequest();
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1717489000764L){System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));}    }

    /**
     * Entry for a reply. request is the listener to notify, and a null one makes handleResponse
     * skip parsing.
     */
    public void onResponse(AdCallback6 request, JSONObject response) {
        handleResponse(request, response);
    }
}
