/*
 * Background job that unpacks an XAPK archive. Entries under Android are copied below
 * StoragePaths.EXTERNAL_DIR, and each .apk entry is written below StoragePaths.APK_DIR. The last
 * APK written is parsed and handed to ApkInstaller.installApk. The package name of that APK is
 * mapped to the archive path in ApkInstaller.packageApkPaths, so clearCache can later delete the
 * archive. It uses ApkInstaller's static packageManager, so ApkInstaller.init must have run first.
 */
package app.navigation;

import android.content.pm.PackageInfo;

import app.init.StoragePaths;
import app.pay.channel2.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * XAPK安装
 *
 */
public class ApkExtractTask implements Runnable {

    /**
     * APK安装器
     */
    public final ApkInstaller installer;

    /**
     * 文件路径
     */
    public final String apkPath;


    /**
     * 构造方法
     *
     * @param apkPath APK路径
     */
    public ApkExtractTask(ApkInstaller installer, String apkPath) {
        this.installer = installer;
        this.apkPath = apkPath;
    }


    // OVERRIDE

    @Override public void run() {
        // Any failure while reading, copying or parsing lands in the catch below, which only
        // prints it, so no install starts.
        try (ZipFile zipFile = new ZipFile(apkPath)) {
            String unzipApkPath = "";
            Enumeration<?> entries = zipFile.entries();         //返回zip文件的entries
            while (entries.hasMoreElements()) {                 //迭代entries

                ZipEntry entry = (ZipEntry) entries.nextElement();

                // 将Android目录下的文件复制至外部目录
                if (entry.getName().startsWith("Android")) {
                    String outPath = StoragePaths.EXTERNAL_DIR + "/" + entry.getName();
                    // Entries whose name climbs out of the target directory, such as one using ..
                    // segments, are skipped instead of written.
                    if (!isInsideDir(StoragePaths.EXTERNAL_DIR, outPath)) {
                        continue;
                    }
                    FileUtils.createFile(outPath, false);
                    FileUtils.copyStream(outPath, zipFile.getInputStream(entry));
                    continue;
                }

                if (entry.getName().endsWith(".apk")) {
                    String apkOutPath = StoragePaths.APK_DIR + entry.getName();
                    if (!isInsideDir(StoragePaths.APK_DIR, apkOutPath)) {
                        continue;
                    }
                    // With several APK entries each one is written, but only the last one is
                    // installed and mapped.
                    unzipApkPath = apkOutPath;
                    FileUtils.copyStream(unzipApkPath, zipFile.getInputStream(entry));    // 写入文件
                }
            }
            PackageInfo apk = ApkInstaller.packageManager.getPackageArchiveInfo(unzipApkPath, 0);
            ApkInstaller.packageApkPaths.put(apk.packageName, apkPath);
            installer.installApk(unzipApkPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断目标路径是否位于指定目录内
     *
     * @param baseDir 目录
     * @param path 目标路径
     * @return boolean
     */
    private static boolean isInsideDir(String baseDir, String path) throws IOException {
        // Both paths are canonicalized so .. segments and links are resolved before the prefix
        // test. The trailing separator stops a sibling match: base /data/ext does not contain
        // /data/ext2/a because the prefix is /data/ext/.
        String base = new File(baseDir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

}
