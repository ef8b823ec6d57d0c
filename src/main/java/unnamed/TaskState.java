package unnamed;

/**
 * 任务状态（TaskStateSource 读写的值）
 */
public interface TaskState {
}
