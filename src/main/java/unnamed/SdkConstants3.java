/*
 * Merges the AdModule and DailyStatusProvider contracts and adds one decoded string constant.
 */
package unnamed;

/**
 * 常量定义接口
 */
public interface SdkConstants3 extends AdModule, DailyStatusProvider  {
    String DECODED_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
