package com.soldavex.booksapp.global;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class DeviceMemory {
    public DeviceMemory() {
    }

    public static long getInternalStorageSpace() {
        // Get internal storage possition and assign it to path
        File path = Environment.getDataDirectory();
        // Create a stat object
        StatFs stat = new StatFs(path.getAbsolutePath());
        // Get block size and total no. of blocks
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        long totalMemory = (totalBlocks * blockSize) / (1024 * 1024);
        return totalMemory;
    }

    public static long getInternalFreeSpace() {
        // Get internal storage possition and assign it to path
        File path = Environment.getDataDirectory();
        // Create a stat object
        StatFs stat = new StatFs(path.getAbsolutePath());
        // Get block size and no. of available blocks
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        long freeMemory = (availableBlocks * blockSize) / (1024 * 1024);
        return freeMemory;
    }

    public static long getInternalUsedSpace() {
        // Get internal storage possition and assign it to path
        File path = Environment.getDataDirectory();
        // Create a stat object
        StatFs stat = new StatFs(path.getAbsolutePath());
        // Get block size, total no. of blocks and no. of available blocks
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // used space is total space minus free space, in MB
        long totalMemory = (totalBlocks * blockSize) / (1024 * 1024);
        long freeMemory = (availableBlocks * blockSize) / (1024 * 1024);
        long usedMemory = totalMemory - freeMemory;
        return usedMemory;
    }
}
