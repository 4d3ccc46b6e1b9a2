package app.garnono.dao

import com.bravovan.smartswitch.rooms.models.GarnonoTable

/**
 * Room access to GarnonoTable rows. insertTable suspends; the two queries run blocking on the
 * caller's thread.
 */
interface GarnonoTableDao {

    suspend fun insertTable(garnonoTable: GarnonoTable)

    /**
     * Blocking. Room by default throws when a query runs on the main thread.
     */
    fun getTablesByConnectionType(connectionType: String?): ArrayList<GarnonoTable>

    fun getAllTablesByConnectionType(connectionType: String?): ArrayList<GarnonoTable>
}
