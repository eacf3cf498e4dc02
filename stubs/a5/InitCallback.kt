// Stand-in for the Mobile Ads SDK's initialisation listener: marks the manager initialised and
// tells its queued listeners.
package a5

class InitCallback(private val manager: AdsInitializer) {
    fun onComplete() {
        synchronized(manager.lock) {
            manager.initialized = true
            manager.isInitializing = false
        }
        manager.dispatchPending()
    }
}
