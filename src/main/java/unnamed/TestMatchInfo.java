/*
 * Holds one test-match entry that fastjson maps through the JSONField names, with match kept as an
 * int flag.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 测试匹配对象结构
 */
public class TestMatchInfo {
    // 是否匹配
    @JSONField(name = "isMatch")
    public int match;
    // 测试名称
    @JSONField(name = "testName")
    public String testName;
    // 所有者
    @JSONField(name = "owner")
    public String owner;

    /**
     * Concatenates decoded labels with the fields, wraps owner and testName in single quotes and
     * closes with a brace.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + match + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + owner + '\'' + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + testName + '\'' + '}';
    }
}
