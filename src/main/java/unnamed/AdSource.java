/*
 * Reads and writes one boolean flag; writeFlag also returns a boolean result.
 */
package unnamed;

/**
 * 一个布尔标志位的存取（SharedPrefsHelper 实现）。
 */
public interface AdSource {

    boolean readFlag();

    boolean writeFlag(boolean flag);
}
