/*
 * Shows a history list of stored table records for either a sent or a received tab. onCreate must
 * create the adapter before loadHistory runs, because loadHistory writes straight into it.
 * loadHistory queries the database on the calling thread, reverses the rows, and shows either the
 * list or the empty-data message.
 */
package com.bravovan.smartswitch.rooms.history

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as ResultContract
import com.app.smartswitchmobile.copymydata.transfermydata.databinding.ActivityHistoryBinding
import app.history.ActivityCallbacks
import app.history.BackPressCallback
import app.history.HistoryAdapter
import app.history.InstallApkAction
import app.history.ReceiveTabClickAction
import app.history.SentTabClickAction
import app.history.TabViewSetup
import app.transfer.ActionClickListener
import utils.ToastHelper
import com.bravovan.smartswitch.rooms.models.GarnonoDb
import com.bravovan.smartswitch.rooms.models.GarnonoTable
import java.util.Collections

class GarnonoHistoryActivity : BaseActivity() {
    /**
     * Assigned in onCreate, so calling loadHistory before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var historyAdapter: HistoryAdapter

    /**
     * Lazy, so layoutInflater is first used when setContentView reads binding.root.
     */
    val binding: ActivityHistoryBinding by lazy {
        ActivityHistoryBinding.inflate(layoutInflater)
    }

    var folders = ArrayList<GarnonoTable>()

    fun loadHistory( tab: String) {
        // Only the exact string "sent" picks the sent query; any other value, including "Sent",
        // loads received rows.
        folders = if (tab == "sent") {
            GarnonoDb.getInstance(this).getDao().getTablesByConnectionType("Sent")
        } else {
            GarnonoDb.getInstance(this).getDao().getAllTablesByConnectionType("Received")
        } as ArrayList<GarnonoTable>

        // Reverses in place, so rows [a, b, c] display as [c, b, a].
        Collections.reverse(folders)
        if (folders.isNotEmpty()) {
            binding.tvNoData.visibility = View.GONE
            binding.filesTypesRv.visibility = View.VISIBLE
            // The adapter holds this same list object, not a copy.
            historyAdapter.historyList = folders
            historyAdapter.selectedTab = tab
            historyAdapter.refresh()
        } else {
            binding.tvNoData.visibility = View.VISIBLE
            binding.filesTypesRv.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        historyAdapter = HistoryAdapter(InstallApkAction(this))
        binding.filesTypesRv.adapter = historyAdapter

        // Tab views are set up 1500 ms later on the main thread.
        Handler(Looper.getMainLooper()).postDelayed(
            TabViewSetup(this, binding),1500)

        binding.backBtn.setOnClickListener(ActionClickListener(1, this))

        ToastHelper.setClickListener(binding.sentTab, SentTabClickAction(this, binding))

        ToastHelper.setClickListener(binding.receiveTab, ReceiveTabClickAction(this, binding))

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }

    @Suppress("UNCHECKED_CAST")
    var installPermissionLauncher = registerForActivityResult(ResultContract(), ActivityCallbacks(0, this) as ActivityResultCallback<ActivityResult>)

}
