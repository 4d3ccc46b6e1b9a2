package app.media

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.stores.DeviceAudios
import app.stores.DeviceImages
import app.stores.DeviceVideos
import app.viewbinding.FolderItemBinding
import com.app.smartswitchmobile.copymydata.transfermydata.R

/**
 * Adapter for a row of folder buttons. Exactly one button is highlighted as selected. A tap
 * reports the folder name together with the current mediaType.
 */
class FolderAdapter(
    private val onFolderClick: (String, String?) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var folders = ArrayList<Any>()
    /**
     * Index of the highlighted folder. It starts at the first folder, and each new data set puts
     * it back there.
     */
    private var selectedPosition = 0
    var mediaType: String? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = FolderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FolderViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = (holder as FolderViewHolder).binding
        // Both styles are set on every bind, because recycled holders keep the colours of their
        // last row.
        if (selectedPosition == position) {
            itemView.button.setBackgroundResource(R.drawable.round_btn_ltd)
            itemView.label.setTextColor(Color.WHITE)
        } else {
            itemView.button.setBackgroundResource(R.drawable.round_hollow_blue)
            itemView.label.setTextColor(Color.GRAY)
        }

        when {
            folders[position] is DeviceImages.FoldersInformation -> {
                val folder: DeviceImages.FoldersInformation = folders[position] as DeviceImages.FoldersInformation

                itemView.label.text = folder.folderName
                itemView.button.setOnClickListener() {
                    // The callback runs before the highlight moves. The captured position is the
                    // one from bind time, which stays valid because only setData replaces the
                    // list, and setData redraws every row.
                    onFolderClick.invoke(folder.folderName, mediaType)
                    selectedPosition = position
                    // The whole list is redrawn so that the button highlighted before also loses
                    // its style.
                    notifyDataSetChanged()
                }
            }

            folders[position] is DeviceAudios.FoldersInformation -> {
                val folder: DeviceAudios.FoldersInformation = folders[position] as DeviceAudios.FoldersInformation

                itemView.label.text = folder.folderName
                itemView.button.setOnClickListener() {
                    onFolderClick.invoke(folder.folderName, mediaType)
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            }
            folders[position] is DeviceVideos.FoldersInformation -> {
                val folder: DeviceVideos.FoldersInformation = folders[position] as DeviceVideos.FoldersInformation

                itemView.label.text = folder.folderName
                itemView.button.setOnClickListener() {
                    onFolderClick.invoke(folder.folderName, mediaType)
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

    /**
     * The adapter keeps the caller's list instance as folders rather than a copy.
     */
    fun setData(folders: ArrayList<Any>, mediaType: String) {
        this.folders = folders
        this.mediaType = mediaType

        selectedPosition = 0
        notifyDataSetChanged();
    }

}
