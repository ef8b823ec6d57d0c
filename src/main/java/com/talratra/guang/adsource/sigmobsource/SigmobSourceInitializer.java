/*
 * Registers one ad source with AdSourceManager when androidx.startup runs this initializer. create
 * delegates to createInternal, which builds a fresh AdSourceInfo through newAdSourceInfo, passes
 * it to AdSourceManager.registerConfig and returns true as the initializer's result. dependencies
 * returns an empty list, so no other initializer has to run first. Each method times itself and
 * prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package com.talratra.guang.adsource.sigmobsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceInfo;
import unnamed.AdSourceManager;
import unnamed.DefaultAdLoaderFactory;
import unnamed.StringDecoder;
import unnamed.WindAdsAdapter;

/**
 * 广告源sdk初始化逻辑
 *
 */
public  class SigmobSourceInitializer implements Initializer  {
    /**
     * Builds a new AdSourceInfo on each call. It pairs WindAdsAdapter as the adapter with
     * DefaultAdLoaderFactory as the loader factory under the fixed id 30010, and StringDecoder
     * produces the name and key.
     */
    private AdSourceInfo newAdSourceInfo() {
        long startTime=System.currentTimeMillis();
        AdSourceInfo info = new AdSourceInfo();
         
       info .sourceName = StringDecoder.decode(new byte[]{},new byte[]{}
        );
        info.adapterClass = WindAdsAdapter.class;
        info.loaderFactoryClass = DefaultAdLoaderFactory.class;
        info.sourceId = 30010;
        info.sourceKey = StringDecoder.decode(new byte[]{},new byte[]{}
        );
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1717489000573L){System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));}        return info;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long startTime=System.currentTimeMillis();
        // The Boolean returned here becomes the value androidx.startup keeps as this initializer's
        // result.
        Boolean result=createInternal(context);
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1717489000573L){System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));}        return result;
    }

    /**
     * 返回空列表
     *
     * @return 没有依赖的 Initializer
     */
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime=System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> returnValue=Collections.emptyList();
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1717489000573L){System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));}        return returnValue;
    }

    @NonNull
    public Boolean createInternal(@NonNull Context context) {
        long startTime=System.currentTimeMillis();
        // 注册广告源信息
        Boolean returnValue=null;
        // Registration runs before true is assigned. If registerConfig throws, the exception
        // propagates out of create and false is never returned.
        AdSourceManager.registerConfig(newAdSourceInfo());
        returnValue= true;
        
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1717489000573L){System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));}        return returnValue;
    }
}
