// Stand-in for InitializerViewModelFactory: creates a view model with the initializer registered for its class.
package androidx.lifecycle.viewmodel

class InitializerViewModelFactory(vararg initializers: ViewModelInitializer) {
    private val initializers = initializers.toList()

    fun <T : Any> create(modelClass: Class<T>): T {
        val initializer = initializers.firstOrNull { it.clazz == modelClass }
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        return modelClass.cast(initializer.create())!!
    }
}
