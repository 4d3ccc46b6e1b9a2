package app.garnono.dao;

import com.bravovan.smartswitch.rooms.models.GarnonoDataList;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Captures the generic type List<GarnonoDataList> so Gson can serialize the list field.
 */
public final class GarnonoDataListTypeToken extends TypeToken<List<GarnonoDataList>> {}
