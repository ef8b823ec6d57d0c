package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

/**
 * 广告初始化帮助类
 * <p>
 * 继承 {@link BaseAdInit} 并实现 {@link AdInitCallback}，
 * 提供默认渠道、广告位、城市信息等方法
 */
public class AdInitHelper extends BaseAdInit implements AdInitCallback {
    /**
     * 获取默认渠道
     * 默认返回 -1
     *
     * @param context 上下文
     * @return 渠道标识
     */
    @Override
    public int getChannel(Context context) {
        return -1;
    }

    @Override
    public void init(Application application) {
        super.init(application);
    }

    /**
     * 默认直接回调失败
     *
     * @param context  上下文
     * @param callback 回调
     */
    @Override
    public void checkEnabled(Context context, AdCallback6<Boolean> callback) {
        if (callback != null) {
            callback.onFail(StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取默认广告位
     * 默认返回 -1
     *
     * @param context 上下文
     * @return 广告位标识
     */
    @Override
    public int getPosition(Context context) {
        return -1;
    }

    /**
     * 获取当前城市信息
     *
     * @return 城市名称，若没有用户信息则返回 null
     */
    @Override
    public String getCurrentCity() {
        UserInfoProvider provider = ModuleRegistry.getModule(UserInfoProvider.class);
        UserInfo userInfo = provider.getUserInfo();
        if (userInfo != null) {
            return userInfo.getCurrentCity();
        }
        return null;
    }
}
