// Stand-in for the UMP SDK's consent debug settings.
package c0

class ConsentParams(kind: Int) {
    var isTestDevice = false
    var debugGeography = 0
}
