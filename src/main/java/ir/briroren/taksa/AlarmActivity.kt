/*
 * Shows a full-screen alarm for a tracker message whose sender and alarm type arrive as intent
 * extras. The type selects a description for the screen and a spoken clip, which plays alongside a
 * fixed looping alarm clip at maximum media volume. The two players are created in onCreate and
 * then paused by the buttons or onPause, and released in onDestroy, so onCreate must have assigned
 * both before either callback runs. A WebView loads a page for the sender, and that page can push
 * a device name back into the screen through the JavaScript bridge.
 */
package ir.briroren.taksa

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity
import java.io.IOException

/**
 * Full-screen alarm for one tracker SMS. Two looping sounds play until a button or leaving the
 * screen pauses them; onDestroy stops and releases them.
 */
class AlarmActivity : ComponentActivity() {

    /**
     * Always plays R.raw.alarm_01, because alarmAudio is never reassigned.
     */
    private lateinit var mp1: MediaPlayer
    /**
     * Plays the spoken clip chosen for the alarm type.
     */
    private lateinit var mp2: MediaPlayer
    private lateinit var myWebView: WebView

    @SuppressLint("SetJavaScriptEnabled", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(
            resources.getColor(
                R.color.black,
                theme
            )
        )

        setContentView(R.layout.alarm)
        val alarmTitleView: TextView? = findViewById(R.id.alarm_title)
        val alarmTypeView: TextView? = findViewById(R.id.alarm_type)
        val alarmAppOpenView: Button? = findViewById(R.id.alarm_app_open)
        val alarmCloseView: Button? = findViewById(R.id.alarm_close)
        val alarmSenderView: TextView? = findViewById(R.id.alarm_sender)

        // One typeface from the app assets is applied to all five views; a view missing from the
        // layout is skipped by the safe calls.
        val typeFace = Typeface.createFromAsset(assets, "fonts/iran-yekan-regular.ttf")
        alarmTitleView?.typeface = typeFace
        alarmTypeView?.typeface = typeFace
        alarmSenderView?.typeface = typeFace
        alarmAppOpenView?.typeface = typeFace
        alarmCloseView?.typeface = typeFace


        val messageSender: String? = intent.getStringExtra("messageSender")
        val messageType: String? = intent.getStringExtra("messageType")
        var messageTypeDes: String = ""
        var alarmAudio : Int = R.raw.alarm_01
        // Stays alarm_01 when the type matches no branch, so both players then play the same clip.
        var alarmAudioSpeech : Int = R.raw.alarm_01
        // A null or unknown messageType matches no branch and leaves the description empty.
        when (messageType) {
            "power-alarm" -> {
                messageTypeDes = "هشدار جدا شدن سر باطری"
                alarmAudioSpeech = R.raw.barghcarmute
            }

            "acc-alarm" -> {
                messageTypeDes = "هشدار روشن شدن خودرو"
                alarmAudioSpeech = R.raw.truncar
            }

            "door-alarm" -> {
                messageTypeDes = "هشدار باز شدن درب خودرو"
                alarmAudioSpeech = R.raw.opendoorcar
            }

            "sensor-alarm" -> {
                messageTypeDes = "هشدار ضربه به خودرو"
                alarmAudioSpeech = R.raw.carzarbeh
            }

            "speed-alarm" -> {
                messageTypeDes = "هشدار سرعت غیر مجاز"
                alarmAudioSpeech = R.raw.speedgm
            }

            "move-alarm" -> {
                messageTypeDes = "هشدار حرکت خودرو"
                alarmAudioSpeech = R.raw.movecar
            }

        }
        // Unlike the typeface calls, this throws if the layout has no alarm_type view.
        alarmTypeView!!.text = messageTypeDes

        try {
            // Raise the media volume to its maximum so the alarm is audible
            val audioManager =
                this.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val maxVolume: Int =
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val currentVolume: Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // The volume is only ever raised, never lowered, and the volume panel appears.
            if (currentVolume < maxVolume) {
                // STREAM_MUSIC is the stream MediaPlayer.create uses by default, so raising it is
                // what makes both clips loud.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_SHOW_UI)
            }

            mp1 = MediaPlayer.create(this, alarmAudio)
            mp1.isLooping = true
            // Restarts the clip from the start whenever playback completes, in addition to the
            // isLooping flag.
            mp1.setOnCompletionListener {
                mp1.seekTo(0)
                mp1.start()
            }
            mp1.start()

            mp2 = MediaPlayer.create(this, alarmAudioSpeech)
            mp2.isLooping = true
            mp2.setOnCompletionListener {
                mp2.seekTo(0)
                mp2.start()
            }
            mp2.start()

        } catch (e: IOException) {
            e.printStackTrace()
        }


        // Silences both players before opening MainActivity and closing the alarm; onDestroy
        // releases them.
        alarmAppOpenView!!.setOnClickListener {
            mp1.pause()
            mp2.pause()

            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
        // Pauses both clips and closes the alarm without opening anything else.
        alarmCloseView!!.setOnClickListener {
            mp1.pause()
            mp2.pause()

            finish()
        }




        myWebView = findViewById(R.id.alarmMyWebView)
        myWebView.settings.domStorageEnabled = true
        myWebView.settings.javaScriptEnabled = true
        myWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // The page's JavaScript calls AndroidFunction.showDeviceName to fill in the sender label.
        myWebView.addJavascriptInterface(WebAppInterface(), "AndroidFunction")
        // The sender is URL-encoded so that characters such as a leading plus sign reach the page
        // intact.
        myWebView.loadUrl("https://nova.example/splash?mobile=" + Uri.encode(messageSender))

    }


    /**
     * Nothing resumes the players afterwards, so the alarm stays silent once the screen is left.
     */
    override fun onPause() {
        super.onPause()
        mp1.pause()
        mp2.pause()
    }

    override fun onDestroy() {
        super.onDestroy()

        mp1.stop()
        mp1.release()

        mp2.stop()
        mp2.release()

    }


    inner class WebAppInterface {
        @JavascriptInterface
        fun showDeviceName(
            deviceName: String
        ) {
            val alarmSenderView: TextView? = findViewById(R.id.alarm_sender)
            runOnUiThread {
                alarmSenderView!!.text = deviceName
            }
        }
    }

}
