// Stand-in for ViewModelProvider: get(class, key) returns the owner's view model stored under key if it is
// of that class, else has the factory create one and stores it there.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.InitializerViewModelFactory

class ViewModelProvider(private val owner: ViewModelStoreOwner, private val factory: InitializerViewModelFactory) {
    fun <T : Any> get(modelClass: Class<T>, key: String): T {
        val held = owner.store[key]
        if (modelClass.isInstance(held)) return modelClass.cast(held)!!
        val created = factory.create(modelClass)
        owner.store[key] = created
        return created
    }
}
