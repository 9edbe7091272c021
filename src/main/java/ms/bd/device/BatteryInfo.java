/*
 * Reads battery status from a sticky broadcast and keeps a bounded history of combined state and
 * level codes. Each reader calls registerReceiver with a null receiver, which returns the last
 * sticky Intent matching the filter without registering anything, and then reads int extras from
 * that Intent. The filter action and extra keys come from Dispatcher.dispatch. recordLevel stores
 * getCombinedBatteryCode results and getRecordedLevels returns the latest ten; both hold the
 * instance lock, and the combined and string readers take that lock around their reads.
 */
package ms.bd.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.bytedance.JProtect;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供对当前电池信息的获取的单例.
 */
@JProtect
public class BatteryInfo {
    /**
     * Holds the Context from the first getInstance call for the singleton's lifetime; contexts
     * passed later are ignored.
     */
    private Context context = null;
    private List<Integer> levels = new ArrayList<Integer>();

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile BatteryInfo instance = null;

    private BatteryInfo(Context context) {
        this.context = context;
    }

    /**
     * 返回batteryInfo的单例.
     *
     * @param context context
     * @return batteryInfo
     */
    public static BatteryInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (BatteryInfo.class) {
                if (instance == null) {
                    instance = new BatteryInfo(context);
                }
            }
        }

        return instance;
    }

    /**
     * 记录一次组合的电池数据.
     */
    public synchronized void recordLevel() {
        Integer level = getCombinedBatteryCode();
        if (level == null) {
            return;
        }
        levels.add(level);

        try {
            int size = levels.size();
            // A trim happens once the list exceeds 20 entries: the 21st add leaves only the last
            // 10, so between trims the size stays from 10 to 20.
            if (size > 10 * 2) {
                // A copy is needed because subList is only a view of levels, and the clear on the
                // next line would invalidate it.
                List<Integer> splitAfter = new ArrayList<Integer>(levels.subList(size - 10, size));
                levels.clear();
                levels = splitAfter;
            }
        } catch (Throwable t) {
            //ignore
        }
    }

    /**
     * 获得是否充电的信息.
     *
     * @return 返回是否充电,-1表示无法获得
     */
    public int isCharging() {

        Intent batteryStatus = this.context.registerReceiver(null, new IntentFilter((String) Dispatcher.dispatch(16777217, 0, 0L, "",
                new byte[]{})));
        if (batteryStatus == null) {
            return -1;
        }
        int status = batteryStatus.getIntExtra((String) Dispatcher.dispatch(16777217, 0, 0L, "", new byte[]{}), -1);
        //充电中或者电量已满
        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * 获得电池电量(百分比).
     *
     * @return 返回电池百分比电量
     */
    public int getBatteryLevel() {

        Intent batteryStatus = this.context.registerReceiver(null, new IntentFilter((String) Dispatcher.dispatch(16777217, 0, 0L, "",
                new byte[]{})));
        if (batteryStatus == null) {
            return -1;
        }
        int level = batteryStatus.getIntExtra((String) Dispatcher.dispatch(16777217, 0, 0L, "", new byte[]{}), -1);
        int scale = batteryStatus.getIntExtra((String) Dispatcher.dispatch(16777217, 0, 0L, "", new byte[]{}), -1);

        // The ratio is scaled to tenths of a percent, rounded, then truncated by integer division:
        // level 2 and scale 3 give 0.6667 × 1000 = 666.7, which rounds to 667 and becomes 66.
        return (Math.round(((float) level / (float) scale) * 100.0f * 10.0f) / 10);

    }

    /**
     * 获得电池充电状态,
     *
     * @return 返回电池充电的状态.
     */
    public int getRawBatteryState() {
        Intent batteryStatus = this.context.registerReceiver(null, new IntentFilter((String) Dispatcher.dispatch(16777217, 0, 0L, "",
                new byte[]{})));
        if (batteryStatus == null) {
            return -1;
        }
        int status = batteryStatus.getIntExtra((String) Dispatcher.dispatch(16777217, 0, 0L, "", new byte[]{}), -1);
        // The raw status code is returned unchanged, or -1 when the extra is missing.
        return status;
    }


    /**
     * 获得最近采集的电量信息
     *
     * @return 获得最近采集到电量信息. 不足10个时候 返回实际记录的个数,否则返回10个
     */
    public synchronized int[] getRecordedLevels() {
        int size = levels.size();
        if (size <= 0) {
            return new int[0];
        }
        if (size == 1) {
            return new int[]{levels.get(0)};
        }
        try {
            int fromIndex = size - 10;
            // With 15 entries, fromIndex is 5 and entries 5 to 14 are returned; with fewer than
            // 10, fromIndex is clamped to 0 and everything is returned.
            List<Integer> cutLevels = levels.subList(fromIndex <= 0 ? 0 : fromIndex, size);

            int[] result = new int[cutLevels.size()];
            // Copies into a fresh array so that the caller never holds a view of levels.
            for (int i = 0; i < cutLevels.size(); i++) {
                result[i] = cutLevels.get(i);
            }

            return result;

        } catch (Throwable t) {
            //ignore
        }

        return new int[0];
    }


    /**
     * 收集电池的充电状态和电量的数据，用batteryState*10000 + batteryLevel表示
     *
     * @return 返回一个整数, 出现异常返回-10001.
     */
    public Integer getCombinedBatteryCode() {
        int batteryState = -1, batteryLevel = -1;
        try {
            synchronized (this) {
                batteryState = getRawBatteryState();
                batteryLevel = getBatteryLevel();
            }
        } catch (Exception e) {
            //返回-10001表示异常
            return -10001;
        }
        // State 2 and level 85 encode as 20085; with no sticky Intent both values are -1, which
        // also gives -10001.
        return batteryState * 10000 + batteryLevel;
    }

    /**
     * 获得电池的电量.
     *
     * @return 返回电池电量的String值, 出现异常返回"-1".
     */
    public String getBatteryLevelString() {
        int batteryLevel;
        try {
            synchronized (this) {
                batteryLevel = getBatteryLevel();
            }
        } catch (Exception e) {
            batteryLevel = -1;
        }
        // For example, 85 becomes "85"; on an exception the result is "-1".
        return batteryLevel + "";
    }

}
