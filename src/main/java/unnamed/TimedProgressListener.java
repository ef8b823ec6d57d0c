/*
 * Implements ProgressListener with callbacks that ignore their arguments. onChunk, onError,
 * onProgress and onComplete each only read the clock twice in a row and print the gap if it passes
 * a fixed threshold. Any data, error message or percentage passed in is dropped, so a caller given
 * this listener gets one that records nothing.
 */
package unnamed;

public class TimedProgressListener implements ProgressListener {

    @Override
    public void onChunk(String data) {
        long start = System.currentTimeMillis();
        // No work lies between the two clock reads, so elapsed is only the clock's own step,
        // normally 0.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onError(String message) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onProgress(int percent) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
