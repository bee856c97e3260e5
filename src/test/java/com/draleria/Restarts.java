package com.draleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.apps.camera.legacy.app.activity.main.CameraActivity;

import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

/**
 * Runs an action that may end the process, turning System.exit into an exception so that the test
 * goes on and can see the exit status.
 */
final class Restarts {

    static final class ExitRequested extends SecurityException {
        final int status;

        ExitRequested(int status) {
            this.status = status;
        }
    }

    // the exit status that the action asked for, or null when it did not exit
    static Integer exitStatusOf(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitRequested(status);
            }
        });
        try {
            action.run();
            return null;
        } catch (ExitRequested exit) {
            return exit.status;
        } finally {
            System.setSecurityManager(previous);
        }
    }

    // The action relaunched CameraActivity in a new, cleared task and then ended the process.
    static void assertRestarts(Runnable action) {
        assertEquals(Integer.valueOf(0), exitStatusOf(action));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, started.getFlags() & flags);
    }
}
