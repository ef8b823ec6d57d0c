package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 广告加载器比较器实现类
 *
 * 该类继承自DoubleComparator并实现了Comparator接口，用于按广告加载器的排序值进行比较。
 *
 * @see DoubleComparator 父类，提供基础的比较逻辑
 * @see Comparator Java标准比较器接口
 * @see AdLoader 广告加载器
 */
public class LoaderComparator extends DoubleComparator implements Comparator {
    /**
     * 比较两个广告加载器的大小关系
     *
     * 比较过程包括：
     * - 处理空值情况（null对象取值-1）
     * - 处理相同对象情况（返回0表示相等）
     * - 使用父类的compare2方法进行实际的数值比较
     *
     * @param adLoaderA 第一个需要比较的广告加载器对象
     * @param adLoaderB 第二个需要比较的广告加载器对象
     * @return 比较结果
     */
    public int compareLoaders(AdLoader adLoaderA, AdLoader adLoaderB) {
        // 处理第一个广告加载器为null的情况，默认值为-1
        double adLoaderAPriority = (adLoaderA != null) ? adLoaderA.getSortValue() : -1;

        // 处理第二个广告加载器为null的情况，默认值为-1
        double adLoaderBPriority = (adLoaderB != null) ? adLoaderB.getSortValue() : -1;

        // 快速路径：如果两个引用指向同一个对象，直接返回0表示相等
        if (adLoaderA == adLoaderB){
            return 0;
        } else {
            // 否则委托给父类的compare2方法进行实际比较
            return compare2(adLoaderAPriority, adLoaderBPriority);
        }
    }

    /**
     * 实现Comparator接口的compare方法
     *
     * @param obj1 第一个需要比较的对象，预期为AdLoader实例
     * @param obj2 第二个需要比较的对象，预期为AdLoader实例
     * @return 比较结果
     */
    @Override
    public int compare(Object obj1, Object obj2) {
        // 显式转换为AdLoader类型并调用主比较方法
        return compareLoaders((AdLoader) obj1, (AdLoader) obj2);
    }

}
