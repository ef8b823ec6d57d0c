package unnamed;

/**
 * SlowCallLogger 记录耗时时传入的被计时对象
 */
public interface TimedTarget {
}
