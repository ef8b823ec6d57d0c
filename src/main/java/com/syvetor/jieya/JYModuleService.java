package com.syvetor.jieya;

import com.syvetor.basis.componentprovider.ComponentManager;

import unnamed.ClassBinder;
import unnamed.ClassNameMapper;
import unnamed.CommonHelper;
import unnamed.ModuleRegistry;

/**
 * The app's module service: registers the SDK's modules (ClassNameMapper, ClassBinder) and starts
 * them (ModuleRegistry). ComponentManager creates it by class name.
 */
public class JYModuleService implements ComponentManager.ModuleService {

    @Override
    public void initModules() {
        ClassNameMapper.registerAllMappings();
        ClassBinder.registerAll();
        ModuleRegistry.initModules(CommonHelper.getApplication());
    }
}
