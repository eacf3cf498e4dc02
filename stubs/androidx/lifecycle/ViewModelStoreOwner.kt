// Stand-in for ViewModelStoreOwner: an owner whose store keeps its view models by key.
package androidx.lifecycle

interface ViewModelStoreOwner {
    val store: MutableMap<String, Any>
}
