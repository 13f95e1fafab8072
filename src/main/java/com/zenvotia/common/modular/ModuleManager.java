/*
 * Holds the names of enabled modules in one process-wide copy-on-write set, which ignores
 * duplicates; null names are skipped, and addModule is the only writer.
 */
package com.zenvotia.common.modular;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 记录App已启用的模块，重复添加只记一次
 */
public class ModuleManager {

    private static final ModuleManager instance = new ModuleManager();

    private final Set<String> modules = new CopyOnWriteArraySet<>();

    public static ModuleManager getInstance() {
        return instance;
    }

    public void addModule(String moduleName) {
        if (moduleName != null) {
            modules.add(moduleName);
        }
    }
}
