/*
 * Reports whether external storage is mounted and the total size in bytes of the data partition,
 * using Android's Environment and StatFs.
 */
package app.util;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

public class StorageUtil {

    static {
        // 结果未被使用
        Environment.getExternalStorageDirectory().toString();
    }

    /**
     * 判断外部存储是否可用
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // Only the exact MEDIA_MOUNTED state counts, so a read-only mount returns false.
        return !TextUtils.isEmpty(state) && state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取数据分区大小
     */
    public static long getDataPartitionSize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long blockCount = statFs.getBlockCount();
        // Block size times block count, e.g. 4096 × 1,000,000 = 4,096,000,000; both are held as
        // long first so the product does not overflow int.
        long result = blockSize * blockCount;

        return result;
    }
}
