// Stand-in for ViewModelInitializer: makes a view model of its class through the class's no-argument constructor.
package z0

class f_2(@JvmField val clazz: Class<*>) {
    fun create(): Any = clazz.getDeclaredConstructor().newInstance()
}
