package unnamed;

/**
 * 广告源的注册信息（各广告源的 Initializer 登记到 AdSourceManager）。
 */
public class AdSourceInfo {

    /** 广告源类型名（AdSource2.getSourceType()），注册表的 key */
    public String sourceName;

    /** 广告源（AdSource2 子类） */
    public Class<?> sdkClass;

    /** 加载器工厂（AdLoaderFactory4 实现） */
    public Class<?> loaderFactoryClass;

    /** 广告源版本号 */
    public int version;

    /** 广告源版本名 */
    public String sourceTag;

    /** 广告源（AdSource2 子类），Sigmob 的注册信息写在这里 */
    public Class<?> adapterClass;

    /** 广告源版本号，Sigmob 的注册信息写在这里 */
    public int sourceId;

    /** 广告源版本名，Sigmob 的注册信息写在这里 */
    public String sourceKey;
}
