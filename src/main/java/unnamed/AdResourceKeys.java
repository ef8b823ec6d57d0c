/*
 * Holds string keys as interface constants, each built once when the interface is initialized by
 * passing a pair of byte arrays to SdkConstants.decode, so readers see them as plain String
 * fields.
 */
package unnamed;

public interface AdResourceKeys {

    String SDK_NAME_KEY = SdkConstants.decode(new byte[]{}, new byte[]{});
    String URL_KEY = SdkConstants.decode(new byte[]{}, new byte[]{});
    String CHANNEL_KEY = SdkConstants.decode(new byte[]{}, new byte[]{});

    String IMAGE_KEY = SdkConstants.decode(new byte[]{}, new byte[]{});
    String VIEW_KEY = SdkConstants.decode(new byte[]{}, new byte[]{});

    String APP_KEY = SdkConstants.decode(new byte[]{}, new byte[]{});
    String CONTAINER_KEY = SdkConstants.decode(new byte[]{}, new byte[]{});
    String LAYOUT_KEY = SdkConstants.decode(new byte[]{}, new byte[]{});
}
