/*
 * Open-field data holder in which every value, including sex and expiresIn, is kept as a string
 * and may be null.
 */
package unnamed;

/**
 * 微信授权得到的用户信息（WeixinAuthHelper 填写，登录 / 绑定请求上送）。
 */
public class AdInfo4 {

    public String openId;
    public String unionId;
    public String nickName;
    public String headImgUrl;
    public String sex;
    public String country;
    public String province;
    public String city;
    public String accessToken;
    public String refreshToken;
    public String expiresIn;
    public String userId;
}
