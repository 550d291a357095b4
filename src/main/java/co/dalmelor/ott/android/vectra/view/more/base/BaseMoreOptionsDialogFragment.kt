/*
 * Base class for full-screen "more options" dialogs. setupView sets a window flag, clears the
 * window background, makes taps on the outer frame dismiss the dialog, and reads the programme and
 * channel uuids from the arguments. When setAdapter is called, it wraps the adapter for the
 * RecyclerView and animates the window from transparent to dimmed, and showOptions then fades the
 * list in. The reminder id and the local recording entries are kept here so they can be read back
 * later, and PIN and result dialogs are opened through fragment managers.
 */
package co.dalmelor.ott.android.vectra.view.more.base

import android.animation.ValueAnimator
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.bundle.MoreOptionsBundleManager
import co.dalmelor.ott.android.vectra.util.extension.fadeIn
import co.dalmelor.ott.android.vectra.util.fragment.base.MobileBaseDialogFragment
import co.dalmelor.ott.android.vectra.util.fragment.error.MessageWithButtonDialog
import co.dalmelor.ott.android.vectra.view.more.moreOptionsRecycler.MoreOptionsRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.recordings.stb.pin.StbPinDialogFragment
import co.dalmelor.ott.vectra.usecase.base.BasePresenter
import co.dalmelor.ott.vectra.usecase.moreOptions.base.BaseMoreOptionsNavigator
import co.dalmelor.ott.vectra.usecase.moreOptions.base.BaseMoreOptionsView
import co.dalmelor.ott.vectra.usecase.moreOptions.base.LocalRecordingData
import co.dalmelor.ott.vectra.usecase.moreOptions.base.MobileBaseMoreOptionsView
import co.dalmelor.ott.vectra.usecase.moreOptions.base.list.OnMoreOptionsTapAction
import co.dalmelor.ott.vectra.usecase.moreOptions.base.model.MoreOptionTile
import co.dalmelor.ott.vectra.usecase.moreOptions.multiplatformBase.list.BaseMoreOptionsAdapter

abstract class BaseMoreOptionsDialogFragment<PresenterType : BasePresenter<ViewType>,
        ViewType : BaseMoreOptionsView<NavigatorType>,
        NavigatorType : BaseMoreOptionsNavigator> :
    MobileBaseDialogFragment<PresenterType, ViewType>(), BaseMoreOptionsView<NavigatorType>,
    MobileBaseMoreOptionsView<NavigatorType> {

    companion object BundleManager : MoreOptionsBundleManager {
        /**
         * Both uuid properties hold this value until setupView overwrites them from the arguments.
         */
        private const val INIT_UUID = "init_uuid"
        /**
         * Length of the background colour animation, in milliseconds.
         */
        private const val ANIMATION_DURATION = 200L
    }

    private var recordingId: Int? = null
    private var reminderNullableId: Int? = null

    private val localRecordingData = mutableListOf<LocalRecordingData>()

    init {
        // DialogFragment applies the style only when it is set before the dialog is created, so it
        // is set in the constructor.
        setStyle(STYLE_NORMAL, R.style.AnimatingDialog_Theme_Black_NoTitleBar)
    }

    override var programmeUuid: String = INIT_UUID
    override var channelUuid: String = INIT_UUID

    override fun setupView() {
        // This method assumes the view already exists, because the outside-click listener uses
        // view!!.
        super.setupView()
        setFlags()
        setTransparentBackground()
        setOnMenuOutsideDismissClickListener()

        programmeUuid = BundleManager.readProgrammeUuidFromBundle(arguments)
        channelUuid = BundleManager.readChannelUuidFromBundle(arguments)
    }

    override fun setAdapter(adapter: BaseMoreOptionsAdapter<OnMoreOptionsTapAction, MoreOptionTile>) {
        // Uses view!!, so calling this before the view is created or after it is destroyed throws
        // a NullPointerException.
        view!!.findViewById<RecyclerView>(R.id.dialogMoreOptionsRv).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.dialogMoreOptionsRv).adapter =
            MoreOptionsRecyclerAdapter(adapter, lifecycle)
        // The dim starts only once an adapter arrives, so the darkened background and the content
        // appear together.
        animateBackgroundColorChange(R.color.colorTransparent, R.color.colorTransparentDim)
    }

    override var reminderId: Int?
        get() = reminderNullableId
        set(value) {
            reminderNullableId = value
        }

    override fun showOptions() {
        view!!.findViewById<RecyclerView>(R.id.dialogMoreOptionsRv).fadeIn()
    }

    /**
     * Entries are appended without any duplicate check, and the shown code never clears this list.
     */
    override fun addLocalRecordingData(recording: LocalRecordingData) {
        localRecordingData.add(recording)
    }

    /**
     * Returns the backing list itself rather than a copy, so entries added later are visible to
     * anyone holding the result.
     */
    override fun getLocalRecordingsData(): List<LocalRecordingData> = localRecordingData

    override fun close() {
        dismiss()
    }

    private fun setTransparentBackgroundWithDim() {
        dialog?.window?.setBackgroundDrawableResource(R.color.colorTransparentDim)
    }

    private fun setTransparentBackground() {
        dialog?.window?.setBackgroundDrawableResource(R.color.colorTransparent)
    }

    /**
     * Returns null and does nothing when the fragment has no context, for example when it is
     * detached. ofArgb blends the two resolved colours, and each frame casts the Int it produces
     * onto the decor view.
     */
    protected fun animateBackgroundColorChange(fromResId: Int, toResId: Int): Unit? =
        context?.let {
            val colorAnim = ValueAnimator.ofArgb(ContextCompat.getColor(it, fromResId), ContextCompat.getColor(it, toResId))
            colorAnim.duration = ANIMATION_DURATION
            colorAnim.addUpdateListener { animator ->
                dialog?.window?.decorView?.setBackgroundColor(animator?.animatedValue as Int)
            }
            colorAnim.start()
        }

    override fun showStbPinDialog(externalUid: String) {
        val stbPinDialogFragment = StbPinDialogFragment()
        // externalUid is also used as the fragment tag when the PIN dialog is shown.
        stbPinDialogFragment.arguments = StbPinDialogFragment.BundleManager.createBundle(externalUid)
        stbPinDialogFragment.show(childFragmentManager, externalUid)
    }

    private fun setFlags(): Unit? =
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

    private fun setOnMenuOutsideDismissClickListener() {
        view!!.findViewById<FrameLayout>(R.id.dialogMoreOptionsFl).setOnClickListener {
            dialog?.dismiss()
        }
    }

    override fun showResultDialog(message: String, closeAction: () -> Unit) {
        // The message is hosted by the parent's manager, not this dialog's. If there is no parent
        // fragment, nothing is shown and closeAction is never attached.
        parentFragment?.childFragmentManager?.let {
            closeAction.apply {
                MessageWithButtonDialog.BundleManager.show(message, it).setOnCloseAction(this)
            }
        }
    }
}
