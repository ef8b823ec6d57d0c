/*
 * Two process-wide static switches, both false until some code sets them.
 */
package unnamed;

public class AppFlags {

    public static boolean debugEnabled;
    public static boolean sdkEnabled;
}
