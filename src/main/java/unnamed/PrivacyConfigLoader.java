/*
 * Stores the privacy page text for one category. Nothing happens when the user is logged out or
 * the category is empty. Otherwise a background task reads a JSON array of privacy configs from
 * assets and finds the first entry whose input category matches. It formats that entry's output
 * category and content into a string and writes it to MMKV.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {

    /**
     * 从 assets 读取隐私配置，把与 categoryIn 匹配的内容格式化后存入 MMKV
     */

    public static void savePrivacyContent(String categoryIn) {
        long startTime = System.currentTimeMillis();
        // Logged-out users get nothing stored, and no task is scheduled.
        if (PrivacyPolicyManager.getInstance().isLoggedOut()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000325L){
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty category also returns before any work is scheduled.
        if (TextUtils.isEmpty(categoryIn)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000325L){
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reading and parsing run inside a TaskRunner task, so this method returns before anything
        // is stored.
        TaskRunner.executeTask(() -> {
            long startTime1 = System.currentTimeMillis();
            String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When the asset text is null, nothing is stored.
            if (json != null) {
                try {
                    List<PrivacyConfigBean> configBeans = JSON.parseArray(json, PrivacyConfigBean.class);
                    for (PrivacyConfigBean configBean : configBeans) {
                        if (configBean != null) {
                            // Only the first matching entry is used; the break skips any later
                            // entries with the same category.
                            if (categoryIn.equals(configBean.categoryIn)) {
                                String pageContent = String.format(
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        configBean.categoryOut, configBean.content);
                                MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), pageContent);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1717489000325L){
                System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000325L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
