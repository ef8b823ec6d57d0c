/*
 * Declares the Room database over the Stat entity at schema version 1, exposing its DAO through
 * one abstract accessor.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.StatDao;

/**
 * 统计缓存数据库（实现类为 StatDatabase_Impl）
 */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {
    public abstract StatDao statDao();
}
