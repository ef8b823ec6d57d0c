/*
 * Sends game account login requests to ApiUrls.gameLoginUrl, either with a username and password
 * or with a user ID and token. Both entry points build a JSON parameter string with
 * buildLoginParams and pass it to the inherited send. send encrypts that string with the
 * PublicEncryptor and later maps the reply to GameAccountLoginResponse.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.pack.bean.GameAccountLoginResponse;

import org.json.JSONObject;

public class GameAccountLoginRequest extends DefaultJsonRequest<GameAccountLoginResponse> {

    /**
     * Only non-empty values become fields, so a null or empty argument is left out rather than
     * sent blank. For example, loginByToken passes null as the password, giving an object with
     * just the ID and token keys.
     */
    private String buildLoginParams(String username, String password, String token) {
        long startTime=System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(username)) {
                object.put(StringDecoder.decode(new byte[]{},new byte[]{}), username);
            }
            if (!TextUtils.isEmpty(password)) {
                object.put(StringDecoder.decode(new byte[]{},new byte[]{}), password);
            }
            if (!TextUtils.isEmpty(token)) {
                object.put(StringDecoder.decode(new byte[]{},new byte[]{}), token);
            }
        } catch (Exception e) {
            // A failed put is only printed, and whatever fields were already added are still
            // returned.
            e.printStackTrace();
        }
        String returnValue = object.toString();
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1717489000765L){System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));}        return returnValue;
    }

    /**
     * 用户密码登录
     *
     * @param username        用户账号
     * @param password        用户密码
     * @param successListener 成功返回
     */
    public void loginByPassword(String username, String password, AdCallback6<GameAccountLoginResponse> successListener) {
        long startTime=System.currentTimeMillis();
        String requestString = buildLoginParams(username, password, null);
        // Uses the application context from AppBootstrap rather than one supplied by the caller.
        send(AppBootstrap.getApplication(), ApiUrls.gameLoginUrl, requestString, successListener);
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1717489000765L){System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));}    }


    /**
     * 用户token登录
     *
     * @param u_ID            用户ID
     * @param token           登录令牌
     * @param successListener 成功返回
     */
    public void loginByToken(String u_ID, String token, AdCallback6<GameAccountLoginResponse> successListener) {
        long startTime=System.currentTimeMillis();
        // The user ID fills the same field that the username fills in password login.
        String requestString = buildLoginParams(u_ID, null, token);
        send(AppBootstrap.getApplication(), ApiUrls.gameLoginUrl, requestString, successListener);
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1717489000765L){System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));}    }

}
