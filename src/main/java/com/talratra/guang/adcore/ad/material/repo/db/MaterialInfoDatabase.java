/*
 * Room database whose only table is material_info at schema version 1, reached through
 * materialInfoDao.
 */
package com.talratra.guang.adcore.ad.material.repo.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.MaterialDao;

/**
 * 素材信息数据库（实现类为 MaterialInfoDatabase_Impl）
 */
@Database(entities = {MaterialInfo.class}, version = 1, exportSchema = false)
public abstract class MaterialInfoDatabase extends RoomDatabase {
    public abstract MaterialDao materialInfoDao();
}
