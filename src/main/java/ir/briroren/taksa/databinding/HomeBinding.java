/*
 * Gives typed access to the progress bar and web view of the home layout. inflate builds
 * R.layout.home and passes the root to bind, which finds both views by ID and stores them with the
 * root in a new instance, failing if either is missing.
 */
package ir.briroren.taksa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.briroren.taksa.R;

public final class HomeBinding implements ViewBinding {
    public final ProgressBar myProgressBar;
    public final WebView myWebView;
    private final RelativeLayout rootView;

    private HomeBinding(RelativeLayout rootView, ProgressBar myProgressBar, WebView myWebView) {
        this.rootView = rootView;
        this.myProgressBar = myProgressBar;
        this.myWebView = myWebView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by addView rather than by the inflater, so attachToParent true needs a
     * non-null parent.
     */
    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeBinding bind(View rootView) {
        // Updated before each lookup so the exception reports the first view that was not found.
        int id = R.id.myProgressBar;
        ProgressBar myProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.myProgressBar);
        if (myProgressBar != null) {
            id = R.id.myWebView;
            WebView myWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.myWebView);
            if (myWebView != null) {
                return new HomeBinding((RelativeLayout) rootView, myProgressBar, myWebView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
