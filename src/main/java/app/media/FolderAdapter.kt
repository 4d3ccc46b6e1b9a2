/*
 * Binds a list of image, audio or video folder entries into buttons and styles the one at
 * selectedPosition as filled with white text and the rest as hollow with gray text. setData
 * replaces the list, stores the mediaType and moves the highlight back to the first entry. A tap
 * on a button passes that folder's id and the stored mediaType to onFolderClick. It then moves
 * selectedPosition to the tapped row and rebinds every row, so the old highlight is cleared and
 * the new one drawn.
 */
package app.media

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media2.AudioCache
import app.media2.ImageCache
import app.media2.VideoLibrary
import com.app.smartswitchmobile.copymydata.transfermydata.databinding.FolderItemBinding
import com.app.smartswitchmobile.copymydata.transfermydata.R

/**
 * Adapter for a row of folder buttons. Exactly one button is highlighted as selected. A tap
 * reports the folder id together with the current mediaType.
 */
class FolderAdapter(
    @JvmField val onFolderClick: (String, String) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds elements of any type, and getItemCount counts them all, but only the three folder
     * kinds get a label and a click handler in onBindViewHolder.
     */
    var folders = ArrayList<Any>()
    @JvmField var selectedPosition = 0
    /**
     * setData must run before any tap, because each click handler reads this with !!.
     */
    @JvmField var mediaType: String? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = FolderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FolderViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = (holder as FolderViewHolder).binding
        // Both branches set the background and the text color, because a reused holder still
        // carries the styling of the row it showed before.
        if (selectedPosition == position) {
            itemView.button.setBackgroundResource(R.drawable.round_btn_ltd)
            itemView.label.setTextColor(Color.WHITE)
        } else {
            itemView.button.setBackgroundResource(R.drawable.round_hollow_blue)
            itemView.label.setTextColor(Color.GRAY)
        }

        when {
            folders[position] is ImageCache.ImageFolderInfo -> {
                val folder: ImageCache.ImageFolderInfo = folders[position] as ImageCache.ImageFolderInfo

                itemView.label.text = folder.folderName
                itemView.button.setOnClickListener() {
                    onFolderClick.invoke(folder.folderId, mediaType!!)
                    // The position is the one captured at bind time. For example, tapping row 2
                    // while row 0 is selected sets selectedPosition to 2, and the full rebind then
                    // turns row 0 hollow and row 2 filled.
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            }

            folders[position] is AudioCache.AudioFolderInfo -> {
                val folder: AudioCache.AudioFolderInfo = folders[position] as AudioCache.AudioFolderInfo

                itemView.label.text = folder.folderName
                itemView.button.setOnClickListener() {
                    onFolderClick.invoke(folder.folderId, mediaType!!)
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            }
            folders[position] is VideoLibrary.FolderInfo -> {
                val folder: VideoLibrary.FolderInfo = folders[position] as VideoLibrary.FolderInfo

                itemView.label.text = folder.folderName
                itemView.button.setOnClickListener() {
                    onFolderClick.invoke(folder.folderId, mediaType!!)
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return folders.size
    }

    class FolderViewHolder(val binding: FolderItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(folders: ArrayList<*>, mediaType: String) {
        this.folders = folders as ArrayList<Any>
        this.mediaType = mediaType

        /**
         * A new list always starts with its first folder highlighted. An empty list keeps 0, which
         * matches no row.
         */
        selectedPosition = 0
        notifyDataSetChanged();
    }

}
