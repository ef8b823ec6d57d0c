package unnamed;

/**
 * 标志位存取帮助类
 * <p>
 * 基于 {@link AppPreferences} 实现，
 * 使用 {@link InstanceHolder} 实现单例模式，
 * 用于读取和写入布尔标志位。
 * </p>
 */
public class SharedPrefsHelper implements AdSource {

    /**
     * 获取 SharedPrefsHelper 单例实例
     *
     * @return 返回 SharedPrefsHelper 单例对象
     */
    public static SharedPrefsHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 读取 AppPreferences 中的标志位
     *
     * @return 返回保存的标志位，若不存在则返回 false
     */
    @Override
    public boolean readFlag() {
        return AppPreferences.getSettings(CommonHelper.getApplication()).getBoolean(StringCipher.decode(new byte[]{},
                new byte[]{}), false);
    }

    /**
     * 将标志位写入 AppPreferences 并提交
     *
     * @param flag 需要保存的布尔标志位
     * @return 返回提交的结果
     */
    @Override
    public boolean writeFlag(boolean flag) {
        AppPreferences preferences = AppPreferences.getSettings(CommonHelper.getApplication());
        preferences.putBoolean(StringCipher.decode(new byte[]{},
                new byte[]{}), flag);
        return preferences.commit2();
    }

    /**
     * 单例实例 Holder 类
     * <p>
     * 使用静态内部类方式实现延迟加载单例，保证线程安全
     * </p>
     */
    public static class InstanceHolder {

        private final static SharedPrefsHelper INSTANCE = new SharedPrefsHelper();

        private InstanceHolder() {
        }

        /**
         * 获取单例实例
         *
         * @return 返回 {@link SharedPrefsHelper} 的单例对象
         */
        public static SharedPrefsHelper getInstance() {
            return INSTANCE;
        }
    }
}
