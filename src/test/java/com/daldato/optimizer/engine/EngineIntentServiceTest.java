/*
 * Runs the engine's APP_START action through EngineIntentService and expects an EngineException
 * from the licence load. It then checks that no alarm was scheduled.
 */
package com.daldato.optimizer.engine;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The engine's start stays behind its licence check: without a valid licence nothing starts. */
@RunWith(RobolectricTestRunner.class)
public class EngineIntentServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appStartStopsAtTheLicenceCheck() {
        Intent start = new Intent(context, EngineIntentService.class)
                .setAction("com.daldato.optimizer.engine.action.APP_START");
        try {
            // handleIntent runs the service's work on the test thread, so the exception reaches
            // this catch instead of being lost on a worker thread.
            Robolectric.buildIntentService(EngineIntentService.class, start).create().handleIntent();
            fail("the engine started without a licence");
        } catch (EngineException e) {
            assertTrue(e.getMessage().startsWith("load license failed"));
        }
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // An empty alarm list shows that the start stopped before anything was set up to run
        // later.
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }
}
