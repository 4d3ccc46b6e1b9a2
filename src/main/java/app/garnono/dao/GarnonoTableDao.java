package app.garnono.dao;

import com.bravovan.smartswitch.rooms.models.GarnonoTable;

import runtime.Unit;

import id.Continuation;

import java.util.ArrayList;

/**
 * Room access to GarnonoTable rows. insertTable suspends; the two queries run blocking on the
 * caller's thread.
 */
public interface GarnonoTableDao {

    Object insertTable(GarnonoTable garnonoTable, Continuation<? super Unit> continuation);

    ArrayList getTablesByConnectionType(String connectionType);

    ArrayList getAllTablesByConnectionType(String connectionType);
}
