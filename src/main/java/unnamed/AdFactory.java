/*
 * Builds an ad view for an integer ad type code, wrapping the given AdProvider: 5 yields a
 * MeteorAdView, 1 yields a FeedVideoAd, and any other code yields null. Each exit path measures
 * how many milliseconds the construction took. It prints that figure with a decoded suffix only
 * when it exceeds a fixed threshold.
 */
package unnamed;

import com.talratra.guang.meteor.core.view.FeedVideoAd;

public class AdFactory {

    //根据广告类型创建对应的广告视图
    public static AdView2 createAd(int type, AdProvider adProvider){
        long startTime = System.currentTimeMillis();


        //根据广告类型创建对应的广告视图
        if (type == 5){
            // 流星广告
            MeteorAdView meteorAdView = new MeteorAdView(adProvider);
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000718L){
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return meteorAdView;

        }else if (type == 1){
            // 信息流
           FeedVideoAd feedVideoAd = new FeedVideoAd(adProvider);
            long endTime = System.currentTimeMillis();
            long taskTime = endTime - startTime;
            if (taskTime > 1717489000718L){
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return feedVideoAd;
        }

        // Reached for every type other than 5 and 1, so callers must handle the null result.
        long endTime = System.currentTimeMillis();
        long taskTime = endTime - startTime;
        if (taskTime > 1717489000718L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 返回null，表示没有创建任何广告视图
        return null;
    }


}
