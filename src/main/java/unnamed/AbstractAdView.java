/*
 * Gives a generic native ad view base whose bindAdView override binds nothing to adContainer or
 * clickView. It only times its own empty body and prints the elapsed value when that exceeds a
 * fixed threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractAdView<T> extends BaseNativeAdView<T> {

    public AbstractAdView(T ad, @Nullable AdListener3 adCallback) {
        super(ad, adCallback);
    }

    @Override
    public void bindAdView(@NonNull ViewGroup adContainer, @NonNull View clickView) {
        long startTime = System.currentTimeMillis();
        
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000045L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
    }
}
