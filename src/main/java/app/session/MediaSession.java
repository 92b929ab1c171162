/*
 * Binder-facing interface for a media session, whose stub turns an IBinder into a MediaSession
 * through asInterface. A null binder gives null, a binder holding a local MediaSession under the
 * session descriptor is returned as it is, and any other binder is wrapped in a proxy that only
 * stores it and returns it from asBinder.
 */
package app.session;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface MediaSession extends IInterface {

    abstract class MediaSessionStub extends Binder implements MediaSession {

        public static class MediaSessionProxy implements MediaSession {
            public IBinder remote;

            public MediaSessionProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return  remote;
            }
        }
        public static MediaSession asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface localInterface = binder.queryLocalInterface("android.support.v4.media.session.IMediaSession") ;
            // A same-process object is used directly only when it really implements MediaSession;
            // anything else falls back to the proxy.
            if (localInterface == null || !(localInterface instanceof MediaSession)) {
                return new MediaSessionProxy(binder);
            } else return (MediaSession) localInterface;
        }
    }

}
