/*
 * Schedules an exact AlarmManager alarm for a work spec id. The alarm is keyed by an integer
 * system id, which is used as the PendingIntent request code. scheduleAlarm reuses the id already
 * stored for the spec, or takes a fresh one from the persisted "next_alarm_manager_id" counter and
 * stores the pairing. cancelAlarm rebuilds the PendingIntent from the same id and intent, so it
 * matches what scheduleAlarm registered.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

import d2.h_2;

import e2.k_2;

import m2.d_2;
import m2.e_2;
import m2.g_2;
import m2.i_2;

import app.work.progress.f_2;

public final class AlarmScheduler {
    public static final String TAG = h_2.e("Alarms");

    public static void scheduleAlarm(Context context, k_2 workManager, String workSpecId, long triggerAtMillis) {
        WorkDatabase workDatabase = workManager.c;
        i_2 systemIdInfoDao = (i_2) workDatabase.q();
        g_2 systemIdInfo = systemIdInfoDao.a(workSpecId);
        // A known id is cancelled first and then set again with the new trigger time, so the spec
        // keeps a single alarm under the same id.
        if (systemIdInfo != null) {
            cancelAlarm(systemIdInfo.b, context, workSpecId);
            int systemId = systemIdInfo.b;
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            PendingIntent service = PendingIntent.getService(context, systemId,
                    androidx.work.impl.background.systemalarm.a_2.a(context, workSpecId), 201326592);
            // getSystemService may return null; then no alarm is set and no error is raised.
            if (alarmManager != null) {
                alarmManager.setExact(0, triggerAtMillis, service);
            }
        } else {
            int nextId;
            // takes the stored id and stores its successor, wrapping to 0 after Integer.MAX_VALUE
            synchronized (f_2.class) {
                workDatabase.c();
                try {
                    // The counter is read as a Long and narrowed with intValue. With no stored
                    // value the ids start at 0, so the first call uses 0 and stores 1.
                    Long storedId = ((m2.f_2) workDatabase.p()).a("next_alarm_manager_id");
                    if (storedId != null) {
                        nextId = storedId.intValue();
                    } else {
                        nextId = 0;
                    }
                    int followingId = nextId == Integer.MAX_VALUE ? 0 : nextId + 1;
                    e_2 preferenceDao = workDatabase.p();
                    d_2 preference = new d_2("next_alarm_manager_id", followingId);
                    ((m2.f_2) preferenceDao).b(preference);
                    workDatabase.m();
                } finally {
                    workDatabase.i();
                }
            }
            // The pairing is saved after the lock is released, so the next call for this spec
            // takes the reuse branch.
            systemIdInfoDao.b(new g_2(workSpecId, nextId));
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            PendingIntent service = PendingIntent.getService(context, nextId,
                    androidx.work.impl.background.systemalarm.a_2.a(context, workSpecId), 201326592);
            if (alarmManager != null) {
                alarmManager.setExact(0, triggerAtMillis, service);
            }
        }
    }

    public static void cancelAlarm(int systemId, Context context, String workSpecId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        PendingIntent service = PendingIntent.getService(context, systemId,
                androidx.work.impl.background.systemalarm.a_2.a(context, workSpecId), 603979776);
        // Nothing is cancelled when no PendingIntent is obtained or AlarmManager is unavailable,
        // and the log line is written only when a cancel happens.
        if (service == null || alarmManager == null) {
            return;
        }
        h_2 logger = h_2.c();
        String format = String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId,
                Integer.valueOf(systemId));
        logger.a(TAG, format);
        alarmManager.cancel(service);
    }
}
