package unnamed;

/**
 * 以 fastjson 注解字段序列化的数据对象的标记接口（AnnotatedFieldFilter 按其字段过滤）
 */
public interface Payload {
}
