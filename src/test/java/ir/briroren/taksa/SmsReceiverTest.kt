/*
 * Feeds SmsReceiver real SMS-DELIVER PDUs through the SMS_RECEIVED broadcast. It checks when the
 * receiver opens AlarmActivity, and with which messageType and messageSender. deliverPdu encodes
 * one part, and receive wraps several parts from one sender into one broadcast.
 */
package ir.briroren.taksa

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class SmsReceiverTest {

    private val app = RuntimeEnvironment.getApplication()

    /** A GSM SMS-DELIVER PDU from an international number, its body in UCS-2. */
    private fun deliverPdu(sender: String, body: String): ByteArray {
        val digits = sender.removePrefix("+")
        // Digits are packed two per byte with each pair swapped, and an odd count is padded with
        // F: 98 becomes 0x89, and 12345 becomes 21, 43, F5.
        val address = (digits + "F".repeat(digits.length % 2)).chunked(2)
            .map { "${it[1]}${it[0]}".toInt(16).toByte() }
        // UCS-2 takes two bytes per character, so the length written below counts bytes: hello
        // gives 10.
        val text = body.toByteArray(Charsets.UTF_16BE)
        val timestamp = byteArrayOf(0x62, 0x21, 0x71, 0x21, 0, 0, 0)
        return byteArrayOf(0, 0x04, digits.length.toByte(), 0x91.toByte()) + address +
            byteArrayOf(0, 0x08) + timestamp + text.size.toByte() + text
    }

    /** Delivers one SMS of these parts, as the phone's SMS_RECEIVED broadcast does. */
    private fun receive(vararg parts: String) {
        val pdus = parts.map { deliverPdu("+989121234567", it) }.toTypedArray()
        app.sendBroadcast(Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", pdus).putExtra("format", "3gpp"))
        // The broadcast is delivered on the main looper, so idling it runs the receiver before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun alarmPartOpensAlarmWithFirstKnownTypeAndSender() {
        ShadowSettings.setCanDrawOverlays(true)
        receive("Speed Alarm, DOOR ALARM", "hello", "")
        val alarm = shadowOf(app).nextStartedActivity
        assertEquals(AlarmActivity::class.java.name, alarm.component!!.className)
        assertEquals("door-alarm", alarm.getStringExtra("messageType"))
        assertEquals("+989121234567", alarm.getStringExtra("messageSender"))
        // Three parts, one of them empty, still start only one alarm.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun withoutOverlayPermissionNothingStarts() {
        receive("power alarm")
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
