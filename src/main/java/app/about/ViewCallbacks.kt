/*
 * One object serves three callback interfaces, and owner and index mean something different in
 * each. For accessibility commands they are a side-sheet behavior and a target state; for window
 * insets, the activity and an extra top margin; for the future, an exposure owner and an exposure
 * index. Each method casts owner to the type it needs.
 */
package app.about

import android.view.View
import android.view.ViewGroup
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.exposure.ExposureOwner
import app.tasks.ExposureTask
import com.app.magnifier.magnifyingglass.ui.MainActivity
import com.google.android.material.sidesheet.SideSheetBehavior

class ViewCallbacks(
    private val index: Int,
    private val owner: Any
) : AccessibilityViewCommand, OnApplyWindowInsetsListener, CallbackToFutureAdapter.Resolver<Any?> {

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val behavior: SideSheetBehavior<View> = owner as SideSheetBehavior<View>
        // Returns true for any state set, so the command is always reported as handled.
        behavior.setState(index)
        return true
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

        val activity = owner as MainActivity
        val button = activity.binding.torchButton
        val params = button.layoutParams as ViewGroup.MarginLayoutParams
        // For example, a 24 px status bar and an index of 16 place the torch button 40 px from the
        // top; the insets are returned unconsumed.
        params.topMargin = topInset + index
        button.layoutParams = params

        return insets
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val component = owner as ExposureOwner
        val task = ExposureTask(component, completer, index, 5)
        component.executor.execute(task)
        // The string labels the future; the future itself is settled through the completer handed
        // to ExposureTask.
        return "setExposureCompensationIndex[$index]"
    }
}
