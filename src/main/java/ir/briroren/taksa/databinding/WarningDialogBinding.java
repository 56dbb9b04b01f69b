/*
 * Gives typed access to the confirm button and message text of the warning dialog layout. inflate
 * builds R.layout.warning_dialog and passes its root to bind. bind looks up both views by ID and
 * returns a binding whose getRoot is the LinearLayout root, or throws if a view is missing.
 */
package ir.briroren.taksa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.briroren.taksa.R;

public final class WarningDialogBinding implements ViewBinding {
    public final MaterialButton warningDialogButtonConfirm;
    public final TextView warningDialogMessage;
    /**
     * bind casts the root to LinearLayout, so the layout's top view must be one.
     */
    private final LinearLayout rootView;

    private WarningDialogBinding(LinearLayout rootView, MaterialButton warningDialogButtonConfirm, TextView warningDialogMessage) {
        this.rootView = rootView;
        this.warningDialogButtonConfirm = warningDialogButtonConfirm;
        this.warningDialogMessage = warningDialogMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WarningDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes the root's layout params during inflation. attachToParent true adds the
     * root with addView and needs a non-null parent.
     */
    public static WarningDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.warning_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WarningDialogBinding bind(View rootView) {
        // If the confirm button is missing, id still holds its ID and the message lookup is
        // skipped. Otherwise id moves to the message ID before that lookup, so the error always
        // names the first absent view.
        int id = R.id.warning_dialog_button_confirm;
        MaterialButton warningDialogButtonConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.warning_dialog_button_confirm);
        if (warningDialogButtonConfirm != null) {
            id = R.id.warning_dialog_message;
            TextView warningDialogMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.warning_dialog_message);
            if (warningDialogMessage != null) {
                return new WarningDialogBinding((LinearLayout) rootView, warningDialogButtonConfirm, warningDialogMessage);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
