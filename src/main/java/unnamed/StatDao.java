/*
 * Room access to cached Stat rows: read all or count them, insert one or a list, and delete all,
 * by id or by name.
 */
package unnamed;

import androidx.room.Dao;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/**
 * 统计缓存表的访问接口（实现为 StatDaoImpl）
 */
@Dao
public interface StatDao {
    List<Stat> getAll();

    void deleteAll();

    void deleteByIds(List<String> ids);

    void insertAll(List<Stat> statList);

    int count();

    void deleteByNames(List<String> names);

    void insert(Stat stat);

    void clearAll();
}
