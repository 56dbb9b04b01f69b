/*
 * Checks the generated bindings of the alarm, home and warning dialog layouts. Each binding
 * inflates its layout, and its fields are the very views found by id under the root. Binding a
 * tree that lacks a required view throws a NullPointerException that names that view by its
 * resource name. assertMissing builds such a tree by inflating a layout and removing one view
 * before bind.
 */
package ir.briroren.taksa

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ir.briroren.taksa.databinding.AlarmBinding
import ir.briroren.taksa.databinding.HomeBinding
import ir.briroren.taksa.databinding.WarningDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    /**
     * The app theme is wrapped around the context so that layouts using its attributes can
     * inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Taksa)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun bindingsInflateAndBindTheirLayouts() {
        val parent = FrameLayout(context)
        // With attachToParent true, the root is added to parent, which the next line checks.
        val alarm = AlarmBinding.inflate(inflater, parent, true)
        assertSame(parent, alarm.root.parent)
        assertSame(alarm.alarmClose, alarm.root.findViewById(R.id.alarm_close))
        val home = HomeBinding.inflate(inflater)
        assertSame(home.myWebView, home.root.findViewById(R.id.myWebView))
        val dialog = WarningDialogBinding.inflate(inflater)
        assertSame(dialog.warningDialogButtonConfirm, dialog.root.findViewById(R.id.warning_dialog_button_confirm))
    }

    /** Removes one view from the layout; binding the rest names it as the first missing view. */
    private fun assertMissing(layout: Int, id: Int, name: String, bind: (View) -> Any) {
        // No parent is given, so the layout's own root is returned and can be edited.
        val root = inflater.inflate(layout, null) as ViewGroup
        root.removeView(root.findViewById(id))
        val error = assertThrows(NullPointerException::class.java) { bind(root) }
        assertEquals("Missing required view with ID: ir.briroren.taksa:id/$name", error.message)
    }

    @Test
    fun bindingNamesTheFirstMissingView() {
        assertMissing(R.layout.alarm, R.id.alarm_sender, "alarm_sender", AlarmBinding::bind)
        assertMissing(R.layout.home, R.id.myWebView, "myWebView", HomeBinding::bind)
        assertMissing(R.layout.warning_dialog, R.id.warning_dialog_message, "warning_dialog_message", WarningDialogBinding::bind)
    }
}
