package com.bravovan.smartswitch.rooms.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One finished transfer (a history row). connectionType is "Sent" or "Received"; the file list is
 * stored as JSON (GarnonoDataListConverter). An id of 0 lets SQLite pick the next id.
 * The constructor's parameter names are the ones the sender callbacks pass by name; the list
 * parameter also takes the untyped transfer lists of TransferDataUtils.
 */
@Entity
class GarnonoTable(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    deviceName: String? = null,
    status: String? = null,
    storageUsed: String? = null,
    filesNumber: Int = 0,
    var dateTime: String? = null,
    myList: ArrayList<*>? = null
) {
    var connectionName: String? = deviceName
    var connectionType: String? = status
    var totalSize: String? = storageUsed
    var totalFiles: Int = filesNumber
    @Suppress("UNCHECKED_CAST")
    var garnonoDataList: ArrayList<GarnonoDataList>? = myList as ArrayList<GarnonoDataList>?
}
