/*
 * Samples the accelerometer on demand and keeps a bounded list of readings that can be serialized
 * into one string. collectSample registers this object as a listener, waits on its own monitor
 * until onSensorChanged sets dataReady or ten one-second waits pass, then copies the latest values
 * rounded to two decimals and unregisters. Registration is reference-counted, so overlapping
 * callers share one listener. recordSample stores each reading and trims the list, and
 * serializeSamples joins the latest 50 readings' x, y and z, with separators from
 * Dispatcher.dispatch. Sampling proceeds only when DeviceProbe.probe() returns non-null.
 */
package ms.bd.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.bytedance.JProtect;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 提供设备重力感应传感器的数据.
 */
public final class SensorSampler implements SensorEventListener {

    static {
        new DecimalFormat((String) Dispatcher.dispatch(16777217, 0, 0L, "", new byte[]{}));
    }

    private static volatile SensorSampler instance = null;

    private SensorManager sensorManager = null;

    /**
     * Number of callers that currently hold the registration; the listener is registered on the
     * change from 0 to 1 and unregistered on the change from 1 to 0.
     */
    private int listenerCount;

    /**
     * Set to 1 by onSensorChanged and cleared after each sample, so the next collectSample waits
     * for a new event.
     */
    private int dataReady = 0;

    /**
     * Last reading received; it starts as three zeros and is kept after a sample, so a timed-out
     * sample repeats the previous reading.
     */
    private float[] values = new float[3];

    private List<JSONArray> samples = new ArrayList<JSONArray>();

    @JProtect
    private SensorSampler(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            sensorManager = (SensorManager) appContext.getSystemService((String) Dispatcher.dispatch(16777217, 0, 0L, "",
                    new byte[]{}));
        }
    }

    /**
     * 重力感应传感器的单例,需要传入Context.
     *
     * @param context 用于获取传感器服务的context.
     * @return 返回重力感应传感器的单例.
     */
    public static SensorSampler getInstance(Context context) {
        if (instance == null) {
            synchronized (SensorSampler.class) {
                if (instance == null) {
                    instance = new SensorSampler(context);
                }
            }
        }

        return instance;
    }

    /**
     * 注册重力感应传感器的监听,收集到样本数据
     *
     * @return 注册成功返回true
     */
    private synchronized boolean registerListener() {
        try {
            if (sensorManager != null) {
                if (listenerCount == 0) {
                    Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    //首次注册失败时不计数
                    if (!sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)) {
                        return false;
                    }
                }
                //引用计数加一
                listenerCount++;
                return true;
            }
        } catch (Exception e) {
        }
        // Without a SensorManager, or on any exception, false is returned and collectSample gives
        // null.
        return false;
    }

    /**
     * 减少一次引用,最后一个引用时注销传感器监听
     */
    private synchronized void unregisterListener() {
        try {
            if (sensorManager != null) {
                //如果是最后一个引用,直接注销
                if (--listenerCount == 0) {
                    sensorManager.unregisterListener(this);
                }
            }
        } catch (Exception e) {
            String fn = (String) Dispatcher.dispatch(16777217, 0, 0L, "", new byte[]{});//ignore
        }
    }

    /**
     * 收集一次重力传感器感应数据.
     */
    public synchronized void recordSample() {
        JSONArray oneSample = collectSample();
        if (oneSample == null) {
            return;
        }

        samples.add(oneSample);

        //控制内存占用，如果数据超过100条，就取其中的后50条数据
        try {
            int size = samples.size();
            // Once the list exceeds 100 entries, for example on the 101st add, only the last 50
            // are kept, in a new list because subList is a view.
            if (size > 50 * 2) {
                List<JSONArray> splitAfter = new ArrayList<JSONArray>(samples.subList(size - 50, size));
                samples.clear();
                samples = splitAfter;
            }
        } catch (Throwable t) {
            //ignore;
        }
    }


    /**
     * 对保存的数据做字符串的序列化.
     *
     * @return 返回序列化的字符串.
     */
    public synchronized String serializeSamples() {
        StringBuilder sb = new StringBuilder();
        int samplesSize = samples.size();
        if (samplesSize <= 0) {
            // An empty list gives null, not "".
            return null;
        }

        int fromIndex = samplesSize - 50;
        try {
            List<JSONArray> stringSamples = samples.subList(fromIndex <= 0 ? 0 : fromIndex, samplesSize);

            if (stringSamples.size() > 0) {
                for (JSONArray array : stringSamples) {

                    if (array == null) {
                        continue;
                    }
                    //记录x坐标
                    sb.append(array.get(0).toString());
                    sb.append((String) Dispatcher.dispatch(16777217, 0, 0L, "", new byte[]{}));
                    //记录y坐标
                    sb.append(array.get(1).toString());
                    sb.append((String) Dispatcher.dispatch(16777217, 0, 0L, "", new byte[]{}));
                    //记录z坐标
                    sb.append(array.get(2).toString());
                    sb.append((String) Dispatcher.dispatch(16777217, 0, 0L, "", new byte[]{}));
                }
            }
            //去掉最后一个字符
            if (sb.length() > 0) {
                // Drops one trailing character after the last reading's z value.
                sb.delete(sb.length() - 1, sb.length());
            }
        } catch (Throwable t) {
            //ignore
        }
        // After a failure part way through, the text built so far is returned.
        return sb.toString();
    }

    /**
     * 收集重力传感器的一次数据.
     *
     * @return 采集的数据
     */
    @JProtect
    public JSONArray collectSample() {

        int avl = -1;
        try {
            // Any Throwable leaves avl at -1, so sampling is skipped just as when probe returns
            // null.
            avl = DeviceProbe.probe() != null ? 1 : 0;
        } catch (Throwable t) {
            //ignore
        }

        if (avl != 1) {
            return null;
        }

        if (!registerListener()) {
            return null;
        }
        JSONArray accValues;
        try {
            //最多等待10秒传感器数据
            synchronized (this) {
                int waitingTimes = 0;
                // wait releases this monitor, so the synchronized onSensorChanged can run; since
                // it does not call notify, each wait lasts its full second, giving at most about
                // 10 seconds.
                while (dataReady == 0 && waitingTimes < 10) {
                    waitingTimes++;
                    wait(1000L);
                }
            }
        } catch (Exception e) {
            String fn = (String) Dispatcher.dispatch(16777217, 0, 0L, "", new byte[]{});
        } finally {
            // Runs on timeout or interrupt too, so the result always holds values, whether fresh
            // or not.
            accValues = new JSONArray();
            accValues.put(new BigDecimal(values[0]).setScale(2, BigDecimal.ROUND_HALF_UP));
            accValues.put(new BigDecimal(values[1]).setScale(2, BigDecimal.ROUND_HALF_UP));
            accValues.put(new BigDecimal(values[2]).setScale(2, BigDecimal.ROUND_HALF_UP));
            unregisterListener();
            // Reset while the lock is not held; the next wait then needs a new event.
            dataReady = 0;
        }

        return accValues;
    }

    /**
     * 实现接口
     *
     * @param sensor   sensor
     * @param accuracy 准确度
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 实现接口
     *
     * @param event 事件
     */
    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        // Cloned because the framework may reuse the event's values array after this callback
        // returns.
        values = event.values.clone();
        dataReady = 1;
    }
}
