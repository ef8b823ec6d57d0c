/*
 * Specializes CachedJsonLoader. send and flush run the parent's versions unchanged, adding only an
 * elapsed-time check that prints above a fixed limit. getUrl supplies its value by passing a class
 * constant through decryptString.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class TimedStore extends CachedJsonLoader {

    /**
     * Decoded once at class initialization; getUrl decrypts it again on every call, and the result
     * is not kept.
     */
    private final static String storageKey = StringDecoder.decode(new byte[] {
        
            }, new byte[] {
    
    });

	public TimedStore(Context context) {
		super(context);
	}

	@Override
	public void send(JSONObject info) {
        long start = System.currentTimeMillis();
		// An exception from the parent's send propagates and skips the timing check.
		super.send(info);
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1717489000783L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }));
        }
	}
	
	@Override
	public void flush() {
        long start = System.currentTimeMillis();
		// An exception from the parent's flush propagates and skips the timing check.
		super.flush();
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1717489000783L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }));
        }
	}
	
	@Override
	public String getUrl() {
        long start = System.currentTimeMillis();
        String v = decryptString(storageKey);
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1717489000783L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }));
        }
		return v;
	}

}
