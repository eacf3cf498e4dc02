// Stand-in for ViewModelInitializer: makes a view model of its class through the class's no-argument constructor.
package androidx.lifecycle.viewmodel

class ViewModelInitializer(@JvmField val clazz: Class<*>) {
    fun create(): Any = clazz.getDeclaredConstructor().newInstance()
}
