/*
 * Walks a chain of ad loaders linked through getNextLoader with a slow and a fast pointer to tell
 * whether the chain loops back on itself. When it does, the method returns two adjacent nodes
 * where the pointers meet, and null when the chain ends. The single static method keeps no state.
 * Each exit first compares its own elapsed time with a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCycleDetector {

    /**
     * 检测有向图的自环问题
     *
     * @param head 源头
     * @return 在自环中的最近的两个节点
     */
    public static com.talratra.guang.adcore.ad.loader.AdLoader[] findLoopNodes(AdLoader head) {
    long startTime = System.currentTimeMillis();

        // 如果 head == null, 或者 head 没有下一个节点, 直接返回
        if (head == null || head.getNextLoader() == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1717489000347L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // first 为慢指针，每次向后移动一位；second 为快指针，每次向后移动两位
        com.talratra.guang.adcore.ad.loader.AdLoader first = head;
        AdLoader previous;
        // next is the node the slow pointer moves onto at the top of each pass. It starts one step
        // past head, while second starts two steps past head.
        AdLoader next = head.getNextLoader();
        // second may already be null here, as in a two-node chain with no loop; the first check
        // inside the loop handles that.
        AdLoader second = head.getNextLoader().getNextLoader();
        while (true) {
            previous = first;
            first = next;
            // second 或其下一个节点为 null，证明链表已经走到末尾，没有环
            if (second == null
                    || second.getNextLoader() == null) {
                break;
            }
            // 快慢指针尚未相遇，继续向后移动
            if (second.getNextLoader() != first && second != first) {
                next = first.getNextLoader();
                second = second.getNextLoader().getNextLoader();
                continue;
            }
            // Example: in the loop A->B->A with head A, first is B and second is A, and A's next
            // is B, so this returns [A, B].
            if (second.getNextLoader() == first) {
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1717489000347L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return new AdLoader[]{second, first};
            }
            // second == first，快慢指针相遇
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1717489000347L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // previous is the node the slow pointer left on this pass, so previous and first are
            // neighbours in the loop.
            return new AdLoader[]{previous, first};
        }

        // Reached only after the fast pointer ran off the end, so the chain has no loop.
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717489000347L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
