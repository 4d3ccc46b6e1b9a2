/*
 * Single-method contract that turns an input object into a PendingFuture; it may throw remote,
 * I/O, JSON, service or ad-specific checked exceptions.
 */
package app.core2;

import android.os.RemoteException;

import java.io.IOException;

import org.json.JSONException;

import common.ServiceException;
import futures.PendingFuture;

public interface ResultConverter {
    PendingFuture convert(Object input) throws RemoteException, IOException, ServiceException, JSONException, AdRequestException, AdServerException, AdRenderException;
}
