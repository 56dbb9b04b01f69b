/*
 * Keeps the app running as a foreground service with an ongoing notification. Every onStartCommand
 * builds the notification and calls startForeground with the same fixed id, so repeated starts
 * reuse one notification. On Android O and newer it first creates the channel that the
 * notification needs. onBind returns null, so the service can only be started, not bound.
 */
package ir.briroren.taksa

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat

class MyForegroundService : Service() {

    override fun onCreate() {
        super.onCreate()
    }

    private fun startForegroundService() {
        val CHANNEL_ID = "ForegroundServiceChannel"
        // Notification channels exist only from API 26 onward. Recreating a channel that already
        // exists under the same id does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                CHANNEL_ID,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager!!.createNotificationChannel(serviceChannel)
        }

        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("NOVA GPS")
            .setContentText("نرم افزار NOVA GPS در حال اجرا می باشد ...")
            .setSmallIcon(R.drawable.logo48)
            .setOngoing(true).build()

        startForeground(102030, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundService()
        // Returns the base Service result, which is its default restart mode.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
