package unnamed;

import android.os.Bundle;

/**
 * 广告加载统计信息类
 * 用于记录广告加载过程中的各项数据，包括加载时间、过期时间、错误码等
 * 支持链式调用设置各个属性值
 */
public class AdLoadStats {

    /** 广告加载开始时间（毫秒时间戳），默认为0表示未设置 */
    private long loadStartMillis = 0;

    /** 广告加载结束时间（毫秒时间戳），默认为0表示未设置 */
    private long loadEndMillis = 0;

    /** 广告过期时间（毫秒时间戳），默认为0表示未设置 */
    private long expireMillis = 0;

    /** 错误码，默认值为0 */
    private int errorCode = 0;

    /** 广告优先级，默认为1 */
    private int priority = 1;

    /** 广告加载状态，默认为1 */
    private int status = 1;

    /** 重试次数，默认为1 */
    private int retryTimes = 1;

    /** 广告数量 */
    private int adCount;

    /**
     * 设置广告加载状态
     *
     * @param status 加载状态码
     * @return AdLoadStats 返回当前对象实例，支持链式调用
     */
    public AdLoadStats setStatus(int status) {
        this.status = status;
        return this;
    }


    /**
     * 设置广告加载完成时间
     *
     * @param loadEndMillis 加载完成时间戳（毫秒）
     * @return AdLoadStats 返回当前对象实例，支持链式调用
     */
    public AdLoadStats setLoadEndMillis(long loadEndMillis) {
        this.loadEndMillis = loadEndMillis;
        return this;
    }

    /**
     * 设置广告加载开始时间
     *
     * @param loadStartMillis 加载开始时间戳（毫秒）
     * @return AdLoadStats 返回当前对象实例，支持链式调用
     */
    public AdLoadStats setLoadStartMillis(long loadStartMillis) {
        this.loadStartMillis = loadStartMillis;
        return this;
    }

    /**
     * 设置广告加载重试次数
     *
     * @param retryTimes 重试次数
     * @return AdLoadStats 返回当前对象实例，支持链式调用
     */

    public AdLoadStats setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }

    /**
     * 设置错误码
     *
     * @param errorCode 错误码
     * @return AdLoadStats 返回当前对象实例，支持链式调用
     */
    public AdLoadStats setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    /**
     * 将广告加载统计信息转换为Bundle对象
     * 用于将统计数据传递给其他组件
     *
     * @return 包含各个统计字段的Bundle
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();

        // 将各个字段设置到Bundle中
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), loadStartMillis);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), loadEndMillis);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), expireMillis);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), priority);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), retryTimes);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), adCount);

        return bundle;
    }

    /**
     * 设置广告优先级
     *
     * @param priority 优先级
     * @return AdLoadStats 返回当前对象实例，支持链式调用
     */
    public AdLoadStats setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * 设置广告数量
     *
     * @param adCount 广告数量
     * @return AdLoadStats 返回当前对象实例，支持链式调用
     */
    public AdLoadStats setAdCount(int adCount) {
        this.adCount = adCount;
        return this;
    }

    /**
     * 设置广告过期时间
     *
     * @param expireMillis 广告过期时间戳（毫秒）
     * @return AdLoadStats 返回当前对象实例，支持链式调用
     */
    public AdLoadStats setExpireMillis(long expireMillis) {
        this.expireMillis = expireMillis;
        return this;
    }
}
