/*
 * Describes one stored material row. createInstance fills every column; the primary key is left at
 * 0 so the database assigns it. sessionId joins source and id, and getUniqueId returns it as the
 * row's cache key. insertTime holds the time given to createInstance. insertDayInYear always comes
 * from the current synced clock.
 */
package com.talratra.guang.adcore.ad.material.repo.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Calendar;

import unnamed.TimeWindowUtils;

/**
 * 一条素材记录（MaterialDaoImpl 按此列序绑定与读取）：placementId 为素材所属的 id，sourceId 为来源，
 * requestId 为素材地址；sessionId = 来源 + id，内存缓存以它为键。
 */
@Entity(tableName = "material_info")
public class MaterialInfo {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String sessionId;

    public String sourceId;

    public String requestId;

    public String placementId;

    /** 记录时间；有期限的素材记的是到期时间 */
    public long insertTime;

    public long insertDayInYear;

    public MaterialInfo() {
    }

    /**
     * Joins source and id with a colon, for example source "A" and id "7" give "A:7"; a null part
     * becomes the text "null".
     */
    public static String getSessionId(String sourceName, String entityId) {
        return sourceName + ":" + entityId;
    }

    public static MaterialInfo createInstance(String entityId, String imageUrl, String sourceName) {
        return createInstance(entityId, imageUrl, sourceName, TimeWindowUtils.getSyncedTime());
    }

    /**
     * The passed time only sets insertTime, so a record stamped with a future expiry time still
     * gets today's day number.
     */
    public static MaterialInfo createInstance(String entityId, String imageUrl, String sourceName, long time) {
        MaterialInfo info = new MaterialInfo();
        info.placementId = entityId;
        info.requestId = imageUrl;
        info.sourceId = sourceName;
        info.sessionId = getSessionId(sourceName, entityId);
        info.insertTime = time;
        // Calendar.getInstance uses the device's default time zone, so the day number (1 to 366)
        // follows local midnight and restarts at 1 each new year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeWindowUtils.getSyncedTime());
        info.insertDayInYear = calendar.get(Calendar.DAY_OF_YEAR);
        return info;
    }

    public String getUniqueId() {
        return sessionId;
    }

    public String getRequestId() {
        return requestId;
    }
}
