/*
 * Starts MainActivity through the launcher intent and checks what onCreate sets up. The first test
 * runs with nothing granted, so the SMS permission is requested and the overlay warning dialog
 * shows. The second test grants both permissions beforehand and expects neither the request nor
 * the dialog.
 */
package ir.briroren.taksa

import android.Manifest
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun homeShowsWebAppAndAsksForWhatAlarmsNeed() {
        val activity = launchFromHomeScreen()
        assertTrue(activity is MainActivity)

        val webView = activity.findViewById<WebView>(R.id.myWebView)
        val progressBar = activity.findViewById<ProgressBar>(R.id.myProgressBar)
        assertEquals("https://nova.example/", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)
        assertEquals(View.VISIBLE, progressBar.visibility)
        // The test fires the client's callback itself, to show that a finished page hides the
        // progress bar.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://nova.example/")
        assertEquals(View.GONE, progressBar.visibility)

        assertTrue(Manifest.permission.RECEIVE_SMS in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        // The foreground service starts even though neither permission is granted yet.
        assertEquals(MyForegroundService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Confirming must open the overlay settings for this package and close the dialog.
        dialog.findViewById<View>(R.id.warning_dialog_button_confirm).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        assertEquals(Uri.parse("package:ir.briroren.taksa"), settings.data)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun grantedPermissionsAreNotAskedAgain() {
        ShadowSettings.setCanDrawOverlays(true)
        // Both permissions are granted before launch, since onCreate reads them only then.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS)
        val activity = launchFromHomeScreen()
        assertNull(ShadowDialog.getLatestDialog())
        // A null last request means no permission request was made at all.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }
}
