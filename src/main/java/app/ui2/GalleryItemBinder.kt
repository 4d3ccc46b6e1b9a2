/*
 * Shows a file's details in a snackbar when invoked with a gallery file. It inflates a custom
 * layout and looks up each required child view. It fills in the name, path, size, type and date,
 * loads the icon with Glide using an extension-based placeholder, and wires the action and dismiss
 * buttons. The snackbar is stored on the activity before any lookup, and the rest of the method
 * reads it back from there. If a child view is missing, nothing is shown and a
 * NullPointerException naming that view's resource is thrown.
 */
package app.ui2

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.gallery.GalleryLoader as GalleryAdapter
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bravovan.smartswitch.second_uis.AppGalleryActivity
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import com.bumptech.glide.load.engine.DiskCacheStrategy
import utils.ToastHelper as ViewUtils

/** The gallery's details snackbar, held by the activity (its Java field snackbar). */
private var AppGalleryActivity.snackBar: Snackbar?
    get() = snackbar
    set(value) {
        snackbar = value
    }

class GalleryItemBinder(private val activity: AppGalleryActivity) : (GalleryAdapter.GalleryFile) -> Unit {
    override fun invoke(content: GalleryAdapter.GalleryFile) {
        // 10000 is a custom duration in milliseconds. This replaces any snackbar the activity held
        // before, without dismissing the old one here.
        activity.snackBar = Snackbar.make(activity.getBinding().root, "", 10000)
        // Inflated with no parent; it is attached to the snackbar's own layout further down.
        val v: View = activity.layoutInflater.inflate(R.layout.snackbar_gallery_itemview, null, false)
        // Holds the id looked up last, so a missing view can be reported by name.
        var id: Int = R.id.date_tv
        // A failed lookup leaves this block early with id still naming the missing view. Only a
        // complete set of views reaches the return at the end.
        run {
            val dateTv = ViewBindings.findChildViewById<TextView>(v, id) ?: return@run
            id = R.id.extension_tv
            val extensionTv = ViewBindings.findChildViewById<TextView>(v, id) ?: return@run
            id = R.id.icon_iv
            val iconIv = ViewBindings.findChildViewById<ShapeableImageView>(v, id) ?: return@run
            id = R.id.ll_btn
            if (ViewBindings.findChildViewById<LinearLayout>(v, id) == null) return@run
            id = R.id.name_tv
            val nameTv = ViewBindings.findChildViewById<TextView>(v, id) ?: return@run
            id = R.id.no_btn
            val noBtn = ViewBindings.findChildViewById<TextView>(v, id) ?: return@run
            id = R.id.path_tv
            val pathTv = ViewBindings.findChildViewById<TextView>(v, id) ?: return@run
            id = R.id.perform_btn
            val performBtn = ViewBindings.findChildViewById<TextView>(v, id) ?: return@run
            id = R.id.size_tv
            val sizeTv = ViewBindings.findChildViewById<TextView>(v, id) ?: return@run
            // The cast requires the inflated root to be a RelativeLayout; any other root throws
            // ClassCastException.
            val rootView = v as RelativeLayout
            nameTv.setText(content.fileName)
            // The file's content uri (a FileProvider uri for documents).
            val iconUri = content.fileUri
            val manager = Glide.with(rootView.getContext())
            val request = (manager.asDrawable()
                    .load(iconUri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) as RequestBuilder<Drawable>)
                    .skipMemoryCache(true)
            // The fallback icon key is the text after the last dot: "photo.jpg" gives "jpg" and
            // "a.tar.gz" gives "gz". A name with no dot gives "file", the generic icon.
            val lastPathSegment = Uri.parse(content.filePath).lastPathSegment!!
            (request.placeholder(AppGalleryActivity.iconForExtension(lastPathSegment.substringAfterLast(".", "file"))) as RequestBuilder<*>).into(iconIv)
            pathTv.setText(content.filePath)
            sizeTv.setText(content.fileSize)
            extensionTv.setText(content.mimeType)
            dateTv.setText(content.fileAddedDate)
            ViewUtils.setClickListener(performBtn, GalleryItemClickListener(activity, content))
            ViewUtils.setClickListener(noBtn, SnackbarDismissHandler(activity))
            // Clearing the snackbar's background and padding and centring it vertically leaves
            // only the inflated layout visible.
            activity.snackBar?.view?.setBackgroundColor(Color.TRANSPARENT)
            val layout = activity.snackBar!!.view as Snackbar.SnackbarLayout
            layout.setPadding(0, 0, 0, 0)
            val snackView = activity.snackBar!!.view
            val params = snackView.getLayoutParams() as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER_VERTICAL
            snackView.setLayoutParams(params)
            // Index 0 places the custom view before the snackbar's default children.
            layout.addView(rootView, 0)
            activity.snackBar?.show()
            // Returns from invoke, so the exception below is reached only after a failed lookup.
            return
        }
        val missingId: String = v.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
