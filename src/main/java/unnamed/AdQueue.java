/*
 * Keeps a stack of ad response holders, newest on top, and reports the top one to EventTracker on
 * demand. pushAd, popAd and removeAd change the stack and then call dumpStack, which builds text
 * about the top entry only when DebugConfig is enabled. showCurrentAd reads the top without
 * removing it and does nothing unless the component switch is on.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

/**
 * 广告队列对象
 */
public class AdQueue {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used as a stack: push and pop work on the head and peek reads the head, so the most recently
     * pushed holder is the one shown.
     */
    private final LinkedList<ResponseHolder> adStack = new LinkedList<>();

    private AdQueue() {
    }

    public static AdQueue getInstance() {
        return InstanceHolder.getInstance();
    }

    private ResponseHolder peekAd() {
        if (adStack.isEmpty()) return null;
        return adStack.peek();
    }

    private void dumpStack() {
        ResponseHolder stackTop = peekAd();

        if (stackTop == null) return;

        if (stackTop.hasError() && stackTop.error != null) {
            if (DebugConfig.isEnabled()) {
                String stackTopText = StringDecoder.decode(new byte[]{}, new byte[]{}) + adStack.toString();
                String remoteTopText = StringDecoder.decode(new byte[]{}, new byte[]{}) + stackTop;
            }
            return;
        }

        if (stackTop.hasDetail() && stackTop.detail != null) {
            if (DebugConfig.isEnabled()) {
                String stackTopText = StringDecoder.decode(new byte[]{}, new byte[]{}) + adStack.toString();
                String remoteTopText = StringDecoder.decode(new byte[]{}, new byte[]{}) + stackTop;
            }
        }

    }

    public void pushAd(ResponseHolder adHolder) {
        // The error check runs first. A holder with an error of any source type outside the four
        // listed is dropped even if it also has a detail, and a holder with neither an error nor a
        // detail is never pushed.
        if (adHolder.hasError() && adHolder.error != null) {
            AInfoAdSourceType sourceType = adHolder.error.getInfoSourceType();
            if (sourceType == AInfoAdSourceType.REWARD_VIDEO ||
                    sourceType == AInfoAdSourceType.FULL_VIDEO ||
                    sourceType == AInfoAdSourceType.INTERACTION ||
                    sourceType == AInfoAdSourceType.SPLASH) {
                adStack.push(adHolder);
                dumpStack();
            }
            return;
        }

        if (adHolder.hasDetail() && adHolder.detail != null) {
            adStack.push(adHolder);
            dumpStack();
        }
    }

    public void popAd() {
        if (adStack.isEmpty()) return;
        adStack.pop();
        dumpStack();
    }

    public void showCurrentAd() {
        boolean switchState = ComponentManager.Companion.getInstance().getConfig().isSwitchOn();
        if (!switchState) return;

        StringDecoder.decode(new byte[]{}, new byte[]{});
        ResponseHolder adHolder = peekAd();

        if (adHolder == null) return;

        // An error wins over a detail here as well, so a holder carrying both is tracked only with
        // its ad id, placement id and message.
        if (adHolder.hasError()) {
            AdReportInfo adReportInfo = adHolder.error;

            if (adReportInfo == null) return;

            EventTracker.trackDetailEvent(adReportInfo.getAdId(), adReportInfo.getPlacementId(), adHolder.message);
            return;
        }

        if (adHolder.hasDetail()) {
            ResponseHolder.Detail detail = adHolder.detail;

            if (detail == null) return;

            EventTracker.trackSimpleEvent(detail.text, adHolder.message);
        }
    }

    public void removeAd(ResponseHolder removeHolder) {
        if (adStack.isEmpty()) return;

        // 栈中只剩一条时不移除
        if (adStack.size() == 1) {
            return;
        }

        // LinkedList.remove drops the first entry equal to removeHolder. If no entry matches, the
        // stack is unchanged, but dumpStack still runs.
        adStack.remove(removeHolder);
        dumpStack();
    }

    public static class InstanceHolder {

        private static final AdQueue INSTANCE = new AdQueue();

        private InstanceHolder() {
        }

        public static AdQueue getInstance() {
            return INSTANCE;
        }

    }

}
