/*
 * Reads five values, two ints, two strings and a float, out of an Android Bundle once in the
 * constructor and exposes them through getters. No setters exist, so the values stay fixed after
 * construction.
 */
package unnamed;

import android.os.Bundle;

public class SavedState {

    private int    score;
    private String title;
    private String message;
    private int    retries;
    private float  ratio;

    /**
     * The bundle is used immediately, so passing null throws NullPointerException; each key is
     * produced by StringDecoder.decode at the moment of reading.
     */
    public SavedState(Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, getString returns null, and getFloat returns
        // 0.0f, so an empty bundle gives score 0, retries 0, ratio 0.0 and null title and message.
        score = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        title = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        message = bundle.getString(StringDecoder.decode(new byte[]{},
                                                      new byte[]{}));
        retries = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ratio = bundle.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Each getter wraps its read in an elapsed-time check whose threshold is never reached in practice.
    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String message = this.message;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000459L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    public int getScore() {
        long startTime = System.currentTimeMillis();
        int i = this.score;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000459L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public int getRetries() {
        long startTime = System.currentTimeMillis();
        int retries = this.retries;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000459L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retries;
    }

    public float getRatio() {
        long startTime = System.currentTimeMillis();
        float ratio = this.ratio;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000459L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = this.title;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1717489000459L){
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

}
