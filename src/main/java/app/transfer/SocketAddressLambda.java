package app.transfer;

import java.net.ServerSocket;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

public final class SocketAddressLambda extends Lambda implements Function1 {

    public final TransferSession session;
    public final ObjectRef<ServerSocket> serverSocket;
    public final AnkoAsyncContext<TransferSession> asyncContext;

    public SocketAddressLambda(TransferSession transferSession, ObjectRef<ServerSocket> ref, AnkoAsyncContext<TransferSession> asyncContext) {
        super(1);
        this.session = transferSession;
        this.serverSocket = ref;
        this.asyncContext = asyncContext;
    }

    /**
     * Runs on the UI thread with a bound server socket: shows the connection code, then waits for
     * a peer in the background.
     */
    Unit invoke(TransferSession transferSession) {
        Intrinsics.checkNotNullParameter(transferSession, "it");
        String str = TransferSession.NetworkUtils.getWifiIpAddress(this.session.activity);
        String address = str;
        // Drops the first two octets (the network's, which the receiver adds from its own address),
        // shortening the address shown in the code.
        int dotIndex = StringsKt.indexOf(str, ".", str.indexOf('.') + 1, false);
        if (dotIndex != -1) {
            String substring = str.substring(dotIndex + 1, str.length());
            Intrinsics.checkNotNullExpressionValue("this as java.lang.String\u2026ing(startIndex, endIndex)", substring);
            str = substring;
        }
        // A hotspot host has no Wi-Fi address ("0.0.0.0"): its code is the port alone, which the
        // receiver turns into the hotspot address.
        if (address.equals("0.0.0.0")) {
            str = "";
        }
        if (this.session.senderCallbacks == null) {
            this.session.terminate("startNetwork while ip connection");
        } else {
            // The code is the shortened address followed directly by the port with no separator;
            // the port is always four digits, so the receiver can split from the end.
            this.session.senderCallbacks.showCodeDialog(str + this.serverSocket.element.getLocalPort());
            // Accept is started only after the code is shown, and only when sender callbacks
            // exist.
            AsyncKt.doAsync(this.asyncContext, new ServerAcceptLambda(this.session, this.serverSocket));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        return invoke((TransferSession) value);
    }
}
