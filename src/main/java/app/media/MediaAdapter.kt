/*
 * Shows a list of media, app or file elements, or the part of it that matches a search, as rows
 * with a thumbnail or icon and a radio mark. setData stores the list as both the shown items and
 * allItems, the base that MediaFilter searches by a case-insensitive match on each element's name
 * or label. publishResults then swaps the matches into items. A tap hands the element to the
 * select listener for its type and then rebinds that row, so its radio follows the element's
 * selected flag. deleteFile, in the companion, takes a uri back out of the shared
 * TransferDataUtils lists.
 */
package app.media

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.core.TransferDataUtils
import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ItemDataBinding
import app.gallery.FileInfoCallback
import app.gallery.FileInfoReader
import app.media2.DeviceApplications
import app.media2.AudioCache
import app.media2.DeviceFiles
import app.media2.ImageCache
import app.media2.VideoLibrary
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

/**
 * Adapter for one mixed list of images, audios, videos, apps and files. Each row is bound by the
 * runtime type of its element, and a tap on a row picks or unpicks that element for the transfer.
 */
class MediaAdapter(@JvmField val context: Context,
    @JvmField val onItemClick: CountListener,
    private var onFileClick: (Uri, mimeType: String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * The rows currently shown. After a search this is the list of matches, and otherwise it is
     * allItems itself.
     */
    private var items = ArrayList<Any>()
    /**
     * The full list that every search starts from, so matches are never searched again.
     */
    private var allItems = ArrayList<Any>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MediaViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = (holder as MediaViewHolder).binding
        // Any exception raised while binding a row is caught by the empty catch below and dropped.
        try {
            when {
                items[position] is ImageCache.ImageData -> {
                    // Every branch sets all four visibilities, because a holder may arrive from a
                    // row of another type. Media rows show only the thumbnail view.
                    itemView.dataTv.visibility = View.GONE
                    itemView.dataIv.visibility = View.VISIBLE
                    itemView.dataIvApps.visibility = View.GONE
                    itemView.dataIvDocs.visibility = View.GONE
                    val file = items[position] as ImageCache.ImageData
                    itemView.dataTv.text = file.displayName
                    // The radio's tag is set to the opposite of the element's flag: a picked
                    // element gets "unselect" and an unpicked one gets "select".
                    if (file.selected) {
                        itemView.selectUnselectIv.tag = "unselect"
                        itemView.selectUnselectIv.setImageResource(R.drawable.ic_radio_selected)
                    } else {
                        itemView.selectUnselectIv.tag = "select"
                        itemView.selectUnselectIv.setImageResource(R.drawable.ic_radio_unselected)
                    }
                    // skipMemoryCache(true) makes Glide skip its memory cache on each bind, and
                    // DiskCacheStrategy.ALL keeps the loaded image in its disk cache instead.
                    Glide.with(context).load(file.path).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.ic_images_all).into(itemView.dataIv)
                    // The click reads holder.adapterPosition at tap time rather than the bound
                    // position, because rows may have moved since binding. The select listener first
                    // adds the file to the transfer lists, or removes it.
                    itemView.dataIv.setOnClickListener {
                        MediaSelectClickListener(holder, this, file).onClick(it)
                        notifyItemChanged(holder.adapterPosition)
                    }
                    // A holder recycled from an app or file row still has that row's radio
                    // listener, so the radio is pointed at this row's own pick.
                    itemView.selectUnselectIv.setOnClickListener { itemView.dataIv.performClick() }
                }
                items[position] is AudioCache.AudioData -> {
                    itemView.dataTv.visibility = View.GONE
                    itemView.dataIv.visibility = View.VISIBLE
                    itemView.dataIvApps.visibility = View.GONE
                    itemView.dataIvDocs.visibility = View.GONE
                    val file = items[position] as AudioCache.AudioData
                    itemView.dataTv.text = file.displayName
                    if (file.selected) {
                        itemView.selectUnselectIv.tag = "unselect"
                        itemView.selectUnselectIv.setImageResource(R.drawable.ic_radio_selected)
                    } else {
                        itemView.selectUnselectIv.tag = "select"
                        itemView.selectUnselectIv.setImageResource(R.drawable.ic_radio_unselected)
                    }
                    // Audio rows load their picture from artIdPath, not from the audio file's own
                    // path.
                    Glide.with(context).load(file.artIdPath).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                        .placeholder(R.drawable.ic_audios_all).into(itemView.dataIv)
                    itemView.dataIv.setOnClickListener {
                        AudioSelectClickListener(holder, this, file).onClick(it)
                        notifyItemChanged(holder.adapterPosition)
                    }
                    itemView.selectUnselectIv.setOnClickListener { itemView.dataIv.performClick() }
                }
                items[position] is VideoLibrary.VideoData -> {
                    itemView.dataTv.visibility = View.GONE
                    itemView.dataIv.visibility = View.VISIBLE
                    itemView.dataIvApps.visibility = View.GONE
                    itemView.dataIvDocs.visibility = View.GONE
                    val file = items[position] as VideoLibrary.VideoData
                    itemView.dataTv.text = file.displayName
                    if (file.selected) {
                        itemView.selectUnselectIv.tag = "unselect"
                        itemView.selectUnselectIv.setImageResource(R.drawable.ic_radio_selected)
                    } else {
                        itemView.selectUnselectIv.tag = "select"
                        itemView.selectUnselectIv.setImageResource(R.drawable.ic_radio_unselected)
                    }
                    Glide.with(context).load(file.path).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                        .placeholder(R.drawable.ic_videos_all).into(itemView.dataIv)
                    itemView.dataIv.setOnClickListener {
                        VideoSelectClickListener(holder, this, file).onClick(it)
                        notifyItemChanged(holder.adapterPosition)
                    }
                    itemView.selectUnselectIv.setOnClickListener { itemView.dataIv.performClick() }
                }
                items[position] is DeviceApplications.App -> {
                    // App rows show the label text beside the icon, and the icon goes into
                    // dataIvApps rather than dataIv.
                    itemView.dataTv.visibility = View.VISIBLE
                    itemView.dataIv.visibility = View.GONE
                    itemView.dataIvApps.visibility = View.VISIBLE
                    itemView.dataIvDocs.visibility = View.GONE
                    val app = items[position] as DeviceApplications.App
                    if (app.selected) {
                        itemView.selectUnselectIv.tag = "unselect"
                        itemView.selectUnselectIv.setImageResource(R.drawable.ic_radio_selected)
                    } else {
                        itemView.selectUnselectIv.tag = "select"
                        itemView.selectUnselectIv.setImageResource(R.drawable.ic_radio_unselected)
                    }
                    Glide.with(context).load(app.icon).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.ic_apps_all).into(itemView.dataIvApps)
                    itemView.dataTv.text = app.label
                    itemView.dataIvApps.setOnClickListener {
                        AppSelectClickListener(holder, this, app).onClick(it)
                        notifyItemChanged(holder.adapterPosition)
                    }
                    // Here the radio runs the app listener directly instead of forwarding to the
                    // icon, so both views lead to the same pick.
                    itemView.selectUnselectIv.setOnClickListener {
                        AppSelectClickListener(holder, this, app).onClick(it)
                        notifyItemChanged(holder.adapterPosition)
                    }
                }
                items[position] is DeviceFiles.FileData -> {
                    val file = items[position] as DeviceFiles.FileData
                    itemView.dataTv.visibility = View.GONE
                    itemView.dataIv.visibility = View.GONE
                    itemView.dataIvApps.visibility = View.GONE
                    // File rows show only the document icon view.
                    itemView.dataIvDocs.visibility = View.VISIBLE

                    if (file.selected) {
                        itemView.selectUnselectIv.tag = "unselect"
                        itemView.selectUnselectIv.setImageResource(R.drawable.ic_radio_selected)
                    } else {
                        itemView.selectUnselectIv.tag = "select"
                        itemView.selectUnselectIv.setImageResource(R.drawable.ic_radio_unselected)
                    }
                    // The icon is picked from the file name's extension
                    if ((file.uri.lastPathSegment ?: "").split(".").size > 1) {
                        // For example, a last segment "report.final.pdf" splits into three parts,
                        // so "pdf" is looked up. "README" gives one part, and so does a null
                        // segment (through ""), so both fall to the folder icon.
                        Glide.with(context).load(getFileIcon(file.uri.lastPathSegment!!.split(".").last()))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true).placeholder(R.drawable.ic_folder_all)
                            .into(itemView.dataIvDocs)
                    } else {
                        itemView.dataIvDocs.setImageResource(R.drawable.ic_folder_all)
                    }

                    itemView.dataTv.text = file.displayName
                    // Tapping a file's icon opens it through onFileClick with its uri and
                    // mimeType. Only the radio picks or unpicks a file.
                    itemView.dataIvDocs.setOnClickListener { onFileClick(file.uri, file.mimeType) }
                    itemView.selectUnselectIv.setOnClickListener {
                        DocumentSelectClickListener(holder, this, file).onClick(it)
                        notifyItemChanged(holder.adapterPosition)
                    }
                }

            }
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(data: ArrayList<*>, mediaType: String) {
        // The cast is unchecked, so any element type is accepted here. The mediaType argument is
        // not read in this method.
        this.items = data as ArrayList<Any>

        // allItems now refers to the same list object as items, not to a copy. Filtering builds
        // new lists for items and leaves this one as the search base.
        allItems = this@MediaAdapter.items
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        // Each call returns a new filter. It reads allItems when it runs, so it always searches
        // the latest data passed to setData.
        return MediaFilter()
    }

    class MediaViewHolder(@JvmField val binding: ItemDataBinding) : RecyclerView.ViewHolder(binding.root)

    /** Told the number of picked files after each pick or unpick. */
    fun interface CountListener {
        fun onCountChanged(count: Int)
    }



    inner class MediaFilter : Filter() {
        @SuppressLint("DefaultLocale")
        override fun performFiltering(charSearch: CharSequence): FilterResults {
            val filteredData: ArrayList<Any> = if (charSearch.isEmpty() || charSearch == "") {
                // An empty query returns allItems itself, so clearing the search shows the full
                // list again.
                allItems
            } else {
                val filteredList = ArrayList<Any>()
                // Each element is matched on its type's name field, and elements of any other type
                // never match a non-empty query.
                allItems.forEach {
                    when {
                        it is ImageCache.ImageData -> {
                            // Both sides are lowercased with Locale.ROOT, so the match does not
                            // depend on the device language. For example, the query "Cat" matches
                            // "my_CAT.jpg".
                            if(it.displayName.lowercase(Locale.ROOT).contains(charSearch.toString().lowercase(Locale.ROOT))) {
                                filteredList.add(it)
                            }
                        }
                        it is VideoLibrary.VideoData-> {
                            if(it.displayName.lowercase(Locale.ROOT).contains(charSearch.toString().lowercase(Locale.ROOT))) {
                                filteredList.add(it)
                            }
                        }
                        it is AudioCache.AudioData -> {
                            if(it.displayName.lowercase(Locale.ROOT).contains(charSearch.toString().lowercase(Locale.ROOT))) {
                                filteredList.add(it)
                            }
                        }
                        it is DeviceApplications.App -> {
                            if(it.label.lowercase(Locale.ROOT).contains(charSearch.toString().lowercase(Locale.ROOT))) {
                                filteredList.add(it)
                            }
                        }
                        it is DeviceFiles.FileData -> {
                            // A file element with a null display name matches no query.
                            if(it.displayName?.lowercase(Locale.ROOT)?.contains(charSearch.toString().lowercase(Locale.ROOT)) == true) {
                                filteredList.add(it)
                            }
                        }
                        else -> {}
                    }
                }
                filteredList
            }

            // The shown rows stay as they are on the filtering thread; publishResults swaps them in
            // on the main thread.
            val filterResults = FilterResults()
            filterResults.values = filteredData
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Runs on the main thread. items becomes either allItems or a new list of matches, and
            // a full rebind redraws every row.
            items = results.values as ArrayList<Any>
            notifyDataSetChanged()
        }
    }

    companion object {
        private fun getFileIcon(extension: String): Int {
            // The extension is compared exactly, so "pdf" gives the PDF icon but "PDF" falls to
            // the generic file icon. The names "doc", "docs" and "docx" all give the Word icon.
            return when (extension) {
                "xls", "xlsx" -> {
                    R.drawable.ic_file_xlx
                }
                "doc", "docs", "docx" -> {
                    R.drawable.ic_file_word
                }
                "ppt","pptx" -> {
                    R.drawable.ic_file_ppt
                }
                "pdf" -> {
                    R.drawable.ic_file_pdf
                }
                "txt" -> {
                    R.drawable.ic_file_txt
                }
                "xml" -> {
                    R.drawable.ic_file_xml
                }
                "zip" -> {
                    R.drawable.ic_file_zip
                }
                "apk" -> {
                    R.drawable.ic_file_apk
                }
                else -> {
                    R.drawable.ic_file_files
                }
            }
        }

        // Removes the uri from the pending transfer lists and subtracts its size from the selected total
        @JvmStatic
        fun deleteFile(context: Context, uri: Uri) {
            // The sizes come through the callback. If the reader calls onNoFile instead, the lists
            // and the total stay unchanged.
            FileInfoReader.queryFileInfo(context , uri , object :
                FileInfoCallback {
                override fun onFileInfo(sizeInBytes: Long, sizeInMb: Long, fileName: String) {
                    // The index found in pendingList is also used to remove from fileList, so the
                    // two lists must hold the same files in the same order. indexOf finds only the
                    // first match, so a uri listed twice loses one entry per call. A uri not in
                    // the list (-1) changes nothing.
                    val index = TransferDataUtils.pendingList.indexOf(uri)
                    if (index != -1) {
                        // The picks added the sizeInMb the callback reports (whole MB) to
                        // selectedBytes, so the same value is taken off it here.
                        TransferDataUtils.selectedBytes -= sizeInMb
                        TransferDataUtils.pendingList.removeAt(index)
                        TransferDataUtils.fileList.removeAt(index)
                    }
                }

                // A uri with no file info leaves the pending lists and selectedBytes unchanged.
                override fun onNoFile() {}

            })
        }
    }
}
