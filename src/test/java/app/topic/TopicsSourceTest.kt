/*
 * Runs TopicsSource through the platform TopicsManager against a stub ITopicsService that
 * Robolectric binds in place of the system service. setUp registers the stub as a system-package
 * component and records what the stub receives. fetch runs TopicsFetchCoroutine under runBlocking.
 * One test checks the topic fields that come back, and the other checks that a failure code from
 * the service surfaces as an exception.
 */
package app.topic

import android.adservices.common.CallerMetadata
import android.adservices.topics.GetTopicsParam
import android.adservices.topics.GetTopicsResult
import android.adservices.topics.IGetTopicsCallback
import android.adservices.topics.ITopicsService
import android.adservices.topics.TopicsManager
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import app.topic.flow.TopicsClient
import app.topic.flow.TopicsFetchCoroutine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives the real platform TopicsManager through a fake AdServices topics service. */
@RunWith(RobolectricTestRunner::class)
class TopicsSourceTest {
    /**
     * Zero makes the stub answer with topics, and any other value is passed to onFailure as the
     * error code.
     */
    private var failure = 0
    /**
     * Records the sdkName the platform forwarded, so a test can check that the request's name
     * reached the service.
     */
    private var askedSdk: String? = null
    private lateinit var source: TopicsSource

    @Before
    fun bindFakeService() {
        val service = object : ITopicsService.Stub() {
            override fun getTopics(param: GetTopicsParam, meta: CallerMetadata, callback: IGetTopicsCallback) {
                askedSdk = param.sdkName
                // Returning the Unit from onFailure ends the call before any result is sent.
                if (failure != 0) return callback.onFailure(failure)
                // The three lists line up by position, so topic 7 pairs with taxonomy 1 and model
                // 4, and topic 9 with taxonomy 2 and model 5.
                callback.onResult(
                    GetTopicsResult.Builder().setResultCode(0).setTopics(listOf(7, 9))
                        .setTaxonomyVersions(listOf(1L, 2L)).setModelVersions(listOf(4L, 5L)).build()
                )
            }
        }
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentName("com.android.adservices.api", "TopicsService")
        val packages = shadowOf(app.packageManager)
        packages.addServiceIfNotPresent(component)
        // Without this filter, a lookup for the topics service action would not find the stub
        // component.
        packages.addIntentFilterForService(component, IntentFilter("android.adservices.TOPICS_SERVICE"))
        // TopicsManager only binds to a system package.
        packages.getInternalMutablePackageInfo(component.packageName).applicationInfo!!.flags += ApplicationInfo.FLAG_SYSTEM
        shadowOf(app).setComponentNameAndServiceForBindService(component, service)
        // The connection is then delivered inside bindService instead of being posted to the main
        // looper, which nothing idles while runBlocking holds the test thread.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true)
        // An anonymous subclass with no overrides, so all behaviour comes from TopicsSource and
        // the stub service.
        source = object : TopicsSource(TopicsManager(app)) {}
    }

    /**
     * Builds a new client and coroutine on each call and invokes the coroutine for the SDK name
     * "sdk".
     */
    private fun fetch() = runBlocking { TopicsFetchCoroutine(TopicsClient(source), TopicsRequest("sdk"))() }

    @Test
    fun returnsEachPlatformTopic() {
        val topics = fetch().topics
        assertEquals("sdk", askedSdk)
        assertEquals(listOf(7, 9), topics.map { it.topicId })
        assertEquals(listOf(1L, 2L), topics.map { it.taxonomyVersion })
        assertEquals(listOf(4L, 5L), topics.map { it.modelVersion })
    }

    @Test
    fun platformErrorReachesTheCaller() {
        failure = 2
        // Code 2 is only a nonzero value that makes the stub fail, and the test expects it to
        // reach the caller as IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { fetch() }
    }
}
