/*
 * Dispatches on caseIndex to one of seven small callbacks. Each one casts its argument p1 and the
 * captured value to the types that case expects, so a mismatched pair fails with a
 * ClassCastException. Cases 0 and 1 set up Koin: case 1 builds a fresh module, fills it by running
 * case 0 on it, and loads it ahead of appModule. Case 2 shows an action bottom sheet for an Event.
 * Cases 3, 4 and the default update views or view-model state, and case 5 turns a collection
 * element into text.
 */
package app.lambdas

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.app.magnifier.magnifyingglass.R
import com.app.magnifier.magnifyingglass.koin.MainApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.about.AboutFragment
import app.about.DismissClickListener
import app.about.ImageViewerFragment
import app.callback.Event
import app.magnifier.gallery.MultiActionClickListener
import app.feature.FileViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import util.ViewUtils
import app.di.appModule
import kotlin.jvm.internal.Ref
import app.callback.ZoomState
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.dsl.bind

// Several lambda bodies in one class; caseIndex selects which one runs.
@OptIn(KoinInternalApi::class)
class SwitchLambda(
    val caseIndex: Int,
    val capture: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val module = p1 as Module
                val context = capture as Context
                // An Application is registered once and bound to Context as well, so both types
                // resolve to the same instance; any other Context is registered only as Context.
                if (context is Application) {
                    module.single<Application> { context } bind Context::class
                } else {
                    module.single<Context> { context }
                }
                Unit
            }

            1 -> {
                val koinApplication = p1 as KoinApplication
                val currentApp = capture as MainApplication
                val koin = koinApplication.koin
                if (koin.logger.isAt(Level.INFO)) {
                    koin.logger.info("[init] declare Android Context")
                }
                // Module that provides the application as Context
                val contextModule = Module()
                // Reuses case 0 to fill the new module, with currentApp as the captured context.
                SwitchLambda(0, currentApp).invoke(contextModule)
                // Loads with override allowed, so re-declaring the context replaces an existing
                // definition instead of failing.
                koin.loadModules(listOf(contextModule), allowOverride = true)
                koinApplication.modules(listOf(appModule))
                Unit
            }

            2 -> {
                val event = p1 as Event
                val viewer = capture as ImageViewerFragment

                BottomSheetDialog(
                    viewer.requireContext(),
                    R.style.ViewImageDialog
                ).run {
                    val dialogView = viewer.layoutInflater.inflate(R.layout.dialog_action, null)

                    val messageView = dialogView.findViewById<TextView>(R.id.dialog_action_message)
                    messageView.text = event.text

                    val eventPositive = dialogView.findViewById<AppCompatButton>(R.id.dialog_action_positive)
                    ViewUtils.applyClickEffect(eventPositive)
                    // The positive button gets a DismissClickListener built from this dialog and
                    // the value 1.
                    eventPositive.setOnClickListener(
                        DismissClickListener(this, 1)
                    )

                    val eventNegative = dialogView.findViewById<AppCompatButton>(R.id.dialog_action_negative)
                    ViewUtils.applyClickEffect(eventNegative)
                    eventNegative.setOnClickListener(
                        MultiActionClickListener(3, messageView, viewer)
                    )

                    setContentView(dialogView)
                    show()

                    // BottomSheetBehavior.from throws if the parent has no bottom sheet behavior.
                    // Any exception is only printed, and the dialog stays visible.
                    try {
                        BottomSheetBehavior
                            .from(dialogView.parent as View)
                            .also {
                                // Hideable lets the sheet be swiped away, and it starts collapsed.
                                it.isHideable = true
                                it.state = BottomSheetBehavior.STATE_COLLAPSED
                            }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Unit
                }
            }

            3 -> {
                val isMaxZoom = p1 as Boolean
                // The TextView is reached through a Ref holder, so the lambda sees whatever view
                // the holder points to when it runs.
                val holder = capture as Ref.ObjectRef<*>
                (holder.element as TextView).visibility = if (isMaxZoom) View.GONE else View.VISIBLE
                Unit
            }

            4 -> {
                val isLoading = p1 as Boolean
                val fragment = capture as AboutFragment

                // Content and progress bar are always set to opposite visibility: loading shows
                // only the progress bar.
                fragment.binding.contentLayout.visibility = if (isLoading) View.GONE else View.VISIBLE
                fragment.binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                Unit
            }

            // Compares by identity, so a collection that contains itself prints a marker instead
            // of recursing without end.
            5 -> if (p1 === capture) "(this Collection)" else p1.toString()

            else -> {
                // Every caseIndex outside 0 to 5 falls through to here.
                val zoomState = p1 as ZoomState
                val fileViewModel = capture as FileViewModel

                // Publishes the new zoom state to the view model's observable holder.
                fileViewModel.mutableZoomState.value = zoomState
                Unit
            }
        }
    }
}
