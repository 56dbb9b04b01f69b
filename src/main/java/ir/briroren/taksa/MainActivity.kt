/*
 * Shows the web app in a full-screen WebView, then asks for what the alarm path needs. It requests
 * RECEIVE_SMS if that permission is not granted. If drawing over other apps is not allowed, it
 * opens a warning dialog that leads to the overlay settings page. Last, it starts
 * MyForegroundService. Each step runs on every onCreate, and none of them waits for the user's
 * answer to the one before.
 */
package ir.briroren.taksa

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import ir.briroren.taksa.databinding.HomeBinding
import ir.briroren.taksa.databinding.WarningDialogBinding

/**
 * Home screen: the web app, and what the alarm path needs to run (the SMS and overlay permissions
 * and the running service).
 */
class MainActivity : ComponentActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.myWebView.settings.javaScriptEnabled = true
        binding.myWebView.settings.domStorageEnabled = true
        // The progress bar is hidden on the first finished page load, and nothing here shows it
        // again.
        binding.myWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.myProgressBar.visibility = View.GONE
            }
        }
        binding.myWebView.loadUrl("https://nova.example/")

        if (checkSelfPermission(Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous, with 1 as its request code, so onCreate goes on at
            // once.
            requestPermissions(arrayOf(Manifest.permission.RECEIVE_SMS), 1)
        }
        // SmsReceiver opens the alarm only with overlay permission.
        if (!Settings.canDrawOverlays(this)) {
            val dialog = Dialog(this)
            val dialogBinding = WarningDialogBinding.inflate(layoutInflater)
            dialog.setContentView(dialogBinding.root)
            dialogBinding.warningDialogButtonConfirm.setOnClickListener {
                // The package: URI opens the overlay settings page for this app alone.
                startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                )
                dialog.dismiss()
            }
            dialog.show()
        }

        // This runs whether or not either permission has been granted.
        ContextCompat.startForegroundService(this, Intent(this, MyForegroundService::class.java))
    }
}
