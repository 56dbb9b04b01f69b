/*
 * A started service that opens AlarmActivity in a new task, passing on any "messageBody" extra,
 * and then stops itself.
 */
package ir.briroren.taksa

import android.app.Service
import android.content.Intent
import android.os.IBinder

class SmsService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        println("s1")
        val overlayIntent = Intent(this, AlarmActivity::class.java)
        println("s2")
        overlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        println("s3")
        overlayIntent.putExtra("messageBody", intent?.getStringExtra("messageBody"))
        println("s4")
        println("s5")
        startActivity(overlayIntent)
        println("s6")
        stopSelf()


        // If the process is killed, the service is not recreated until something starts it again.
        return START_NOT_STICKY
    }


}
