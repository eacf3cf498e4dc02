// Stand-in for AndroidX LifecycleOwner: h() is the owner's lifecycle.
package androidx.lifecycle

interface r_2 {
    fun h(): t_2
}
