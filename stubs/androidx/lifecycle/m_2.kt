// Stand-in for AndroidX Lifecycle.State: the states a lifecycle moves through, in order.
package androidx.lifecycle

enum class m_2 { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }
