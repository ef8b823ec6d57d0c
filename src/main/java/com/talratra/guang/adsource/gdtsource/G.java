/*
 * Registers a single ad source configuration with AdSourceManager as an androidx.startup
 * Initializer. On startup, create forwards to registerAdSource, which asks newAdSourceInfo for a
 * new AdSourceInfo, passes it to AdSourceManager.registerConfig, then returns Boolean.TRUE for
 * create to return. dependencies reports an empty list, so this initializer declares nothing that
 * must run before it. All four methods compare their elapsed milliseconds with one fixed threshold
 * and print only above it, and the class holds no state.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactory;
import unnamed.AdSourceInfo;
import unnamed.AdSourceManager;
import unnamed.GdtSdkAdapter;
import unnamed.StringDecoder;

public class G implements Initializer {
    
    /**
     * Produces a fresh AdSourceInfo per call with GdtSdkAdapter as the SDK class, AdLoaderFactory
     * as the loader factory and version 30100.
     */
    private AdSourceInfo newAdSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceInfo adSourceInfo = new AdSourceInfo();
        adSourceInfo.sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceInfo.sdkClass = GdtSdkAdapter.class;
        adSourceInfo.loaderFactoryClass = AdLoaderFactory.class;
        adSourceInfo.version = 30100;
        adSourceInfo.sourceTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Prints the elapsed time once it passes the threshold
        long apkSize = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time is printed only when above the threshold, and the info is returned
        // regardless.
        if (apkSize > 1717488999786L) {
            System.out.println(apkSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceInfo;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // An immutable empty list means no prerequisite initializers.
        List<Class<? extends Initializer<?>>> dependencies = Collections.emptyList();
        long apkSize = System.currentTimeMillis() - currentTimeMillis;
        if (apkSize > 1717488999786L) {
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
        if (apkSize > 1717488999786L) {
            System.out.println(apkSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    public Boolean registerAdSource(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // registerConfig is called before the result is set, so if it throws, no TRUE reaches
        // create.
        AdSourceManager.registerConfig(newAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long apkSize = System.currentTimeMillis() - currentTimeMillis;
        if (apkSize > 1717488999786L) {
            System.out.println(apkSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
