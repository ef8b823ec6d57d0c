/*
 * With its only constructor private, callers can only pass null.
 */
package unnamed;

/**
 * Report.ReportBuilder 公开构造方法的占位参数，构造器忽略它
 */
public final class BuilderToken {
    private BuilderToken() {
    }
}
