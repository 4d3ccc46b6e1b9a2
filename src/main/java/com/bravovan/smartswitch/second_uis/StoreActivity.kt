/*
 * Lets the user browse device content by category (images, videos, audios, apps, files), select
 * items, filter the visible list by typed text and go on to a transfer screen. The "from" intent
 * extra picks the starting category. A category click reloads the folder list and fills the item
 * list from the first folder, and a folder click replaces only the item list. MediaAdapter reports
 * the selection count back to the header and opens tapped files in another app. Both adapters are
 * assigned in onCreate before the first load, because the load methods use these lateinit fields.
 */
package com.bravovan.smartswitch.second_uis

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import analytics.EventLogger
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import app.core.TransferDataUtils
import com.app.smartswitchmobile.copymydata.transfermydata.databinding.DialogExitBinding
import app.media.CategoryAdapter
import app.media.FolderAdapter
import app.media.MediaAdapter
import app.media2.AudioCache
import app.media2.DeviceApplications
import app.media2.DeviceFiles
import app.media2.ImageCache
import app.media2.VideoLibrary
import utils.ToastHelper
import com.app.smartswitchmobile.copymydata.transfermydata.R
import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ActivityStoreBinding
import com.bravovan.smartswitch.garnono.GarnonoActivity
import com.bravovan.smartswitch.startups.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class StoreActivity : BaseActivity() {


    /**
     * Assigned in onCreate before any load call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var foldersAdapter: FolderAdapter
    lateinit var dataAdapter: MediaAdapter

    /**
     * Send-button handler registered through ToastHelper.setClickListener; it moves on only when
     * TransferDataUtils.fileList holds at least one entry, passing from=send and v1=transfer.
     */
    private val ignoredEmissionListener: (View) -> Unit = {
        if (TransferDataUtils.fileList.size > 0) {
            startActivity(Intent(this, GarnonoActivity::class.java).putExtra("from", "send").putExtra("v1", "transfer"))
           EventLogger.logEvent("StoreActivity", "Call from transfer button after choosing", "t")
        } else {
            ToastHelper.showToast(this,"Please select at least one file")
        }
    }
    /**
     * Lazy, so inflation happens on first access in onCreate, when layoutInflater is usable.
     */
    val binding: ActivityStoreBinding by lazy {
        ActivityStoreBinding.inflate(layoutInflater)
    }

    /**
     * Non-cancelable, so only its two buttons close it; the local binding shadows the activity's
     * binding. Exit starts HomeActivity and then finishAffinity closes this activity and those
     * below it in the task.
     */
    fun showExitDialog() {
        val dialog = Dialog(this)
        val binding = DialogExitBinding.inflate(layoutInflater)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        binding.title.text = getString(R.string.go_back)
        binding.cancel.setOnClickListener { _ -> dialog.dismiss() }
        binding.exit.setOnClickListener {
            startActivity(Intent(this, HomeActivity::class.java))
            dialog.dismiss()
            finishAffinity()
        }
        // Wrap-content size and a transparent window background let the dialog layout's own shape
        // show.
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }



    /**
     * Unknown types return without touching the adapter, so "Apps" and "Files" never load here; a
     * missing video or audio folder key yields an empty list rather than null.
     */
    fun loadFolderItems(mediaType: String, folderId: String) {
        val items = when (mediaType) {
            "Images" -> ImageCache.getImagesInFolder(folderId)
            "Videos" -> VideoLibrary.videosByFolder[folderId] ?: ArrayList()
            "Audios" -> AudioCache.audiosMap[folderId] ?: ArrayList()
            else -> return
        }
        dataAdapter.setData(items, mediaType)
    }

    fun loadSelectedStoreFoldersData(mediaType: String) {
        binding.foldersRv.visibility = View.VISIBLE
        // Clearing the pool keeps views recycled from the previous category from being reused for
        // the new one.
        binding.dataRv.recycledViewPool.clear()
        binding.dataRv.visibility = View.VISIBLE
        // Both lists are shown first; each empty branch below then hides them and shows tvNoData
        // instead.
        binding.tvNoData.visibility = View.GONE

        when (mediaType) {
            "Images" -> {
                val folders = ImageCache.getFolderInfos()
                // Example: three image folders put three rows in the folder list and load the
                // items of folders[0].
                if (folders.size > 0) {
                    foldersAdapter.setData(folders, mediaType)
                    val firstId = folders[0].folderId
                    loadFolderItems(mediaType, firstId)
                } else {
                    binding.foldersRv.visibility = View.GONE
                    binding.dataRv.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                    ToastHelper.showToast(this,"No images found")
                }
            }
            "Videos" -> {
                val folders =  VideoLibrary.getFolders()
                if (folders.size > 0) {
                    foldersAdapter.setData(folders, mediaType)
                    val firstId = folders[0].folderId
                    loadFolderItems(mediaType, firstId)
                } else {
                    binding.foldersRv.visibility = View.GONE
                    binding.dataRv.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                    ToastHelper.showToast(this,"No videos found")
                }
            }
            "Audios" -> {
                val folders =AudioCache.getFolderInfos()
                if (folders.size > 0) {
                    foldersAdapter.setData(folders, mediaType)
                    val firstId = folders[0].folderId
                    loadFolderItems(mediaType, firstId)
                } else {
                    binding.foldersRv.visibility = View.GONE
                    binding.dataRv.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                    ToastHelper.showToast(this,"No audios found")
                }
            }
            "Apps" -> {
                binding.foldersRv.visibility = View.GONE

                // Reads the list on a background dispatcher and waits for it here
                val filesList = runBlocking {
                    withContext(Dispatchers.Default) { DeviceApplications.apps }
                }
                // Apps has no empty branch, so whatever list comes back goes straight to the
                // adapter.
                dataAdapter.setData(filesList as ArrayList<Any>, mediaType)
            }
            "Files" -> {
                binding.foldersRv.visibility = View.GONE

                // Same blocking pattern as Apps: the calling thread waits until the file list has
                // been read.
                val filesList = runBlocking {
                    withContext(Dispatchers.Default) { DeviceFiles.files }
                }
                if (filesList.size > 0) {
                    dataAdapter.setData(filesList, mediaType)
                } else {
                    binding.dataRv.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                    ToastHelper.showToast(this,"No files found")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        // Clears sendFlowPending and finishes directly, skipping the pending-list dialog that the
        // system back path shows.
        binding.backBtn.setOnClickListener { HomeActivity.sendFlowPending = false; finish() }

        ToastHelper.setClickListener(binding.btnSend, ignoredEmissionListener)


        binding.editText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each change builds a new MediaFilter and filters with the whole current text, not
            // just the typed characters.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val filter = dataAdapter.MediaFilter()
                filter.filter(s)
            }
            override fun afterTextChanged(s: android.text.Editable?) {}
        })

        binding.searchBtn.setOnClickListener {
            binding.editText.visibility = View.VISIBLE
            binding.tvSelectedCount.visibility = View.GONE
            binding.headingTv.visibility = View.GONE
            binding.closeBtn.visibility = View.VISIBLE
            binding.searchBtn.visibility = View.GONE
            binding.view.visibility = View.GONE

            // Touch focus is enabled before requestFocus so the edit text can take focus and
            // receive the keyboard.
            binding.editText.isFocusableInTouchMode = true
            binding.editText.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
        }

        binding.closeBtn.setOnClickListener {
            // Setting empty text fires onTextChanged, so the filter runs with an empty query
            // before the field is hidden.
            binding.editText.setText("")

            binding.editText.visibility = View.GONE
            binding.tvSelectedCount.visibility = View.VISIBLE
            binding.headingTv.visibility = View.VISIBLE
            binding.closeBtn.visibility = View.GONE
            binding.searchBtn.visibility = View.VISIBLE
            binding.view.visibility = View.VISIBLE

            binding.editText.isFocusableInTouchMode = false
            binding.editText.clearFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.editText.windowToken, 0)
        }

        // The "position" extra (default 0) sets the starting category; a category click reloads
        // data and scrolls the folder list back to its top.
        binding.filesTypesRv.adapter = CategoryAdapter(this, intent.getIntExtra("position", 0)) { onStoreItemSelected ->
            loadSelectedStoreFoldersData(onStoreItemSelected)
            binding.foldersRv.scrollToPosition(0)
        }
        binding.foldersRv.scrollToPosition(intent.getIntExtra("position", 0))

        // The folder callback supplies both the folder id and the media type, so loadFolderItems
        // knows which source to read.
        foldersAdapter = FolderAdapter { onFolderSelectedId, mediaType ->
            loadFolderItems(mediaType, onFolderSelectedId)
        }
        binding.foldersRv.adapter = foldersAdapter

        // Example: a count of 7 shows "(07)" after the label and a count of 12 shows "(12)".
        dataAdapter = MediaAdapter(
            this,
            onItemClick = { count ->
                binding.tvSelectedCount.text =
                    getString(R.string.selected_files) + (if (count < 10) "(0" else "(") + "$count)"
            },
            onFileClick = { uri, type ->
                try {
                    // The read grant lets the receiving app open the uri; when no app handles it,
                    // startActivity throws and the toast is shown.
                    val intent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        setDataAndType(uri, type)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastHelper.showToast(this,"No app available to open this file")
                }
            }
        )

        binding.dataRv.adapter = dataAdapter

        val from = intent.getStringExtra("from")
        // The "from" extra must be present, or !! throws; its value is the category string that
        // the initial load switches on.
        loadSelectedStoreFoldersData(from!!)

        // Shows the exit dialog while pendingList has entries and finishes otherwise; exceptions
        // are swallowed, and sendFlowPending is cleared in both cases, even if the dialog is later
        // cancelled.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    if (TransferDataUtils.pendingList.size > 0) {
                        showExitDialog()
                    } else {
                        finish()
                    }
                } catch (e: Exception) { }
                HomeActivity.sendFlowPending = false
            }
        })

    }
}
