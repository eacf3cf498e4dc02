// Stand-in for kotlin.coroutines.jvm.internal.ModuleNameRetriever.Cache (private in kotlin-stdlib):
// the three reflective methods that read a class's module name, null where there are none.
package app.cache;

import java.lang.reflect.Method;

public final class LookupCache {
    public final Method getModuleMethod;
    public final Method getDescriptorMethod;
    public final Method nameMethod;

    public LookupCache(Method getModuleMethod, Method getDescriptorMethod, Method nameMethod) {
        this.getModuleMethod = getModuleMethod;
        this.getDescriptorMethod = getDescriptorMethod;
        this.nameMethod = nameMethod;
    }
}
