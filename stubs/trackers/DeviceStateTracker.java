// Stand-in for WorkManager's battery and storage trackers, plus device idle, one kind each:
// 0 charging, 1 battery not low, 2 storage not low, 3 device idle. Each state is a Boolean.
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;

import app.executors.TaskExecutor;

public final class DeviceStateTracker extends ConstraintTracker {
    private final int kind;

    public DeviceStateTracker(Context context, TaskExecutor taskExecutor, int kind) {
        super(context, taskExecutor, filterFor(kind));
        this.kind = kind;
    }

    private static IntentFilter filterFor(int kind) {
        if (kind == 2) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_OK);
            filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
            return filter;
        }
        return new IntentFilter(kind == 3 ? PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED : Intent.ACTION_BATTERY_CHANGED);
    }

    @Override
    protected Object read(Intent intent) {
        switch (kind) {
            case 0:
                int status = intent == null ? -1 : intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            case 1:
                // Not low: above 15% of the scale, as WorkManager counts it.
                return intent != null && intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                        > 15 * intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            case 2:
                return intent == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction());
            default:
                return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isDeviceIdleMode();
        }
    }
}
