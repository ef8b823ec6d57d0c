/*
 * Wraps the UMeng social SDK's WeChat calls for fetching the user's profile and for removing the
 * stored authorization. Each method hands a listener to UMShareAPI and maps the complete, error
 * and cancel events onto the given LoadCallback2; start events are ignored. A null callback is
 * allowed; the SDK call still runs but nothing is reported.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuthHelper {

	public static void getWeixinUserInfo(Activity context, final LoadCallback2 callback) {
		// The result arrives later through the listener, not as a return value.
		UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA media) {
			}

			@Override
			public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
				if (callback != null) {
					// Copies each profile entry out of the SDK map by its decoded key. A key
					// missing from the map leaves that field null.
					AdInfo4 userInfo = new AdInfo4();
					userInfo.openId = (map.get(StringDecoder.decode(new byte[] {}, new byte[] {})));
					userInfo.nickName = (map.get(StringDecoder.decode(new byte[] {}, new byte[] {})));
					userInfo.headImgUrl = (map.get(StringDecoder.decode(new byte[] {}, new byte[] {})));
					userInfo.country = (map.get(StringDecoder.decode(new byte[] {}, new byte[] {})));
					userInfo.province = (map.get(StringDecoder.decode(new byte[] {}, new byte[] {})));
					userInfo.city = (map.get(StringDecoder.decode(new byte[] {}, new byte[] {})));
					userInfo.sex = (map.get(StringDecoder.decode(new byte[] {}, new byte[] {})));
					userInfo.unionId = (map.get(StringDecoder.decode(new byte[] {}, new byte[] {})));
					userInfo.accessToken = (map.get(StringDecoder.decode(new byte[] {}, new byte[] {})));
					userInfo.refreshToken = (map.get(StringDecoder.decode(new byte[] {}, new byte[] {})));
					userInfo.expiresIn = (map.get(StringDecoder.decode(new byte[] {}, new byte[] {})));
					callback.onSuccess(userInfo);
				}
			}

			@Override
			public void onError(SHARE_MEDIA media, int i, Throwable throwable) {
				if (callback != null) {
					// The error text joins a decoded prefix, the SDK's integer code, a decoded
					// separator, and the throwable's message. An empty string stands in when the
					// throwable is null.
					callback.onError(StringDecoder.decode(new byte[] {}, new byte[] {}) + i + StringDecoder.decode(new byte[] {}, new byte[] {}) + (throwable == null ? "" : throwable.getMessage()));
				}
			}

			@Override
			public void onCancel(SHARE_MEDIA media, int i) {
				if (callback != null) {
					callback.onCancel();
				}
			}
		});
	}

	public static void logoutWeixin(Activity context, final LoadCallback2 callback) {
		UMShareAPI.get(context).deleteOauth(context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA media) {
			}

			@Override
			public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
				if (callback != null) {
					// Logout carries no data, so success passes null.
					callback.onSuccess(null);
				}
			}

			@Override
			public void onError(SHARE_MEDIA media, int i, Throwable throwable) {
				if (callback != null) {
					// Unlike the profile call, this error text includes no code or throwable
					// detail.
					callback.onError(StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
			}

			@Override
			public void onCancel(SHARE_MEDIA media, int i) {
				if (callback != null) {
					callback.onCancel();
				}
			}
		});
	}

}
