/*
 * Runs the two services under Robolectric. SmsService, started with a messageBody extra, must
 * start AlarmActivity with that extra and then stop itself. MyForegroundService, started twice,
 * must run in the foreground with one ongoing notification on its own channel.
 */
package ir.briroren.taksa

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServicesTest {

    @Test
    fun smsServiceOpensAlarmInNewTaskAndStops() {
        val intent = Intent().putExtra("messageBody", "door alarm")
        val service = Robolectric.buildService(SmsService::class.java, intent).create().startCommand(0, 1).get()
        val alarm = shadowOf(service).nextStartedActivity
        assertEquals(AlarmActivity::class.java.name, alarm.component!!.className)
        // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK, since there is
        // no caller task to join.
        assertTrue(alarm.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals("door alarm", alarm.getStringExtra("messageBody"))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun foregroundServiceRunsWithOneOngoingNotification() {
        // A second start command, id 2, checks that restarting the running service posts no second
        // notification.
        val service = Robolectric.buildService(MyForegroundService::class.java)
            .create().startCommand(0, 1).startCommand(0, 2).get()
        val manager = service.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(service).lastForegroundNotification
        // The channel must exist in the manager, created by the service before it posts.
        assertNotNull(manager.getNotificationChannel(notification.channelId))
        assertEquals("ForegroundServiceChannel", notification.channelId)
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals("NOVA GPS", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(
            "نرم افزار NOVA GPS در حال اجرا می باشد ...",
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        )
        assertEquals(R.drawable.logo48, notification.smallIcon.resId)
        // After the two starts, exactly one notification is posted.
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }
}
