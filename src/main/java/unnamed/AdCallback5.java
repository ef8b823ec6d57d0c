/*
 * Functional interface that hands a single result of type T to deliver.
 */
package unnamed;

/**
 * 单个结果的回调（可写成 lambda）。
 */
public interface AdCallback5<T> {

    void deliver(T result);
}
