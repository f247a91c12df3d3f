/*
 * Reports the total and free byte size of the filesystem holding the data directory, each computed
 * fresh as block size times a block count.
 */
package net.daum.mf.report.impl;

import android.os.Environment;
import android.os.StatFs;

public final class InternalMemoryUsageUtil {

    public static long getAvailableMemorySize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        // 사용가능한 (free한) 블럭 개수
        long availableBlocks = statFs.getAvailableBlocks();
        // Both factors are long, so the product is done in long: 4096-byte blocks times 1,000,000
        // free blocks give 4,096,000,000, beyond int range.
        return blockSize * availableBlocks;
    }

    public static long getTotalMemorySize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        // 모든 블럭 개수
        long totalBlocks = statFs.getBlockCount();
        return blockSize * totalBlocks;
    }
}
