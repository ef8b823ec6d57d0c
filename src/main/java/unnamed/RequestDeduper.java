/*
 * Sends each TestMatchInfo through AdApiClient at most once per key built from the event's owner
 * and testName. Keys that succeeded are stored as true in an MMKV instance fetched by name from
 * MmkvManager, so later sends skip them, while keys with a request in flight sit in the pending
 * list. send checks the store, then the list, then adds the key and issues the request. Both
 * callbacks drop the key from the list, but only success marks it in the store, so a key whose
 * request failed can be sent again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RequestDeduper {
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile RequestDeduper instance;
    private static final String cacheKey = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    /**
     * CopyOnWriteArrayList lets the request callbacks remove keys while send reads and adds them
     * without extra locking.
     */
    private final List<String> pending = new CopyOnWriteArrayList<>();

    private RequestDeduper() {
    }

    private void handleSuccess(String key,final TestMatchInfo ev, JSONObject response) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(cacheKey);
        if (mmkv != null) {
            // A missing store skips this write, so the same key is not recognised as sent on a
            // later call.
            mmkv.encode(key, true);
        }
        StringDecoder.decode(new byte[] {  }, new byte[] {  });
        String message = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + ev.toString() + StringDecoder.decode(new byte[] {  }, new byte[] {  });
        pending.remove(key);
    }

    private void handleError(final TestMatchInfo ev, String key, VolleyError error) {
        StringDecoder.decode(new byte[] {  }, new byte[] {  });
        String message = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + ev.toString() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + error.getMessage();
        pending.remove(key);
    }

    public static RequestDeduper getInstance() {
        if (instance == null) {
            synchronized (RequestDeduper.class) {
                if (instance == null) {
                    instance = new RequestDeduper();
                }
            }
        }
        return instance;
    }

    public void send(final TestMatchInfo ev) {
        // Plain concatenation, so owner "ab" with testName "c" and owner "a" with testName "bc"
        // both give key "abc" and are treated as the same event.
        String key = ev.owner + ev.testName;

        try {
            MMKV mmkv = MmkvManager.getInstance().getMmkv(cacheKey);

            // Already sent successfully before
            if (mmkv != null && mmkv.decodeBool(key)) {
                StringDecoder.decode(new byte[] {  }, new byte[] {  });
                String message = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + ev.toString() + StringDecoder.decode(new byte[] {  }, new byte[] {  });
                return;
            }

            // A request for this key is still in flight
            if (pending.contains(key)) {
                StringDecoder.decode(new byte[] {  }, new byte[] {  });
                String message = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + ev.toString() + StringDecoder.decode(new byte[] {  }, new byte[] {  });
                return;
            }

            // The key is added before sendRequest so a repeat send during the request returns
            // early; the catch below removes it again if anything in this block throws.
            pending.add(key);
            StringDecoder.decode(new byte[] {  }, new byte[] {  });
            String message = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + ev.toString() + StringDecoder.decode(new byte[] {  }, new byte[] {  });
            AdApiClient.getInstance().sendRequest(
                    ev,
                    response -> handleSuccess(key,ev, response),
                    error -> handleError(ev, key, error)
            );
        } catch (Exception e) {
            StringDecoder.decode(new byte[] {  }, new byte[] {  });
            String message = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + ev.toString() + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + e.getMessage();
            pending.remove(key);
        }
    }
}
