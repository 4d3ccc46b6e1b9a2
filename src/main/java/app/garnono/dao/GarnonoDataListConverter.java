/*
 * Turns JSON text from the list column back into a list of GarnonoDataList using Gson. The text is
 * parsed leniently. The reader is then put back into strict mode to check that nothing follows the
 * list. Null input gives null, and any parse failure surfaces as a Gson exception.
 */
package app.garnono.dao;

import com.bravovan.smartswitch.rooms.models.GarnonoDataList;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

public final class GarnonoDataListConverter {

    public static ArrayList fromJson(String jsonConverterData) {
        Object result = null;
        if (jsonConverterData == null) {
            return null;
        }
        Gson gson = new Gson();
        // The anonymous subclass captures the full generic type, so Gson builds each element as a
        // GarnonoDataList rather than as a generic map.
        Type type = new TypeToken<List<GarnonoDataList>>() {}.getType();
        TypeToken typeToken = TypeToken.get(type);
        StringReader stringReader = new StringReader(jsonConverterData);
        JsonReader reader = new JsonReader(stringReader);
        boolean isEmpty = true;
        reader.setLenient(true);
        try {
            reader.peek();
            // This is cleared only after peek has found a first token, so an EOF thrown by that
            // peek means the text held no JSON value at all.
            isEmpty = false;
            result = gson.getAdapter(typeToken).read(reader);
        } catch (EOFException e) {
            // An empty document yields null; a truncated one is a syntax error.
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
        } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        } catch (AssertionError e) {
            // The assertion is rethrown with a prefixed message and the original kept as its
            // cause.
            AssertionError error = new AssertionError("AssertionError (GSON 2.10): " + e.getMessage());
            error.initCause(e);
            throw error;
        } finally {
            // Strict mode is restored before the trailing-content check below, so leftover text
            // such as a second array makes the call throw JsonSyntaxException.
            reader.setLenient(false);
        }
        if (result != null) {
            try {
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("JSON document was not fully consumed.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        }
        // The cast depends on Gson building an ArrayList for a List target.
        return (ArrayList) result;
    }

}
