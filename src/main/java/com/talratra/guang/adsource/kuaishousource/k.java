/*
 * Supplies one ad source entry to AdSourceManager when androidx.startup invokes this Initializer.
 * create hands off to registerAdSource, which takes a new AdSourceInfo from newAdSourceInfo,
 * registers it via AdSourceManager.registerConfig and returns Boolean.TRUE as the startup result.
 * dependencies is empty, so this initializer imposes no run order on others. Each method measures
 * how long it took and prints that figure only above a fixed threshold, and no fields persist
 * between calls.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderCreator;
import unnamed.AdSourceInfo;
import unnamed.AdSourceManager;
import unnamed.KsAdProvider;
import unnamed.StringDecoder;

public class k implements Initializer {

    /**
     * Returns a newly built AdSourceInfo on each call, linking KsAdProvider as sdkClass with
     * AdLoaderCreator as loaderFactoryClass and version 30100.
     */
    private AdSourceInfo newAdSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceInfo adSourceInfo = new AdSourceInfo();
        adSourceInfo.sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceInfo.sdkClass = KsAdProvider.class;
        adSourceInfo.loaderFactoryClass = AdLoaderCreator.class;
        adSourceInfo.version = 30100;
        adSourceInfo.sourceTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Prints the elapsed time once it passes the threshold
        long apkSize = System.currentTimeMillis() - currentTimeMillis;
        // Output occurs only past this threshold, and the configured info is returned either way.
        if (apkSize > 1717488999775L) {
            System.out.println(apkSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceInfo;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // The empty list returned here is immutable.
        List<Class<? extends Initializer<?>>> dependencies = Collections.emptyList();
        long apkSize = System.currentTimeMillis() - currentTimeMillis;
        if (apkSize > 1717488999775L) {
            System.out.println(apkSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dependencies;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean result = registerAdSource(context);
        long apkSize = System.currentTimeMillis() - currentTimeMillis;
        if (apkSize > 1717488999775L) {
            System.out.println(apkSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    public Boolean registerAdSource(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Registration precedes the TRUE result, so an exception from registerConfig propagates
        // out of create.
        AdSourceManager.registerConfig(newAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long apkSize = System.currentTimeMillis() - currentTimeMillis;
        if (apkSize > 1717488999775L) {
            System.out.println(apkSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
