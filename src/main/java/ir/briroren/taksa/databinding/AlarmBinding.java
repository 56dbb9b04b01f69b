/*
 * Holds direct references to the views of the alarm layout so callers avoid repeated lookups.
 * inflate builds the layout from R.layout.alarm and hands its root to bind. bind finds six
 * required child views by ID and wraps them, with the root, in a new instance. All fields are
 * final and set once in the private constructor, so a binding can only be obtained through inflate
 * or bind.
 */
package ir.briroren.taksa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.briroren.taksa.R;

public final class AlarmBinding implements ViewBinding {
    public final MaterialButton alarmAppOpen;
    public final MaterialButton alarmClose;
    public final WebView alarmMyWebView;
    public final TextView alarmSender;
    public final TextView alarmTitle;
    public final TextView alarmType;
    /**
     * bind casts the root to RelativeLayout, so a layout whose top view is another type fails
     * there with a ClassCastException.
     */
    private final RelativeLayout rootView;

    private AlarmBinding(RelativeLayout rootView, MaterialButton alarmAppOpen, MaterialButton alarmClose, WebView alarmMyWebView, TextView alarmSender, TextView alarmTitle, TextView alarmType) {
        this.rootView = rootView;
        this.alarmAppOpen = alarmAppOpen;
        this.alarmClose = alarmClose;
        this.alarmMyWebView = alarmMyWebView;
        this.alarmSender = alarmSender;
        this.alarmTitle = alarmTitle;
        this.alarmType = alarmType;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to anything.
     */
    public static AlarmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only to shape the root's layout params. Attaching is
     * done here by addView, so attachToParent true needs a non-null parent.
     */
    public static AlarmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlarmBinding bind(View rootView) {
        // id always holds the ID of the view being looked up. When a lookup returns null, the
        // exception below names that first missing view: for example, alarm_close if
        // alarm_app_open was found but alarm_close was not.
        int id = R.id.alarm_app_open;
        MaterialButton alarmAppOpen = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.alarm_app_open);
        if (alarmAppOpen != null) {
            id = R.id.alarm_close;
            MaterialButton alarmClose = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.alarm_close);
            if (alarmClose != null) {
                id = R.id.alarmMyWebView;
                WebView alarmMyWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.alarmMyWebView);
                if (alarmMyWebView != null) {
                    id = R.id.alarm_sender;
                    TextView alarmSender = (TextView) ViewBindings.findChildViewById(rootView, R.id.alarm_sender);
                    if (alarmSender != null) {
                        id = R.id.alarm_title;
                        TextView alarmTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.alarm_title);
                        if (alarmTitle != null) {
                            id = R.id.alarm_type;
                            TextView alarmType = (TextView) ViewBindings.findChildViewById(rootView, R.id.alarm_type);
                            if (alarmType != null) {
                                return new AlarmBinding((RelativeLayout) rootView, alarmAppOpen, alarmClose, alarmMyWebView, alarmSender, alarmTitle, alarmType);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored int ID
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
