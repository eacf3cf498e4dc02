// Stand-in for the support library's activity setup helper called before the splash inflates its
// layout; with a plain android.app.Activity there is nothing to prepare.
package e

object ActivityUtils {
    fun prepare() {}
}
