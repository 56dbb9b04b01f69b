/*
 * Robolectric tests that drive AlarmActivity through its lifecycle and check its text, fonts,
 * stream volume, looping sound players, splash WebView and page bridge. The setup hook records
 * every MediaPlayer in creation order in players, which the helpers and assertions then read. open
 * must run before any assertion; it builds and resumes the activity, then makes its players
 * strict. press clicks a button and checks that the sounds are paused while finishing and released
 * once destroyed.
 */
package ir.briroren.taksa

import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State

@RunWith(RobolectricTestRunner::class)
class AlarmActivityTest {

    /**
     * Application context, used both to build the alarm intent and to reach AudioManager.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun describeMedia() {
        // The host's part: a device decodes the clips, here they are described.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Records each player as it is created, so list order matches creation order and tests can
        // compare data sources positionally.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
    }

    /**
     * Opens the alarm, then makes its players reject calls in invalid states as a device does
     * (set earlier, EMULATE refuses the data source that ShadowMediaPlayer.create itself sets).
     */
    private fun open(type: String): ActivityController<AlarmActivity> {
        val intent = Intent(app, AlarmActivity::class.java)
            .putExtra("messageType", type).putExtra("messageSender", "+98 912 000")
        // setup() carries the activity through create, start and resume, so its players exist and
        // have started before EMULATE is applied.
        val controller = Robolectric.buildActivity(AlarmActivity::class.java, intent).setup()
        players.forEach { shadowOf(it).invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE }
        return controller
    }

    /**
     * Passes vacuously when no player was recorded, because all() on an empty list is true.
     */
    private fun assertPlayers(state: State) = assertTrue(players.all { shadowOf(it).state == state })

    /** A press silences the sounds and closes the alarm; no player is called after its release. */
    private fun press(controller: ActivityController<AlarmActivity>, button: Int) {
        controller.get().findViewById<View>(button).performClick()
        // isFinishing becomes true only after finish() has run, so the click itself must close the
        // alarm.
        assertTrue(controller.get().isFinishing)
        assertPlayers(State.PAUSED)
        // Players are only paused until destroy; reaching END shows they were released during
        // teardown.
        controller.pause().stop().destroy()
        assertPlayers(State.END)
    }

    @Test
    fun alarmShowsTypePlaysSoundsLoadsSplashAndOpensApp() {
        val audio = app.getSystemService(AudioManager::class.java)
        // Starts at volume 1, so the later assertion can show that the alarm raised the music
        // stream to its maximum.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0)
        val controller = open("door-alarm")
        val activity = controller.get()

        assertEquals("هشدار باز شدن درب خودرو", activity.findViewById<TextView>(R.id.alarm_type).text.toString())
        for (id in intArrayOf(R.id.alarm_title, R.id.alarm_type, R.id.alarm_sender, R.id.alarm_app_open, R.id.alarm_close)) {
            val typeface = activity.findViewById<TextView>(id).typeface
            assertEquals("fonts/iran-yekan-regular.ttf", shadowOf(typeface).fontDescription.familyName)
        }
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // For this type, the first player loads the general tone and the second loads the
        // type-specific clip.
        assertEquals(listOf(R.raw.alarm_01, R.raw.opendoorcar), players.map { shadowOf(it).sourceResId })
        assertTrue(players.all { it.isLooping })
        assertPlayers(State.STARTED)

        val webView = activity.findViewById<WebView>(R.id.alarmMyWebView)
        // The sender is percent-encoded into the query, "+" becoming %2B and the space %20.
        assertEquals("https://nova.example/splash?mobile=%2B98%20912%20000", shadowOf(webView).lastLoadedUrl)
        // The page's part: its script calls the bridge off the UI thread.
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidFunction") as AlarmActivity.WebAppInterface
        // The bridge call returns without changing the view; the text appears only after the main
        // looper runs, so the update is posted to the UI thread.
        thread { bridge.showDeviceName("Pride 131") }.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Pride 131", activity.findViewById<TextView>(R.id.alarm_sender).text.toString())

        press(controller, R.id.alarm_app_open)
        // The open button also launches MainActivity before closing.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun unknownTypePlaysToneOnBothAndCloseSilencesIt() {
        val controller = open("unknown")
        // An unrecognised type leaves the label empty, and both players fall back to the general
        // tone.
        assertEquals("", controller.get().findViewById<TextView>(R.id.alarm_type).text.toString())
        assertEquals(listOf(R.raw.alarm_01, R.raw.alarm_01), players.map { shadowOf(it).sourceResId })

        press(controller, R.id.alarm_close)
    }

    @Test
    fun leavingTheScreenPausesTheSounds() {
        val controller = open("move-alarm")
        // Pausing alone silences the players; only destroy releases them.
        controller.pause()
        assertPlayers(State.PAUSED)
        controller.stop().destroy()
        assertPlayers(State.END)
    }
}
