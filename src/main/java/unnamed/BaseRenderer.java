/*
 * Stores the aspect ratio passed to the banner listener callback. The field starts at 0, because
 * DEFAULT_ASPECT_RATIO (16/9F, about 1.78) is never assigned here.
 */
package unnamed;

public abstract class BaseRenderer implements BannerListener {
    public static final float DEFAULT_ASPECT_RATIO = 16 / 9F;
    public float aspectRatio;


    @Override
    public void setAspectRatio(float ratio) {
        long beginTime = System.currentTimeMillis();
        this.aspectRatio = ratio;
        long lastTime = System.currentTimeMillis();
        if (lastTime - beginTime > 1717489000290L) System.out.println(lastTime - beginTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
    }
}
