/*
 * Groups ad state codes and the string keys for ad text, views and prompts as constants, with each
 * group in its own nested interface so that callers name a key by its group.
 */
package unnamed;

public interface AdConstants {
    /**
     * These codes are distinct values from 1 to 4, and they are compile-time constants, so callers
     * copy them in at build time. Any change to a value means recompiling those callers.
     */
    interface AdStateCodes {
        int STATE_READY = 1;
        int STATE_LOADING = 2;
        int STATE_SHOWN = 3;
        int STATE_CLICKED = 4;
    }
    
    /**
     * These fields come from method calls rather than literals, so they are set when this
     * interface is first initialized. Reading any one of them runs all three decode calls.
     */
    interface AdTextKeys {
        String TITLE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String BODY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String BUTTON_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * Every key here is decoded together on first access. If any decode call throws,
     * initialization fails with an ExceptionInInitializerError.
     */
    interface AdViewKeys {
        String COUNTDOWN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String DEFAULT_TITLE_VIEW_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String AD_TAG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String BOTTOM_BUTTON_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String BANNER_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String CLOSE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LOGO_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String CLOSE_BUTTON_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LOGO_IMAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String DEFAULT_BUTTON_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String DEFAULT_TITLE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SUBTITLE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String AD_TAG_IMAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String BODY_TEXT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String AD_ICON_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * Initialized separately from the other groups, so its keys are decoded only when one of them
     * is first read.
     */
    interface AdPromptKeys {
        String PROMPT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HINT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FALLBACK_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
