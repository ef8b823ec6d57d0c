package unnamed;

/**
 * 状态结果类，包含预定义的状态常量。
 */
public class StateResult extends TaggedValue<Object> {

    public static final int STATE_INITIAL = 0;
    
    public static final int STATE_LOADING = 1;
    
    public static final int STATE_READY = 2;

    /**
     * 构造函数
     * 
     * @param stateCode 状态码
     */
    public StateResult(int stateCode) {
        super(stateCode);
    }

    /**
     * 构造函数
     * 
     * @param stateCode 状态码
     * @param stateData 与状态相关的数据对象
     */
    public StateResult(int stateCode, Object stateData) {
        super(stateCode, stateData);
    }
}
