/*
 * Wraps every method carrying Permission so it runs only while the listed runtime permissions are
 * held. aroundJoinPoint finds the annotation, gets a Context from the intercepted object or its
 * arguments, and checks each permission. If all are granted the call proceeds at once; otherwise a
 * RequestFragment added to the host FragmentActivity asks the user and hands the answer back
 * through a Callback. That callback either proceeds with the same join point or passes the refusal
 * to onRefused, which calls the host's marked handlers by reflection. The aspect keeps no state
 * between calls; each pending request lives only in its fragment.
 */
package com.torroria.permissions.library;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.torroria.permissions.library.annotation.Permission;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs a method marked {@link Permission} only with its permissions. The woven code hands over
 * the call as a join point (aspectOf().aroundJoinPoint(closure.linkClosureAndJoinPoint(...))).
 * When every permission is already granted the call proceeds at once. Otherwise the missing ones
 * are requested from the user (through a small headless fragment of the host's activity, which
 * receives the answer), and the call proceeds when all are granted. When some are refused, the
 * host object's methods marked PermissionRefuseExamination are called if a permission was
 * refused for good ("don't ask again"), else its methods marked PermissionRefuse (no-argument
 * methods, any visibility); the original call does not run.
 */
@Aspect
public class PermissionAspect {

    private static final String TAG = "PermissionAspect";
    /**
     * The refusal handlers are matched by these fully qualified names as strings, so moving or
     * renaming either annotation class makes onRefused find no handler and only log.
     */
    private static final String REFUSE = "com.torroria.permissions.library.annotation.PermissionRefuse";
    private static final String REFUSE_EXAMINATION =
            "com.torroria.permissions.library.annotation.PermissionRefuseExamination";
    /** Request code for hosts that are not FragmentActivity (lower 16 bits only). */
    private static final int REQUEST_CODE = 0x5A5A;

    /**
     * Woven code reaches the aspect through aspectOf, so this one instance serves every
     * intercepted call.
     */
    private static final PermissionAspect INSTANCE = new PermissionAspect();

    public static PermissionAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * Matches the execution of any method annotated with Permission, whatever its return type,
     * name or parameters; when the call is deferred or skipped the caller gets null back.
     */
    @Around("execution(@com.torroria.permissions.library.annotation.Permission * *(..))")
    public Object aroundJoinPoint(final ProceedingJoinPoint joinPoint) {
        Permission permission = findPermission(joinPoint);
        // A missing annotation or an empty permissions array means there is nothing to ask for, so
        // the call runs directly.
        if (permission == null || permission.permissions().length == 0) {
            return proceed(joinPoint);
        }
        // For a static method the join point has no this object, so host is null, the context must
        // come from the arguments, and no refusal handler can be called later.
        final Object host = joinPoint.getThis();
        Context context = contextOf(host);
        // Falls back to the first argument that yields a Context, e.g. a static helper called with
        // (String, View) gets the View's context; a detached fragment host returns a null activity
        // and also lands here.
        if (context == null && joinPoint.getArgs() != null) {
            for (Object arg : joinPoint.getArgs()) {
                context = contextOf(arg);
                if (context != null) {
                    break;
                }
            }
        }
        // Without a context nothing can be checked or asked, so the method is skipped rather than
        // run unchecked.
        if (context == null) {
            Log.w(TAG, "no context to ask for permissions: " + joinPoint.getSignature());
            return null;
        }
        // Only permissions not yet granted are requested; with CAMERA granted and a location
        // permission not, missing holds just the location one.
        String[] missing = missing(context, permission.permissions());
        if (missing.length == 0) {
            return proceed(joinPoint);
        }
        // The context may be a wrapper around the activity, so it is unwrapped first; an
        // application context yields null and ends at the log below.
        final Activity activity = activityOf(context);
        if (activity instanceof FragmentActivity) {
            // The callback captures the join point and host, so the original call can still
            // proceed when the answer arrives later.
            RequestFragment.request((FragmentActivity) activity, missing, new Callback() {
                @Override
                public void onResult(String[] permissions, int[] grantResults) {
                    List<String> refused = new ArrayList<>();
                    for (int i = 0; i < permissions.length; i++) {
                        // A result array shorter than the permissions array counts the unmatched
                        // names as refused, e.g. two permissions with one GRANTED result leave the
                        // second refused.
                        if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            refused.add(permissions[i]);
                        }
                    }
                    // An empty answer (the request was interrupted) counts as refused.
                    if (permissions.length > 0 && refused.isEmpty()) {
                        proceed(joinPoint);
                    } else {
                        // With the interrupted, empty answer, refused is empty, so onRefused finds
                        // nothing refused for good and calls the PermissionRefuse handlers.
                        onRefused(activity, host, refused);
                    }
                }
            });
        } else if (activity != null) {
            // No fragment to receive the answer: ask, and the user repeats the action once granted.
            ActivityCompat.requestPermissions(activity, missing, REQUEST_CODE);
        } else {
            Log.w(TAG, "no activity to ask for permissions: " + joinPoint.getSignature());
        }
        return null;
    }

    /**
     * Rethrows unchecked exceptions and errors of the intercepted method unchanged and wraps
     * checked ones in RuntimeException, since this method declares no throws clause.
     */
    private static Object proceed(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * Prefers the Method from the MethodSignature; when that is unavailable or lacks the
     * annotation, it scans the declaring type and its superclasses for the first declared method
     * of the same name carrying Permission, so any overload of that name can supply the
     * permissions.
     */
    private static Permission findPermission(ProceedingJoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        if (signature instanceof MethodSignature) {
            Method method = null;
            try {
                method = ((MethodSignature) signature).getMethod();
            } catch (RuntimeException ignored) {
                // fall back to a search by name below
            }
            if (method != null && method.getAnnotation(Permission.class) != null) {
                return method.getAnnotation(Permission.class);
            }
        }
        Class<?> type = signature.getDeclaringType();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(signature.getName()) && m.getAnnotation(Permission.class) != null) {
                    return m.getAnnotation(Permission.class);
                }
            }
        }
        return null;
    }

    private static String[] missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        return missing.toArray(new String[0]);
    }

    private static void onRefused(Activity activity, Object host, List<String> refused) {
        boolean forGood = false;
        // After a refusal, shouldShowRequestPermissionRationale returning false means the dialog
        // will not be shown again, so one such permission makes the whole refusal count as for
        // good.
        for (String p : refused) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                forGood = true;
                break;
            }
        }
        if (host == null) {
            return;
        }
        // Examination handlers take precedence; a host without any falls through to the ordinary
        // refuse handlers.
        if (forGood && invokeMarked(host, REFUSE_EXAMINATION)) {
            return;
        }
        if (!invokeMarked(host, REFUSE)) {
            Log.i(TAG, "permissions refused: " + refused);
        }
    }

    /** Calls the host's no-argument methods carrying the annotation; true if there was one. */
    private static boolean invokeMarked(Object host, String annotationName) {
        boolean found = false;
        // Walks from the runtime class up to but excluding Object, so handlers declared privately
        // in a superclass are found too, and every match is invoked, not just the first.
        for (Class<?> c = host.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getParameterTypes().length != 0 || !hasAnnotation(m, annotationName)) {
                    continue;
                }
                found = true;
                try {
                    // setAccessible allows private handlers; an exception thrown inside a handler
                    // arrives as InvocationTargetException, a ReflectiveOperationException, so it
                    // is logged and the remaining handlers still run.
                    m.setAccessible(true);
                    m.invoke(host);
                } catch (ReflectiveOperationException e) {
                    Log.w(TAG, "cannot call " + m, e);
                }
            }
        }
        return found;
    }

    /**
     * Compares by name rather than by class; getAnnotations sees only runtime-retained
     * annotations, which both refusal annotations are.
     */
    private static boolean hasAnnotation(Method m, String annotationName) {
        for (java.lang.annotation.Annotation a : m.getAnnotations()) {
            if (a.annotationType().getName().equals(annotationName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Support and framework fragments both give their activity, which is null while detached; any
     * other kind of object yields null.
     */
    private static Context contextOf(Object o) {
        if (o instanceof Context) {
            return (Context) o;
        }
        if (o instanceof Fragment) {
            return ((Fragment) o).getActivity();
        }
        if (o instanceof android.app.Fragment) {
            return ((android.app.Fragment) o).getActivity();
        }
        if (o instanceof View) {
            return ((View) o).getContext();
        }
        if (o instanceof Dialog) {
            return ((Dialog) o).getContext();
        }
        return null;
    }

    /**
     * Follows getBaseContext through nested wrappers until it meets an Activity and stops at the
     * first non-wrapper, so an Application leads to its base context and null.
     */
    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    interface Callback {
        void onResult(String[] permissions, int[] grantResults);
    }

    /**
     * Headless fragment added to the host activity for one request: it asks when created and
     * passes the answer on, then removes itself. One recreated by the system has no callback and
     * just removes itself.
     */
    public static class RequestFragment extends Fragment {
        private static final String ARG_PERMISSIONS = "permissions";
        private static final int CODE = 0x2A1;

        /**
         * Held only in memory, never in the arguments bundle, which is why a fragment rebuilt from
         * saved state finds it null.
         */
        private Callback mCallback;

        /**
         * The permissions travel in the arguments to be read in onCreate; commitAllowingStateLoss
         * lets the add go through even after the activity saved its state.
         */
        static void request(FragmentActivity activity, String[] permissions, Callback callback) {
            RequestFragment fragment = new RequestFragment();
            Bundle args = new Bundle();
            args.putStringArray(ARG_PERMISSIONS, permissions);
            fragment.setArguments(args);
            fragment.mCallback = callback;
            activity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, "torroria_permission_request")
                    .commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mCallback == null || getArguments() == null) {
                remove();
                return;
            }
            // The fragment's own requestPermissions routes the answer to this fragment's
            // onRequestPermissionsResult rather than to the activity.
            requestPermissions(getArguments().getStringArray(ARG_PERMISSIONS), CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != CODE) {
                return;
            }
            // The callback is cleared before the fragment is removed and the callback is run, so a
            // second delivery finds null and the join point proceeds at most once.
            Callback callback = mCallback;
            mCallback = null;
            remove();
            if (callback != null) {
                callback.onResult(permissions, grantResults);
            }
        }

        private void remove() {
            // getFragmentManager is null once the fragment is detached, and then there is nothing
            // to remove it from.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
