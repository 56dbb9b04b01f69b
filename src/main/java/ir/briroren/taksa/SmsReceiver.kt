/*
 * Turns incoming SMS broadcasts from a tracker into alarm screens. onReceive decodes each PDU of
 * an SMS_RECEIVED broadcast and matches its body, case-insensitively, against six alarm phrases.
 * For a match it starts AlarmActivity with the matched type and the sender address. A PDU is
 * skipped when the app may not draw overlays, when its body is empty, or when no phrase matches.
 */
package ir.briroren.taksa

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.telephony.SmsMessage

class SmsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "android.provider.Telephony.SMS_RECEIVED") return
        val bundle = intent.extras ?: return
        // Each PDU is decoded as its own SmsMessage. A long message split over several PDUs is
        // therefore tested part by part, and each matching part starts its own alarm.
        val pdus = bundle["pdus"] as Array<*>
        for (pdu in pdus) {
            val format = bundle.getString("format")
            val smsMessage = SmsMessage.createFromPdu(pdu as ByteArray, format)
            val messageBody = smsMessage?.messageBody
            val messageSender: String? = smsMessage?.originatingAddress
            // This is checked for each PDU, and without overlay permission no alarm is started.
            if (!Settings.canDrawOverlays(context)) continue
            if (messageBody == "") continue

            var messageType: String = ""

            // Map the SMS text to an alarm type
            if (messageBody?.lowercase()?.contains("power alarm") == true) {
                messageType = "power-alarm"
            } else if (messageBody?.lowercase()?.contains("acc alarm") == true) {
                messageType = "acc-alarm"
            } else if (messageBody?.lowercase()?.contains("door alarm") == true) {
                messageType = "door-alarm"
            } else if (messageBody?.lowercase()?.contains("sensor alarm") == true) {
                messageType = "sensor-alarm"
            } else if (messageBody?.lowercase()?.contains("speed alarm") == true) {
                messageType = "speed-alarm"
            }else if (messageBody?.lowercase()?.contains("move alarm") == true) {
                messageType = "move-alarm"
            }
            if (messageType =="") continue

            val overlayIntent = Intent(context, AlarmActivity::class.java)
            // NEW_TASK is required because the activity is started from the receiver's context,
            // not from an activity.
            overlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            overlayIntent.putExtra("messageType", messageType)
            overlayIntent.putExtra("messageSender", messageSender)
            context.startActivity(overlayIntent)
        }
    }
}
