// Stand-in for ViewModelProvider: s(class, key) returns the owner's view model stored under key if it is
// of that class, else has the factory create one and stores it there.
package e

import androidx.lifecycle.u0_2

class g_2(private val owner: u0_2, private val factory: z0.c_2) {
    fun <T : Any> s(modelClass: Class<T>, key: String): T {
        val held = owner.store[key]
        if (modelClass.isInstance(held)) return modelClass.cast(held)!!
        val created = factory.create(modelClass)
        owner.store[key] = created
        return created
    }
}
