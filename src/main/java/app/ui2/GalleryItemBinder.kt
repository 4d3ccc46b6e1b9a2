package app.ui2

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.y_2
import app.gallery.GalleryAdapter
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.bumptech.glide.b_2
import com.bumptech.glide.m_2
import com.bravovan.smartswitch.second_uis.AppGalleryActivity
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import image.cache.ImageOptions
import utils.ViewUtils

class GalleryItemBinder(private val activity: AppGalleryActivity) : (GalleryAdapter.GalleryFile) -> Unit {
    override fun invoke(content: GalleryAdapter.GalleryFile) {
        // The duration is in milliseconds, so 10000 keeps the bar up for ten seconds; each call
        // replaces the activity's snackBar.
        activity.snackBar = Snackbar.make(activity.binding.root, "", 10000)
        val v: View = activity.layoutInflater.inflate(R.layout.snackbar_gallery_itemview, null, false)
        // Holds the id looked up last, so a missing view can be reported by name.
        var id: Int = R.id.date_tv
        // Each lookup sets id before it runs, so a null view leaves the block and the throw below
        // names that id. The ll_btn view is only checked for presence.
        run {
            val dateTv = y_2.i(v, id) as TextView? ?: return@run
            id = R.id.extension_tv
            val extensionTv = y_2.i(v, id) as TextView? ?: return@run
            id = R.id.icon_iv
            val iconIv = y_2.i(v, id) as ShapeableImageView? ?: return@run
            id = R.id.ll_btn
            if ((y_2.i(v, id) as LinearLayout?) == null) return@run
            id = R.id.name_tv
            val nameTv = y_2.i(v, id) as TextView? ?: return@run
            id = R.id.no_btn
            val noBtn = y_2.i(v, id) as TextView? ?: return@run
            id = R.id.path_tv
            val pathTv = y_2.i(v, id) as TextView? ?: return@run
            id = R.id.perform_btn
            val performBtn = y_2.i(v, id) as TextView? ?: return@run
            id = R.id.size_tv
            val sizeTv = y_2.i(v, id) as TextView? ?: return@run
            val rootView = v as RelativeLayout
            nameTv.setText(content.fileName)
            // Prefers the document URI and falls back to the content URI.
            val iconUri = if (content.documentUri != null) content.documentUri else content.contentUri
            val manager = b_2.d(rootView.getContext())
            val request = (m_2<Drawable>(manager.q, manager, Drawable::class.java, manager.r)
                    .C(iconUri)
                    .f(ImageOptions.DEFAULT) as m_2<*>)
                    .q()
            // The fallback icon key is the text after the first dot: "photo.jpg" gives "jpg" and
            // "a.tar.gz" gives "tar". A name with no dot throws.
            val lastPathSegment = Uri.parse(content.filePath).lastPathSegment!!
            (request.k(AppGalleryActivity.iconForExtension(lastPathSegment.split(".")[1])) as m_2<*>).B(iconIv)
            pathTv.setText(content.filePath)
            sizeTv.setText(content.formattedFileSize)
            extensionTv.setText(content.fileExtension)
            dateTv.setText(content.fileDateAdded)
            ViewUtils.setClickListener(performBtn, GalleryItemClickListener(activity, content))
            ViewUtils.setClickListener(noBtn, SnackbarDismissHandler(activity))
            // A transparent background and zero padding leave only the inflated layout visible.
            activity.snackBar?.view?.setBackgroundColor(0)
            val layout = activity.snackBar!!.view as Snackbar.SnackbarLayout
            layout.setPadding(0, 0, 0, 0)
            val snackView = activity.snackBar!!.view
            val params = snackView.getLayoutParams() as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER_VERTICAL
            snackView.setLayoutParams(params)
            // Index 0 places the custom view ahead of the bar's own content.
            layout.addView(rootView, 0)
            activity.snackBar?.j()
            return
        }
        val missingId: String = v.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
