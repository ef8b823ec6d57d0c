/*
 * One row of the Room table "stat": a cached event with its session, name, content, cache time and
 * upload flags.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 统计缓存表的一条记录（StatDaoImpl 按此列序绑定与读取）
 */
@Entity(tableName = "stat")
public class Stat {
    /**
     * An id of 0 tells Room to assign the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String sessionId;

    public String eventName;

    public String content;

    public long statCacheTime;

    public boolean uploadEnable;

    public boolean uploadSuccess;

    public Stat() {
    }

    @Override
    public String toString() {
        // Only the id, session, event, content and cache time are printed; the upload flags are
        // left out.
        return "Stat{id=" + id + ", sessionId=" + sessionId + ", eventName=" + eventName
                + ", content=" + content + ", statCacheTime=" + statCacheTime + "}";
    }
}
