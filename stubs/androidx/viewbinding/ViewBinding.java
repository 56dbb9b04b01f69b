// Stand-in for androidx.viewbinding, which the package registry does not serve: only the member
// that the app's bindings call.
package androidx.viewbinding;

import android.view.View;

/** A binding of one inflated layout. */
public interface ViewBinding {
    View getRoot();
}
