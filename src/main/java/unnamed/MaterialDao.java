/*
 * Room DAO over MaterialInfo rows: lookups and counts by day of year, placement, session or source
 * id, plus inserts and deletes by id or by day.
 */
package unnamed;

import androidx.room.Dao;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.List;

/**
 * 素材信息表的访问接口（实现为 MaterialDaoImpl）
 */
@Dao
public interface MaterialDao {
    List<MaterialInfo> findByDayInYear(int dayInYear);

    void insertAll(List<MaterialInfo> list);

    List<MaterialInfo> getAll();

    int countByPlacementId(String placementId);

    int countBySessionId(String sessionId);

    List<MaterialInfo> findBySourceId(String sourceId);

    void insert(MaterialInfo materialInfo);

    int deleteById(int id);

    /** 删掉不是 dayInYear 这天记下的记录，返回删掉的条数 */
    int deleteStaleInfos(int dayInYear);
}
