/*
 * Two shared constants: a configuration key produced by StringDecoder when the class loads, and
 * the fixed status code 1008.
 */
package unnamed;

public class Constants5 {

    public final static String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static int STATUS_CODE = 1008;
}
