package com.amazon.alexa.router.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.util.Log;

import com.amazon.alexa.router.common.utils.LogTag;

import java.util.List;

/**
 * Binds to a service found by intent and hands its binder, converted to the service's interface,
 * to {@link #onServiceAvailable}. Only a service that is guarded by the bind permission and whose
 * package holds the expected permission is bound.
 */
public abstract class BaseClient<T> {
    /**
     * Tag taken from the base class, so every subclass logs under the same tag.
     */
    private static final String TAG = LogTag.forClass(BaseClient.class);

    protected final Context context;
    private final Intent bindIntent;
    private final String bindPermission;
    private final String permissionHeldByService;
    private final BinderConverter<T> binderConverter;
    /**
     * True only after bindService accepted the bind and until teardown. It guards unbindService,
     * which throws for a connection that is not bound.
     */
    private boolean bound;

    /**
     * One connection object for the client's whole life, because unbindService must get the same
     * instance that was bound.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Runs on the main thread. The converter turns the raw binder into T before the
            // subclass sees it.
            onServiceAvailable(binderConverter.convertBinderToService(binder));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The process hosting the service died. The binding stays in place, so the system may
            // call onServiceConnected again later.
            onServiceLost();
        }

        @Override
        public void onNullBinding(ComponentName name) {
            // The service's onBind returned null. This counts as lost so a subclass waiting for
            // the binder is released.
            onServiceLost();
        }
    };

    protected BaseClient(Context context, Intent bindIntent, String bindPermission,
                         String permissionHeldByService, BinderConverter<T> binderConverter) {
        this.context = context;
        this.bindIntent = bindIntent;
        this.bindPermission = bindPermission;
        this.permissionHeldByService = permissionHeldByService;
        this.binderConverter = binderConverter;
    }

    /**
     * Whether a service answering the intent is installed, protected by the bind permission, and
     * its package holds the permission the caller expects of it.
     */
    public static boolean serviceExists(Context context, Intent bindIntent, String bindPermission,
                                        String permissionHeldByService) {
        return findService(context, bindIntent, bindPermission, permissionHeldByService) != null;
    }

    /**
     * Returns the first resolved service that requires bindPermission to bind and whose package is
     * granted permissionHeldByService. Null when none meets both.
     */
    private static ComponentName findService(Context context, Intent bindIntent, String bindPermission,
                                             String permissionHeldByService) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> services = packageManager.queryIntentServices(bindIntent, 0);
        // A null result is treated like an empty list.
        if (services == null) {
            return null;
        }
        for (ResolveInfo info : services) {
            ServiceInfo service = info.serviceInfo;
            // Calling equals on bindPermission skips services that declare no permission (null).
            // bindPermission itself must be non-null.
            if (service == null || !bindPermission.equals(service.permission)) {
                continue;
            }
            if (packageManager.checkPermission(permissionHeldByService, service.packageName)
                    == PackageManager.PERMISSION_GRANTED) {
                // The returned component names exactly the service that passed both checks, not
                // any service that answers the intent.
                return new ComponentName(service.packageName, service.name);
            }
        }
        return null;
    }

    /**
     * Starts binding; the binder arrives later on the main thread.
     */
    public void init() {
        // Resolved again at each init, so a package installed or removed since the last check is
        // taken into account.
        ComponentName component = findService(context, bindIntent, bindPermission, permissionHeldByService);
        if (component == null) {
            Log.w(TAG, "No service to bind for " + bindIntent.getAction());
            // Reported at once, so the subclass learns of the failure instead of waiting for a
            // callback that never comes.
            onServiceLost();
            return;
        }
        // Copying leaves the caller's intent unchanged. setComponent makes the bind explicit to
        // the checked service.
        Intent intent = new Intent(bindIntent).setComponent(component);
        // BIND_AUTO_CREATE starts the service if it is not running.
        bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            // A refused bind never calls the connection, so the loss is reported here.
            onServiceLost();
        }
    }

    /**
     * Unbinds; the client can't be used after this.
     */
    public void teardown() {
        // Only an accepted bind is undone, and a second teardown does nothing.
        if (bound) {
            bound = false;
            context.unbindService(connection);
        }
    }

    /**
     * Called on the main thread with the converted service. It can be called again after the
     * service reconnects.
     */
    protected abstract void onServiceAvailable(T service);

    /**
     * Called when no service qualifies, the bind is refused, the binder is null or the service's
     * process dies.
     */
    protected abstract void onServiceLost();
}
