/*
 * Acts as an uncaught-exception handler that builds a plain-text crash report and then passes the
 * crash on to the previous handler. The report holds the app label, channel id, device and storage
 * details, the stack trace of the throwable and each of its causes, and the process id. The report
 * is logged and queued on ReportExecutor's pool as a ReportTask with code 1002 and channel "0".
 * The crashing thread then waits 1.5 seconds before the crash goes to the handler that was the
 * default when this object was built.
 */
package app.crash;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.text.TextUtils;

import com.obvadex.framework.base.BaseApplication;

import app.init.AppUtil;
import app.log.Logger;
import app.pay.channel2.FileUtils;
import app.util.StorageUtil;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;

/**
 * 错误堆栈收集器
 * <p>
 * 1.收集手机及系统信息
 * <p>
 * 2.收集错误堆栈信息
 */
public class CrashReporter implements UncaughtExceptionHandler {
    /**
     * Set once in the constructor; uncaughtException forwards every non-null crash to it after the
     * report is queued.
     */
    public UncaughtExceptionHandler defaultHandler;

    /**
     * Whatever handler is the default at construction time is the one chained to, so a handler
     * installed later and then replaced by this one is not called.
     */
    public CrashReporter() {
        // 获取系统默认的UncaughtException处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * 收集手机及系统信息
     */
    public String buildDeviceInfo(Context ctx) {
        StringBuilder deviceInfoBuilder = new StringBuilder();
        // Sections are headed by a title between double dashes and separated by blank lines;
        // saveCrashLog appends its crash section in the same form.
        deviceInfoBuilder.append("--游戏名称--\n");
        ApplicationInfo appInfo = null;
        PackageManager packageManager = null;
        try {
            packageManager = ctx.getApplicationContext().getPackageManager();
            appInfo = packageManager.getApplicationInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        deviceInfoBuilder.append((String) packageManager.getApplicationLabel(appInfo) + "\n\n");
        /* 渠道配置信息 */
        deviceInfoBuilder.append("--配置信息--\n");
        deviceInfoBuilder.append("ChannelId="
                + AppUtil.getChannelId() + "\n\n");
        /* 手机信息 */
        deviceInfoBuilder.append("--手机信息--\n");
        deviceInfoBuilder.append("机型：" + AppUtil.getDeviceModel() + "\n");
        deviceInfoBuilder.append("系统：" + AppUtil.getOsVersion() + "\n");
        deviceInfoBuilder.append("sdkInt：" + Build.VERSION.SDK_INT + "\n");
        deviceInfoBuilder.append("是否有SD卡："
                + StorageUtil.isExternalStorageMounted() + "\n");
        deviceInfoBuilder.append("网络类型：" + FileUtils.getNetworkType() + "\n");
        deviceInfoBuilder.append("分辨率：" + AppUtil.getScreenResolution() + "\n");
        // Free bytes on the data partition, not RAM: available blocks times block size, both held
        // as long so the product cannot overflow int. For example, 1,000,000 blocks of 4096 bytes
        // gives 4,096,000,000.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        deviceInfoBuilder.append("可用内存：" + (availableBlocks * blockSize) + "\n");
        deviceInfoBuilder.append("总内存：" + StorageUtil.getDataPartitionSize() + "\n");
        deviceInfoBuilder.append("机器码：" + AppUtil.getDeviceUniqueId() + "\n");
        return deviceInfoBuilder.toString();
    }

    /**
     * 收集异常堆栈信息
     */
    public final void saveCrashLog(Throwable ex) {
        // A null throwable is ignored: nothing is logged, sent or waited for.
        if (null != ex) {
            // msg stays empty if building the report throws, and the empty check below then skips
            // logging and upload.
            String msg = "";
            try {
                StringBuffer sb = new StringBuffer("");
                // Uses the application-wide context from BaseApplication rather than one passed in
                // by the caller.
                sb.append(buildDeviceInfo(BaseApplication.context));
                Writer writer = new StringWriter();
                PrintWriter pw = new PrintWriter(writer);
                Throwable cause = ex;
                // Walks the cause chain from the outermost throwable inward, printing each link,
                // until getCause() returns null.
                do {
                    cause.printStackTrace(pw);
                    cause = cause.getCause();
                } while (null != cause);
                // Closing flushes the PrintWriter into the StringWriter before its text is read.
                pw.close(); // 记得关闭
                String stackTrace = writer.toString();
                sb.append("--崩溃日志--\n");
                sb.append(stackTrace);
                sb.append("\nPID=" + Process.myPid());
                msg = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(msg)) return;
            Logger.log("crash", msg);
            // The upload runs asynchronously on the shared pool, and this method does not wait for
            // its outcome.
            ReportExecutor.executor.execute(new ReportTask(1002,
                    "0", msg));
            try {
                // Holds the crashing thread so the queued upload has time to run before
                // uncaughtException hands off to the previous handler; an interruption is printed
                // and ignored.
                Thread.sleep(1500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (null != ex) {
            try {
                // The report comes first; if anything here throws, the catch skips the forwarding
                // and cleanup below.
                saveCrashLog(ex);
                defaultHandler.uncaughtException(thread, ex);
                // The global default is cleared and stopped activities are finished only after the
                // forwarded call returns.
                Thread.setDefaultUncaughtExceptionHandler(null);
                AppUtil.finishStoppedActivities();
            } catch (Exception e) {
                e.printStackTrace();
            }
		}
	}
}
