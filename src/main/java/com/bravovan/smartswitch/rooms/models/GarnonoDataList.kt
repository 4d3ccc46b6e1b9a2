package com.bravovan.smartswitch.rooms.models

/**
 * One file of a transfer, kept in the transfer lists and stored as JSON in GarnonoTable.
 * extensionName holds the MIME type of a picked media file, ".apk" for an app, or the ".ext" of
 * a received file; size is the shown size text; uri is the file's uri as text.
 */
data class GarnonoDataList(
    val fileName: String?,
    val extensionName: String?,
    val size: String?,
    val uri: String?
)
