/*
 * One class stands in for many single-method callbacks. The constructor takes a numeric kind plus
 * two untyped slots, target and extra, and each interface method casts those slots to the types it
 * expects. attachCompleter, forward, execute, apply and create branch on kind, while onResult,
 * applyEventMetadata, applyOutputFormat and onPurchasesResult ignore it and always read target and
 * extra one fixed way. A handler's meaning is fixed at construction, so if the method called does
 * not match how its slots were filled, the casts throw ClassCastException at call time.
 */
package app.callback

import com.app.magnifier.magnifyingglass.R

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.RemoteException
import android.os.SystemClock
import android.os.Trace
import android.view.Surface
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.ads.state.NativeAdCallback
import app.magnifier.gallery.MultiActionClickListener
import threading.MainExecutors
import com.google.android.material.bottomsheet.BottomSheetDialog
import adsutil.AdsLog
import analysis.Pipeline
import com.google.common.util.concurrent.ListenableFuture
import billingclient.BillingResult
import capture.DeferredSurface
import capture.Result
import capture.ResultListener
import capture.SurfaceClosedError
import androidx.concurrent.futures.CallbackToFutureAdapter
import consumers.ResultConsumer
import eventstore.Applier
import eventstore.Metadata
import eventstore.Store
import futures.FutureChain
import futures.Futures
import futures.Listener
import futures.Outcome
import platform.VersionSource
import preview.TextureSurfaceHost
import processing.Guards
import processing.OutputFormat
import app.camera.CameraBinder
import androidx.lifecycle.MutableLiveData
import runtime.Session
import runtime.SessionBase
import scheduling.Dispatcher
import steps.InitStep
import tasks.IndexedRunnable
import versions.LibraryVersion
import zoom.ZoomHandler
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.td
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import java.util.concurrent.atomic.AtomicReference

/**
 * Each method documents through its casts which pair of objects it needs in target and extra;
 * nothing is checked when the handler is built.
 */
class MultiRoleHandler(
    val kind: Int,
    val target: Any,
    val extra: Any
) : CallbackToFutureAdapter.Resolver<Any?>, ResultListener, SynchronizationGuard.CriticalSection<Any?>, Applier,
    ComponentFactory<Any?>, OutputFormatter, NativeAdCallback, billing.Callback, futures.Callback {

    /**
     * Fixes kind 10 and swaps the argument order, so cameraX lands in target and provider in
     * extra, as the kind-10 branch of attachCompleter casts them.
     */
    constructor(provider: CameraBinder, cameraX: CameraInitializer) : this(10, cameraX, provider)

    /**
     * Returns only a debug label. The completer is settled later by whatever work the chosen
     * branch hands it off to. Every kind other than 0, 2, 10 and 11 falls to the zoom branch.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (this.kind) {
            0 -> {
                val cameraX = target as CameraInitializer
                // The timestamp is taken on the calling thread before queueing and is passed into
                // the task with the completer it must settle.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val context = extra as Context
                val executor = cameraX.executor
                executor.execute(CameraInitTask(cameraX, context, executor, 1, completer, elapsedRealtime))
                return "CameraX initInternal"
            }
            2 -> {
                val request = target as PreviewSurfaceRequest
                (extra as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>).set(completer)
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
            10 -> {
                val provider = extra as CameraBinder
                val cameraX = target as CameraInitializer
                // All chain assembly happens while holding provider.lock, so other code
                // synchronizing on that lock sees either none or all of the listener setup.
                synchronized(provider.lock) {
                    val chain = FutureChain.from(Outcome.EMPTY)
                    val step = InitStep(2, cameraX)
                    val function = FunctionAdapter(10, step)
                    val mainExecutor = MainExecutors.mainThread()
                    // Starting from an already-completed empty future, the init step runs through
                    // transformAsync on the main thread. The completion callback, which holds the
                    // completer, is then attached to the transformed future, also on the main
                    // thread.
                    val transformed = Futures.transformAsync(chain, function, mainExecutor)
                    val callback = CompletionCallback(24, completer, cameraX)
                    val callbackExecutor = MainExecutors.mainThread()
                    transformed.addListener(Listener(0, transformed, callback), callbackExecutor)
                }
                return "ProcessCameraProvider-initializeCameraX"
            }
            11 -> {
                val host = target as TextureSurfaceHost
                CameraLog.debug("TextureViewImpl", "Surface set on Preview.")
                val request = host.surfaceRequest
                val mainExecutor = MainExecutors.mainThread()
                val consumer = ResultConsumer(3, completer)
                val surface = extra as Surface
                // The completer is passed into the consumer given to provideSurface, so settling
                // the future rests on the request reporting back on the main executor.
                request.provideSurface(surface, mainExecutor, consumer)
                return "provideSurface[request=" + request + " surface=" + surface + "]"
            }
            else -> {
                val zoom = target as ZoomHandler
                val zoomValue = extra as ZoomState
                // The zoom work runs on the zoom handler's own executor, not on the caller's
                // thread, and the task carries the completer to settle.
                val task = IndexedRunnable(zoom, completer, zoomValue, 9)
                zoom.executor.execute(task)
                return "setZoomRatio"
            }
        }
    }

    /**
     * Every findViewById result except the close icon is used without a null check, so the ad
     * layout must contain those ids or binding throws.
     */
    override fun onResult(nativeAd: td) {
        val adView = target as NativeAdView
        val headlineView = adView.findViewById<TextView>(R.id.tv_ad_headline)
        val bodyView = adView.findViewById<TextView>(R.id.tv_ad_body)
        val mediaView = adView.findViewById<MediaView>(R.id.media_view)
        val callToActionView = adView.findViewById<AppCompatButton>(R.id.btn_install)
        headlineView.text = nativeAd.b()
        adView.setHeadlineView(headlineView)
        bodyView.text = nativeAd.a()
        adView.setBodyView(bodyView)
        adView.setMediaView(mediaView)

        // A RemoteException while reading the call-to-action text is logged, and the button gets
        // null text instead of aborting the whole binding.
        val callToAction = try {
            nativeAd.a.j()
        } catch (e: RemoteException) {
            AdsLog.warn("", e)
            null
        }
        callToActionView.text = callToAction
        adView.setCallToActionView(callToActionView)

        // The ad object is attached only after all asset views have been registered on the ad
        // view.
        adView.setNativeAd(nativeAd)

        val actionView = adView.findViewById<ImageView>(R.id.iv_close_ad)
        // The close icon is optional. When it is present, its click listener gets the bottom sheet
        // from extra together with the ad.
        if (actionView != null) {
            actionView.setOnClickListener(MultiActionClickListener(5, extra as BottomSheetDialog, nativeAd))
        }
    }

    /**
     * Both branches ignore the incoming argument and forward the Result held in target to the
     * listener held in extra.
     */
    override fun forward(result: Result) {
        when (this.kind) {
            1 -> {
                val item = target as Result
                val listener = extra as ResultListener
                listener.forward(item)
            }
            else -> {
                val wrapped = target as Result
                val listener = extra as ResultListener
                listener.forward(wrapped)
            }
        }
    }

    /**
     * Loads up to loadBatchSize events for the given context, then tops up the batch from the same
     * backend and extras at the other priorities. For example, with a batch size of 100, if the
     * first load returns 70, the next priority is asked for 30. Once the batch is full, the loop
     * stops.
     */
    override fun applyEventMetadata(input: Any?): Any? {
        val database = input as SQLiteDatabase
        val store = target as Store
        val config = store.config
        val batchSize = config.loadBatchSize
        val context = extra as TransportContext
        val events = store.loadEvents(database, context, batchSize)
        // Fill the remaining batch with events of the other priorities
        for (priority in Priority.values()) {
            if (priority != context.priority) {
                val remaining = batchSize - events.size
                if (remaining <= 0) {
                    break
                }
                val builder = TransportContext.builder()
                builder.setBackendName(context.backendName)
                if (priority == null) {
                    throw NullPointerException("Null priority")
                }
                builder.setPriority(priority)
                builder.setExtras(context.extras)
                events.addAll(store.loadEvents(database, builder.build(), remaining))
            }
        }
        val metadataById = HashMap<Long, MutableSet<Metadata>>()
        // Builds a comma-joined id list: for events 4, 7 and 9 the clause reads event_id IN
        // (4,7,9), with a comma after every id but the last.
        val selection = StringBuilder("event_id IN (")
        var index = 0
        while (index < events.size) {
            selection.append(events[index].id)
            if (index < events.size - 1) {
                selection.append(',')
            }
            index++
        }
        selection.append(')')
        val cursor = database.query(
            "event_metadata", arrayOf(
                "event_id", "name", "value"
            ), selection.toString(), null, null, null, null
        )
        // The cursor is closed in finally, so an exception while reading rows still releases it.
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Metadata rows are grouped by event id, and each id's collection is created on
                // first sight.
                var set = metadataById[eventId]
                if (set == null) {
                    set = HashSet()
                    metadataById[eventId] = set
                }
                set.add(Metadata(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }
        // Events are rewritten in place through the list iterator. An event with no metadata rows
        // stays as loaded. Any other event is replaced by a copy that keeps its id and transport
        // context and adds each grouped name/value pair.
        val listIterator = events.listIterator()
        while (listIterator.hasNext()) {
            val event = listIterator.next()
            if (metadataById.containsKey(event.id)) {
                val eventBuilder = event.event.toBuilder()
                val eventId = event.id
                for (metadata in metadataById[eventId]!!) {
                    eventBuilder.addMetadata(metadata.name, metadata.value)
                }
                val withMetadata = eventBuilder.build()
                listIterator.set(PersistedEvent.create(eventId, event.transportContext, withMetadata))
            }
        }
        return events
    }

    override fun execute(): Any? {
        when (this.kind) {
            4 -> {
                val store = (target as Dispatcher).eventStore
                val ids = extra as Iterable<*>
                // An empty id collection skips the statement entirely, so no DELETE is compiled
                // for an empty IN list.
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + Store.toInList(ids)
                    store.getDatabase().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val dispatcher = target as Dispatcher
                // Each map entry pairs a String key with an Int count. The count is widened to
                // Long and recorded for that key under the invalid-payload reason.
                for (entry in (extra as HashMap<*, *>).entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = LogEventDropped.Reason.INVALID_PAYLOD
                    val key = entry.key as String
                    dispatcher.metricsStore.recordDropped(count, reason, key)
                }
                return null
            }
        }
    }

    override fun applyOutputFormat(info: SurfaceInfo) {
        val pipeline = target as Pipeline
        val request = extra as PreviewSurfaceRequest
        // YUV is chosen only when the camera reports capability and the surface info requests YUV.
        // Either condition failing gives DEFAULT.
        val format = if (request.camera.isCapable() && info.yuvRequested) {
            OutputFormat.YUV
        } else {
            OutputFormat.DEFAULT
        }
        val analyzer = pipeline.analyzer
        // The guards check the analyzer's busy flag and its worker thread before the format is
        // read or changed.
        Guards.requireFlag(analyzer.busy, true)
        Guards.requireThread(analyzer.worker)
        // The analyzer restarts only on an actual change, so repeated calls with the same format
        // leave it running undisturbed.
        if (analyzer.format != format) {
            analyzer.format = format
            analyzer.restart(analyzer.config)
        }
    }

    override fun onPurchasesResult(
        billingResult: BillingResult,
        purchases: List<Purchase>,
    ) {
        val responseCode = billingResult.responseCode
        val status = target as MutableLiveData<Boolean>
        // Any nonzero response code posts false without looking at the purchases. postValue lets
        // this run off the main thread.
        if (responseCode != 0) {
            status.postValue(false)
        } else {
            val consumedIds = extra as Set<*>
            var isPurchased = false
            // A purchase counts when it is purchased and, if ids are given, holds one of them
            for (purchase in purchases) {
                val purchased = purchase.b() == 1
                // With no ids given, any purchase whose b() equals 1 matches. With ids {x}, a
                // purchase listing only y is skipped, while one listing x sets the result to true
                // and ends the scan.
                val matches = if (consumedIds.isEmpty()) true else purchase.a().any { it in consumedIds }
                if (purchased && matches) {
                    isPurchased = true
                    break
                }
            }
            status.postValue(isPurchased)
        }
    }

    override fun apply(input: Any?): ListenableFuture<*> {
        when (this.kind) {
            15 -> {
                val session = target as Session
                // The order is fixed: finish the close, release the object in extra, then return
                // the session's asynchronous close future.
                session.finishClose()
                (extra as Releasable).release()
                return session.closeAsync()
            }
            else -> {
                val surfaces = input as List<*>
                val session = target as SessionBase
                CameraLog.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + surfaces)
                // An empty list fails with IllegalArgumentException wrapped in an Outcome. If any
                // entry is null, the index of the first null selects the DeferredSurface from
                // extra, so extra must line up with the input list. For example, a null at index 2
                // reports extra[2] as closed.
                return if (surfaces.isEmpty()) {
                    val error = IllegalArgumentException("Unable to open capture session without surfaces")
                    Outcome(1, error)
                } else if (surfaces.contains(null)) {
                    val index = surfaces.indexOf(null)
                    val surface = (extra as ArrayList<*>)[index] as DeferredSurface
                    val error = SurfaceClosedError("Surface closed", surface)
                    Outcome(1, error)
                } else {
                    Futures.immediate(surfaces)
                }
            }
        }
    }

    override fun create(container: ComponentContainer): Any? {
        when (this.kind) {
            7 -> {
                val context = container.get(Context::class.java)
                // The VersionSource kind selects which string is reported. Each branch yields an
                // empty string, never null, when its value is missing.
                val value = when ((extra as VersionSource).kind) {
                    16 -> {
                        val applicationInfo = context.applicationInfo
                        applicationInfo?.targetSdkVersion?.toString() ?: ""
                    }
                    17 -> {
                        val applicationInfo = context.applicationInfo
                        // The field exists from API 24.
                        if (Build.VERSION.SDK_INT >= 24) applicationInfo?.minSdkVersion?.toString() ?: "" else ""
                    }
                    18 -> {
                        val sdkInt = Build.VERSION.SDK_INT
                        // The feature checks run in a fixed order, so a device reporting several
                        // features gets the first match. The embedded check also needs API 26.
                        if (context.packageManager.hasSystemFeature("android.hardware.type.television")) "tv"
                        else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch"
                        else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto"
                        else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded"
                        else ""
                    }
                    else -> {
                        val installerPackageName = context.packageManager.getInstallerPackageName(
                            context.packageName
                        )
                        // A null installer package gives an empty string. Otherwise, the name is
                        // passed through FirebaseCommonRegistrar.a before being reported.
                        if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
                    }
                }
                // The target string becomes the first LibraryVersion argument, paired with the
                // value derived above.
                return LibraryVersion(target as String, value)
            }
            else -> {
                val sectionName = target as String
                val spec = extra as Component<*>
                // The trace section wraps only the factory call. finally ends the section even
                // when creation throws, keeping begin and end balanced on this thread.
                return try {
                    Trace.beginSection(sectionName)
                    spec.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }
}
