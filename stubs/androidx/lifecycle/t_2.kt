// Stand-in for AndroidX LifecycleRegistry: holds the current state f and tells observers of each change.
package androidx.lifecycle

class t_2 {
    @JvmField var f = m_2.INITIALIZED
    @JvmField val observers = ArrayList<(m_2) -> Unit>()

    fun set(state: m_2) {
        f = state
        ArrayList(observers).forEach { it(state) }
    }
}
